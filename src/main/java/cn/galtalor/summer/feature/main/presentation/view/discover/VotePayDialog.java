/*
 * Presents a bottom sheet where the user picks one amount from a fixed grid of six, optionally
 * marks it anonymous, and pays it toward the item given by aId and scope. The constructor inflates
 * and wires the sheet, show resets the choice and displays it, and the pay button sends a
 * VotePayReq through VotePayUseCase. Loading state, fragment manager, context and the success
 * notice all go through the caller's DelegatePage. When the balance is short, or the charge link
 * is tapped, a BuySummerCoinDialog opens and a completed purchase refreshes the shown balance.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.view.SummerBottomSheet;
import cn.galtalor.summer.feature.invitefriends.BuySummerCoinDialog;
import cn.galtalor.summer.feature.main.presentation.di.VotePayUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.VotePayReq;
import cn.galtalor.summer.feature.main.presentation.view.adapter.VotePayAdapter;
import cn.galtalor.summer.feature.vip.PaymentPage;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

public class VotePayDialog {
    private SummerBottomSheet bottomSheet;
    private DelegatePage page;
    private String aId;
    private String scope;
    private View rootView;
    private TextView coinNumTV;
    private RecyclerView rv;
    private CheckBox cbAnonymous;
    /**
     * Amounts offered in the three-column grid; the adapter's selected index picks which one is
     * sent, so index 3 sends 50.
     */
    private int[] infos = new int[] {6, 10, 20, 50, 100, 300};

    private VotePayAdapter adapter;

    public VotePayDialog(DelegatePage page, String aId, String scope) {
        this.page = page;
        this.aId = aId;
        this.scope = scope;
        bottomSheet = new SummerBottomSheet();

        rootView = LayoutInflater.from(page.getContext()).
                inflate(R.layout.view_vote_pay_a_activity, null, false);
        bottomSheet.setView(rootView);
        coinNumTV = rootView.findViewById(R.id.coins_num_tv);
        cbAnonymous = rootView.findViewById(R.id.cb_anonymous_vote_pay);
        // The balance label is filled before the sheet is shown and refilled only after a purchase
        // succeeds.
        refreshCoins();

        rv = rootView.findViewById(R.id.rv);
        rootView.findViewById(R.id.pay_btn_tv).setOnClickListener(v -> votePayConfirm());
        rootView.findViewById(R.id.charge_tv).setOnClickListener(v -> buyCoins());
        GridLayoutManager glm = new GridLayoutManager(page.getContext(), 3);
        glm.setAutoMeasureEnabled(true);
        rv.setLayoutManager(glm);
        adapter = new VotePayAdapter(infos, rv);
        rv.setAdapter(adapter);

        // Only getItemOffsets changes anything; the two draw overrides just call through.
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
                // 3dp on every side of each cell, so two neighbouring cells end up 6dp apart.
                outRect.left = UnitUtils.dip2px(3);
                outRect.top = UnitUtils.dip2px(3);
                outRect.right = UnitUtils.dip2px(3);
                outRect.bottom = UnitUtils.dip2px(3);
            }
        });

    }

    /**
     * Shows the coin count of the application's current user as plain text.
     */
    private void refreshCoins() {
        User user = SummerApplication.getInstance().getCurrentUser();
        coinNumTV.setText(user.summer_coins_count + "");
    }

    public void show() {
        // Resetting to index 0 means a reopened sheet always starts on the first amount, 6,
        // whatever was chosen before.
        adapter.setSelectedIndex(0);
        bottomSheet.show(page.getFragmentManager(), "vote_pay_show");
    }

    private void buyCoins() {
        String source;
        // The source label tells the purchase dialog where it was opened from: scope "activity"
        // gives "reward_activity", "question" gives "reward_blackboard", and any other scope,
        // including null, gives "vote_pay".
        if ("activity".equals(scope)) {
            source = "reward_activity";
        } else if ("question".equals(scope)) {
            source = "reward_blackboard";
        } else {
            source = "vote_pay";
        }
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
        dialog.show(source);
    }

    private void votePayConfirm() {
        int pos = adapter.getSelectedIndex();
        VotePayReq req = new VotePayReq(aId, scope, infos[pos], cbAnonymous.isChecked());
        showLoading();
        new VotePayUseCase(new CommonRepo()).execute(req, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // On success the page is notified and the sheet closes; on failure the sheet stays
                // open so the user can change the amount or recharge.
                hideLoading();
                page.votePaySuccess();
                bottomSheet.dismiss();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoading();
                // Code 500 is treated as a low-balance reply: a confirm dialog offers to recharge,
                // and its confirm button runs the same buyCoins path as the charge link, while
                // cancel does nothing. Other errors show the server message, or a generic retry
                // message when that is empty.
                if (resp.getCode() == 500) {
                    ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstanceV2(
                            null, "当前夏豆余额不足，请充值。", "取消", "去充值");
                    dialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                            @Override
                            public void confirm() {
                                buyCoins();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    dialogFragment.show(page.getFragmentManager(), "tips_dialog");
                } else if (!TextUtils.isEmpty(resp.getMessage())) {
                    ToastUtils.show(resp.getMessage());
                } else {
                    ToastUtils.show("出错了，请稍后再试");
                }
            }
        });
    }

    public void showLoading() {
        page.showLoading();
    }

    public void hideLoading() {
        page.hideLoading();
    }

    /**
     * Callbacks the host screen supplies; its context inflates the sheet and its fragment manager
     * shows the sheet, the purchase dialog and the confirm dialog.
     */
    public interface DelegatePage {
        void votePaySuccess();
        void showLoading();
        void hideLoading();
        FragmentManager getFragmentManager();
        Context getContext();
    }
}
