/*
 * Promotional VIP dialog that picks its wording from the current user's membership state and hands
 * the pay button click to a listener supplied through startSelf. onCreateView chooses between two
 * branches. For an expired membership it hides the new-discount image and shows renewal text with
 * styled spans. Otherwise it shows the first-purchase text and the discount image. Clicking the
 * pay button dismisses the dialog first and then forwards the click to the stored listener.
 */
package cn.galtalor.summer.feature.vip;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class DialogVipSalesAWeekFragment extends BaseDialogFragment {

    /**
     * Set by newInstance or setListener; onPay calls it after dismissing the dialog.
     */
    View.OnClickListener onClickOpenListener;
    private TextView tv_words;
    private TextView tv_tips;
    private TextView pay_btn_tv;

    public static void startSelf(FragmentManager manager, View.OnClickListener onClickOpenListener) {
        newInstance(onClickOpenListener).show(manager, "DialogVipSalesAWeek");
    }

    private static DialogVipSalesAWeekFragment newInstance (View.OnClickListener onClickOpenListener) {
        DialogVipSalesAWeekFragment fragment = new DialogVipSalesAWeekFragment();
        fragment.setListener(onClickOpenListener);
        return fragment;
    }

    public void setListener(View.OnClickListener onClickOpenListener) {
        this.onClickOpenListener = onClickOpenListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with a minimum-width dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window background is made fully transparent, so only the inflated layout's own
        // background is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
          View view =   inflater.inflate(R.layout.dialog_vip_sales_a_week, container, false);
        // Binding wires the pay button click to onPay; the text views are looked up directly with
        // findViewById below.
        ButterKnife.bind(this, view);
        tv_words = (TextView) view.findViewById(R.id.tv_words);
        tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        pay_btn_tv = (TextView) view.findViewById(R.id.pay_btn_tv);
        View newDisView = view.findViewById(R.id.iv_new_dis);
        if (SummerApplication.getInstance().getCurrentUser().isVipExpired()){
            newDisView.setVisibility(View.GONE);
            SpannableString spannableStringExpired = new SpannableString("续费立享买3个月送1个月");
            // Offsets 5–6 and 9–10 each cover one character, the two numerals in the renewal text,
            // and both are colored red.
            spannableStringExpired.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")),5,6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringExpired.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")),9,10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pay_btn_tv.setText(spannableStringExpired);
            tv_words.setText("您的夏星人已过期");
            SpannableString spannableStringBold = new SpannableString("隐身访问、查看访客等超10项特权已失效。");
            // The first ten characters are set in black and bold.
            spannableStringBold.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),0,10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBold.setSpan(new StyleSpan(Typeface.BOLD),0,10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_tips.setText(spannableStringBold);
        }else {
            SpannableString spannableStringNotVip = new SpannableString("首次开通买3个月送1个月");
            // The same numeral offsets are enlarged to 1.4 times instead of colored; this
            // spannable is also shown in tv_words.
            spannableStringNotVip.setSpan(new RelativeSizeSpan(1.4f),5,6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringNotVip.setSpan(new RelativeSizeSpan(1.4f),9,10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            pay_btn_tv.setText(spannableStringNotVip);
            tv_words.setText(spannableStringNotVip);

            tv_tips.setText("超值优惠开通夏星人");
            newDisView.setVisibility(View.VISIBLE);
            // This replaces the spannable set on pay_btn_tv a few lines above, so in this branch
            // the button shows this plain label.
            pay_btn_tv.setText("立即开通夏星人");

        }

        return view;
    }
    @OnClick(R.id.pay_btn_tv)
    public void onPay(View view){
        // The dialog is dismissed before the listener runs, and the clicked view is passed on
        // unchanged.
        dismiss();
        onClickOpenListener.onClick(view);

    }
}
