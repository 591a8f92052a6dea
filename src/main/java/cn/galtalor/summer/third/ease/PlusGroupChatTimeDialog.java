/*
 * Builds a bottom sheet in which the user spends coins to extend an anonymous chat, either by a
 * chosen duration or permanently. The constructor inflates the view, wires the pay and recharge
 * buttons and sets up a three-column product grid. show fills the grid and displays the sheet. The
 * pay button runs extendTime, which sends the selected product code for imId and reports the
 * outcome to the host through DelegatePage. The recharge path opens BuySummerCoinDialog and
 * refreshes the shown balance after payment.
 */
package cn.galtalor.summer.third.ease;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.common.view.SummerBottomSheet;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoomSimpleInfo;
import cn.galtalor.summer.feature.invitefriends.BuySummerCoinDialog;
import cn.galtalor.summer.feature.vip.PaymentPage;
import cn.galtalor.summer.feature.vip.model.VIPProductInfo;
import cn.galtalor.summer.third.ease.domain.ExtendChatTimeUseCase;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.ArrayList;
import java.util.List;

public class PlusGroupChatTimeDialog {
    private RecyclerView rv;
    /**
     * Host that supplies context and fragment manager and receives the result of a successful
     * extension.
     */
    private DelegatePage page;
    private View rootView;
    private String imId;
    /**
     * When true, the sheet shows the permanent option instead of the duration grid and always
     * sends the permanent product code.
     */
    private boolean isForever;
    private TextView coinNumTV;

    private SummerBottomSheet bottomSheet;
    /**
     * Shared with the adapter by reference, so products added in show appear once the adapter is
     * notified.
     */
    private List<VIPProductInfo> productInfos = new ArrayList<>();
    private PlusGroupChatTimeAdapter adapter;
    private ProgressBar loadingPB;
    /**
     * Set while an extension request is in flight so repeated taps on pay send only one request;
     * it is cleared on both success and error.
     */
    private boolean isBuying = false;
    private LinearLayout llChatForever;

