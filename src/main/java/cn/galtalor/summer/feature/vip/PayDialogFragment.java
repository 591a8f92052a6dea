/*
 * Shows a dialog in which the user picks one of up to three subscription products and starts
 * payment. When the view is created, the layout's views are bound, the benefits banner and the
 * linked legal notice are filled in, and the product list is requested. A successful load fills
 * the product cards and preselects one; a failed first load shows a retry button instead. Card
 * taps move a single selection. The pay button hands the chosen product's id to PaymentHelper
 * along with this fragment. paySuccess notifies the PayResultListener and closes the dialog.
 */
package cn.galtalor.summer.feature.vip;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.main.presentation.view.mine.ProtocolActivity;
import cn.galtalor.summer.feature.vip.domain.GetVIPProductsUseCase;
import cn.galtalor.summer.feature.vip.model.PayInfoReq;
import cn.galtalor.summer.feature.vip.model.VIPProductInfo;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PaymentDialog so the fragment itself can be given to PaymentHelper. The view fields
 * are package-private because PayDialogFragment_ViewBinding, in the same package, assigns them
 * directly.
 */
public class PayDialogFragment extends BaseDialogFragment implements PaymentDialog {

    /**
     * Every view field below stays null until ButterKnife.bind runs in onCreateView. The product1,
     * product2 and product3 groups belong to the cards that selectProduct and setSelected address
     * as indexes 0, 1 and 2.
     */
    TextView autoPayTV;
    TextView tipsTV;
    BGABanner rightsBanner;
    View product1FL;
    TextView promotion1TV;
    TextView duration1TV;
    TextView price1TV;
    TextView avgPrice1TV;
    View product2FL;
    TextView promotion2TV;
    TextView duration2TV;
    TextView price2TV;
    TextView avgPrice2TV;
    View product3FL;
    TextView promotion3TV;
    TextView duration3TV;
    TextView price3TV;
    TextView avgPrice3TV;
    ProgressBar loadingPB;
    TextView errorBtnTV;

    /**
     * Pages for the benefits banner, appended by initVIPRights.
     */
    List<View> views = new ArrayList<>();
    /**
     * The last list loaded successfully, or null until the first load succeeds. onError uses null
     * to decide whether to show the retry button, and onPay uses it to decide whether there is
     * anything to pay for.
     */
    List<VIPProductInfo> productInfos;
    /**
     * Index of the highlighted card (0 to 2), or -1 while nothing is selected; onPay returns early
     * at -1.
     */
    int selectedProductPosition = -1;
    private PayResultListener listener;
    /**
     * State of the auto-renew toggle, flipped by onAutoPayClicked after its icon is swapped.
     */
    boolean isAutoPay = true;
    /**
     * Set through setPosition by startSelf before the dialog is shown.
     */
    int position;

    /**
     * Creates the dialog, shows it under the tag "pay_dialog", and logs a show event with the
     * caller's from value as its source.
     */
    public static void startSelf(FragmentManager fm, int position, String from, PayResultListener listener) {
        PayDialogFragment fragment = PayDialogFragment.newInstance(listener);
        fragment.setPosition(position);
        fragment.show(fm, "pay_dialog");
        ThrdStatisticsAPI.submitActionLog("ev_summer_vip_show_pay_vip_alert_dialog", from);
    }