    public PlusGroupChatTimeDialog(DelegatePage page, String imId, boolean isForever) {
        this.page = page;
        this.imId = imId;
        this.isForever = isForever;
        bottomSheet = new SummerBottomSheet();
        rootView = LayoutInflater.from(page.getContext()).inflate(R.layout.plus_group_chat_time_view, null, false);
        bottomSheet.setView(rootView);

        coinNumTV = (TextView) rootView.findViewById(R.id.coins_num_tv);
        // Must come after coinNumTV is looked up, because refreshCoins writes into it.
        refreshCoins();
        llChatForever = (LinearLayout)rootView.findViewById(R.id.ll_chat_forever);
        rv = (RecyclerView) rootView.findViewById(R.id.rv);
        loadingPB = (ProgressBar) rootView.findViewById(R.id.loading_pb);

        rootView.findViewById(R.id.pay_btn_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                extendTime();
            }
        });
        rootView.findViewById(R.id.charge_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyCoins();
            }
        });

        TextView contentTV = (TextView) rootView.findViewById(R.id.tv_content);

        // Only the visibility differs between the two modes; the grid is still built below in both
        // cases, but show fills it only for timed extensions.
        if(isForever) {
            contentTV.setText("成为长期匿名聊天");
            llChatForever.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            contentTV.setText("请选择延长时间");
            llChatForever.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(page.getContext(), 3);
        layoutManager.setAutoMeasureEnabled(true);
        rv.setLayoutManager(layoutManager);
        // The RecyclerView passed in is stored by the adapter but not read by any of its shown
        // methods.
        adapter = new PlusGroupChatTimeAdapter(productInfos, rv);
        rv.setAdapter(adapter);
        // Adds 3 dp on every side of each card, so neighbouring cards end up 6 dp apart.
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = UnitUtils.dip2px(3);
                outRect.top = UnitUtils.dip2px(3);
                outRect.right = UnitUtils.dip2px(3);
                outRect.bottom = UnitUtils.dip2px(3);
            }
        });
    }

    /**
     * Reads the balance from the application's current user, so it reflects a purchase only once
     * that user object has been updated.
     */
    private void refreshCoins() {
        User user = SummerApplication.getInstance().getCurrentUser();
        coinNumTV.setText("" + user.summer_coins_count);
    }

    /**
     * In timed mode, adds three fixed products before showing the sheet: ten minutes for 10 coins,
     * one hour for 20 and 24 hours for 30. Their order here is the index order that extendTime
     * maps to product codes.
     */
    public void show() {
        if(!isForever) {
            VIPProductInfo infoOneHour = new VIPProductInfo();
            VIPProductInfo infoTenMinutes = new VIPProductInfo();
            VIPProductInfo infoOneDay = new VIPProductInfo();
            infoTenMinutes.duration = 10;
            infoTenMinutes.titleUnit = "分钟";
            infoTenMinutes.price = "10";
            infoOneHour.duration = 1;
            infoOneHour.titleUnit = "小时";
            infoOneHour.price = "20";
            infoOneDay.duration = 24;
            infoOneDay.titleUnit = "小时";
            infoOneDay.price = "30";
            productInfos.add(infoTenMinutes);
            productInfos.add(infoOneHour);
            productInfos.add(infoOneDay);

            // The full refresh comes first so the cards are bound before the first one is
            // highlighted as the default selection.
            adapter.notifyDataSetChanged();
            adapter.setSelectedIndex(0);
        }

        bottomSheet.show(page.getFragmentManager(), "buy_summer_coin_dialog");
    }

    /**
     * Adapts the host to PaymentPage, so loading is shown through the host during the coin
     * purchase; a successful payment only redraws the balance on this sheet.
     */
    private void buyCoins() {
        BuySummerCoinDialog dialog = new BuySummerCoinDialog(new PaymentPage() {
            @Override
            public void showLoading() {
                page.showLoading();
            }

            @Override
            public void hideLoading() {
                page.hideLoading();
            }

            @Override
            public void paySuccess() {
                refreshCoins();
            }

            @Override
            public FragmentManager getFragmentManager() {
                return page.getFragmentManager();
            }

            @Override
            public Context getContext() {
                return page.getContext();
            }
        });
        dialog.show("chat_add_time");
    }

    /**
     * Maps the selected index to a product code. Example: index 1 sends "ext_chat_one_hour". Any
     * index other than 0 or 1, including -1, sends the one-day code.
     */
    private void extendTime() {
        if(isBuying) {
            return;
        }

        // The second string starts null and is always set below before the request is sent.
        StringReq req = new StringReq(imId, null);

        if(!isForever) {
            int index = adapter.getSelectedIndex();

            if(index == 0) {
                req.str2 = "ext_chat_ten_minutes";
            } else if(index == 1) {
                req.str2 = "ext_chat_one_hour";
            } else {
                req.str2 = "ext_chat_one_day";
            }
        } else {
            req.str2 = "ext_chat_forever";
        }

        showLoading();
        // Set before execute, so a second tap arriving during the request is dropped by the check
        // above.
        isBuying = true;

        ExtendChatTimeUseCase useCase = new ExtendChatTimeUseCase(new CommonRepo());
        useCase.execute(req, new UseCase.UseCaseCallback<GroupOrRoomSimpleInfo>() {
            @Override
            public void onSuccess(GroupOrRoomSimpleInfo simpleInfo) {
                // After a success, the host receives the updated chat info and the sheet closes
                // itself.
                hideLoading();
                page.buySuccess(simpleInfo);
                isBuying = false;
                bottomSheet.dismiss();
            }

            @Override
            public void onError(CodeMessageResp err) {
                isBuying = false;
                hideLoading();
                // Error code 500 is handled as an insufficient balance: a confirm dialog offers to
                // open the coin purchase flow, and cancelling does nothing.
                if(err.getCode() == 500) {
                    ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstanceV2(null, "当前夏豆余额不足，请充值。", "取消", "去充值");
                    dialog.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                        @Override
                        public void confirm() {
                            buyCoins();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    dialog.show(page.getFragmentManager(), "tips_dialog");
                } else {
                    // Other errors show the server message, or a generic retry message when it is
                    // empty.
                    if(!TextUtils.isEmpty(err.getMessage())) {
                        ToastUtils.show(err.getMessage());
                    } else {
                        ToastUtils.show("出错了，请稍后再试");
                    }
                }

            }
        });
    }

    /**
     * Toggles the progress bar inside this sheet; this is separate from the host's loading state
     * used while coins are being bought.
     */
    public void showLoading() {
        loadingPB.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingPB.setVisibility(View.GONE);
    }

    /**
     * Host contract: getContext and getFragmentManager are used both to build and to show the
     * sheet and its dialogs, and buySuccess gets the result of a completed extension.
     */
    public interface DelegatePage {
        void showLoading();
        void hideLoading();
        FragmentManager getFragmentManager();
        Context getContext();
        void buySuccess(GroupOrRoomSimpleInfo simpleInfo);
    }

}