    /**
     * The listener is attached through a setter rather than the fragment's arguments, so it lives
     * only in this instance's field.
     */
    private static PayDialogFragment newInstance(PayResultListener listener) {
        PayDialogFragment fragment = new PayDialogFragment();
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(PayResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because a DialogFragment's style has to be set before its dialog is
        // created.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the window background so that only the layout's own background is drawn around
        // the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_vip_pay, container, false);
        // Binding has to come before the init calls, because they use rightsBanner and tipsTV.
        // getProductsInfo comes last, since it shows loadingPB.
        ButterKnife.bind(this, view);
        initVIPRights();
        initBottomTips();
        getProductsInfo();
        return view;
    }

    private void initVIPRights() {
        // Eight benefit pages, each built from an icon, a title and a description resource.
        views.add(new VIPRightsItemView(getContext(), R.drawable.icon_vip_rights_1, R.string.vip_rights_title_1, R.string.vip_rights_desc_1));
        views.add(new VIPRightsItemView(getContext(), R.drawable.icon_right_cp, R.string.vip_rights_title_2, R.string.vip_rights_desc_2));
        views.add(new VIPRightsItemView(getContext(), R.drawable.icon_vip_rights_3, R.string.vip_rights_title_3, R.string.vip_rights_desc_3));
        views.add(new VIPRightsItemView(getContext(), R.drawable.icon_vip_rights_4, R.string.vip_rights_title_4, R.string.vip_rights_desc_4));
        views.add(new VIPRightsItemView(getContext(), R.drawable.icon_vip_rights_5, R.string.vip_rights_title_5, R.string.vip_rights_desc_5));
        views.add(new VIPRightsItemView(getContext(), R.drawable.icon_vip_rights_7, R.string.vip_rights_title_7, R.string.vip_rights_desc_7));
        views.add(new VIPRightsItemView(getContext(), R.drawable.icon_vip_rights_8, R.string.vip_rights_title_8, R.string.vip_rights_desc_8));
        views.add(new VIPRightsItemView(getContext(), R.drawable.icon_vip_rights_9, R.string.vip_rights_title_9, R.string.vip_rights_desc_9));

        rightsBanner.setData(views);
        rightsBanner.setIndicatorVisibility(true);
        // Pages advance every 5000 ms.
        rightsBanner.setAutoPlayInterval(5000);
    }

    private void initBottomTips() {
        String source = "购买订阅的费用将从你的支付宝或微信账户收取，点击购买即表示同意《隐私政策》和《服务条款》，如有任何疑问，请查看《常见问题》。";
        // The span offsets are fixed character positions in source, so editing the sentence means
        // recounting them. For example, 31 to 37 covers the six characters from the opening
        // book-title mark to the closing one, with the end exclusive.
        SpannableString spannableString = new SpannableString(source);
        // Ranges cover the three bracketed links: privacy policy, terms of service, FAQ
        spannableString.setSpan(new UnderlineSpan(), 31, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first link opens a page through Router.route.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Router.route(getContext(), "https://app.example/secretProtect/index.html");
            }
        }, 31, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#dddddd")), 31, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 38, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second link starts ProtocolActivity instead of routing.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ProtocolActivity.startSelf(getContext());
            }
        }, 38, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#dddddd")), 38, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 55, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The third link routes to a page and also logs an action event tagged with this dialog as
        // its source.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Router.route(getContext(), "https://app.example/aboutVip/index.html");
                ThrdStatisticsAPI.submitActionLog("ev_summer_vip_common_problem", "vip_pay_alert_dialog");
            }
        }, 55, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#dddddd")), 55, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tipsTV.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would not respond.
        tipsTV.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight color stops the tapped link from being painted over while it is
        // pressed.
        tipsTV.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void showLoading() {
        loadingPB.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingPB.setVisibility(View.GONE);
    }


    /**
     * listener is null unless setListener was called, so it is checked before use.
     * dismissAllowingStateLoss closes the dialog even if the fragment state has already been
     * saved.
     */
    @Override
    public void paySuccess() {
        if (listener != null) {
            listener.onSuccess();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Retry action for the error button; it reloads the whole product list.
     */
    public void onErrorBtnClicked() {
        getProductsInfo();
    }

    /**
     * Shows the progress bar and requests the product list. Both callbacks hide the progress bar
     * again.
     */
    private void getProductsInfo() {

        showLoading();
        new GetVIPProductsUseCase(new CommonRepo())
                .execute(new PayInfoReq(0), new UseCase.UseCaseCallback<List<VIPProductInfo>>() {
                    @Override
                    public void onSuccess(List<VIPProductInfo> body) {
                        hideLoading();
                        // Hides the retry button, so a retry that succeeds leaves no error state
                        // on screen.
                        errorBtnTV.setVisibility(View.GONE);
                        fillData(body);
                    }

                    @Override
                    public void onError(CodeMessageResp errorData) {
                        hideLoading();
                        ToastUtils.show(errorData.getMessage());
                        // The retry button appears only when no list was ever loaded. A failed
                        // reload after a success keeps the existing cards and only shows the
                        // toast.
                        if (productInfos == null) {
                            errorBtnTV.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Stores the list and fills one card per product, for at most three products; any further
     * entries are ignored. It then preselects a card.
     */
    private void fillData(List<VIPProductInfo> productInfos) {
        this.productInfos = productInfos;
        // Cards are reset to INVISIBLE, not GONE, so a shorter list on reload hides old cards
        // while the layout keeps their space.
        product1FL.setVisibility(View.INVISIBLE);
        product2FL.setVisibility(View.INVISIBLE);
        product3FL.setVisibility(View.INVISIBLE);
        if (productInfos.size() > 0) {
            product1FL.setVisibility(View.VISIBLE);
            // Duration 12 becomes "12个月" with length 4. The span from 2 to 4 renders the
            // two-character unit at 14 dip, while the number keeps the view's own size.
            SpannableString spannableString = new SpannableString(productInfos.get(0).duration + "个月");
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            duration1TV.setText(spannableString);
            // Prices are prefixed with the yen sign U+00A5. The average price also gets a
            // per-month suffix.
            price1TV.setText("\u00a5" + productInfos.get(0).price);
            avgPrice1TV.setText("\u00a5" + (productInfos.get(0).avg_price) + "/月");
            // The promotion label appears only for a non-empty description and is GONE otherwise.
            if (!TextUtils.isEmpty(productInfos.get(0).description)) {
                promotion1TV.setText(productInfos.get(0).description);
                promotion1TV.setVisibility(View.VISIBLE);
            } else {
                promotion1TV.setVisibility(View.GONE);
            }
        }
        // The second card follows the same steps as the first, using index 1.
        if (productInfos.size() > 1) {
            product2FL.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(productInfos.get(1).duration + "个月");
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            duration2TV.setText(spannableString);
            price2TV.setText("\u00a5" + productInfos.get(1).price);
            avgPrice2TV.setText("\u00a5" + (productInfos.get(1).avg_price) + "/月");
            if (!TextUtils.isEmpty(productInfos.get(1).description)) {
                promotion2TV.setText(productInfos.get(1).description);
                promotion2TV.setVisibility(View.VISIBLE);
            } else {
                promotion2TV.setVisibility(View.GONE);
            }
        }
        // The third card follows the same steps, using index 2.
        if (productInfos.size() > 2) {
            product3FL.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(productInfos.get(2).duration + "个月");
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            duration3TV.setText(spannableString);
            price3TV.setText("\u00a5" + productInfos.get(2).price);
            avgPrice3TV.setText("\u00a5" + (productInfos.get(2).avg_price) + "/月");
            if (!TextUtils.isEmpty(productInfos.get(2).description)) {
                promotion3TV.setText(productInfos.get(2).description);
                promotion3TV.setVisibility(View.VISIBLE);
            } else {
                promotion3TV.setVisibility(View.GONE);
            }
        }

        // The second card is preselected when there are at least two products, and the only card
        // when there is one. With an empty list, selectedProductPosition is left unchanged.
        if (productInfos.size() > 1) {
            selectProduct(1);
        } else if (productInfos.size() > 0) {
            selectProduct(0);
        }
    }

    /**
     * Updates all three cards so that only the one at position is highlighted, then records
     * position for onPay.
     */
    private void selectProduct(int position) {
        setSelected(0, position == 0);
        setSelected(1, position == 1);
        setSelected(2, position == 2);
        selectedProductPosition = position;
    }

    /**
     * Applies the selected or unselected background and text colors to the card at position.
     * Indexes outside 0 to 2 change nothing. Only the duration and price texts change color.
     */
    private void setSelected(int position, boolean selected) {
        if (position == 0) {
            product1FL.setBackgroundResource(selected ? R.drawable.vip_product_bg_selected : R.drawable.vip_product_bg_unselected);
            duration1TV.setTextColor(selected ? Color.parseColor("#FEc43a") : Color.parseColor("#000000"));
            price1TV.setTextColor(selected ? Color.parseColor("#FEc43a") : Color.parseColor("#000000"));
        } else if (position == 1) {
            product2FL.setBackgroundResource(selected ? R.drawable.vip_product_bg_selected : R.drawable.vip_product_bg_unselected);
            duration2TV.setTextColor(selected ? Color.parseColor("#FEc43a") : Color.parseColor("#000000"));
            price2TV.setTextColor(selected ? Color.parseColor("#FEc43a") : Color.parseColor("#000000"));
        } else if (position == 2) {
            product3FL.setBackgroundResource(selected ? R.drawable.vip_product_bg_selected : R.drawable.vip_product_bg_unselected);
            duration3TV.setTextColor(selected ? Color.parseColor("#FEc43a") : Color.parseColor("#000000"));
            price3TV.setTextColor(selected ? Color.parseColor("#FEc43a") : Color.parseColor("#000000"));
        }
    }

    /**
     * Card click handlers, wired by the binding class, that map cards 1, 2 and 3 to indexes 0, 1
     * and 2.
     */
    public void onProduct1Clicked() {
        selectProduct(0);
    }

    public void onProduct2Clicked() {
        selectProduct(1);
    }

    public void onProduct3Clicked() {
        selectProduct(2);
    }

    /**
     * Does nothing until a card has been selected, either by fillData or by a tap.
     */
    public void onPay() {
        if (selectedProductPosition < 0) {
            return;
        }
        // Also requires a loaded, non-empty list before reading the product at the selected index.
        if (productInfos != null && productInfos.size() > 0) {
            // Passes the selected product's id to a new PaymentHelper, together with this fragment
            // as its PaymentDialog.
            new PaymentHelper(getContext(), this, 0).startPay(productInfos.get(selectedProductPosition).id);
        }
    }

    /**
     * The icon is chosen from the old value before the flag flips, so it shows the new state. For
     * example, when isAutoPay is true the unselect icon is set and isAutoPay becomes false.
     */
    public void onAutoPayClicked() {
        if (isAutoPay) {
            autoPayTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_auto_pay_unselect, 0, 0, 0);
        } else {
            autoPayTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_auto_pay_select, 0, 0, 0);
        }
        isAutoPay = !isAutoPay;
    }
}
