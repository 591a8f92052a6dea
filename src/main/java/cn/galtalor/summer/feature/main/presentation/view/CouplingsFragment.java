/*
 * Loads the user's weekend pairing record when the view is built and shows it through a loading
 * overlay, then a set of status views chosen from status, is_registered and is_matched. The apply
 * controls lead to one of two confirm dialogs, picked from the stored app config. One dialog
 * charges coins, needs a cached balance of at least 20, and opens a recharge dialog when short.
 * The other registers without a charge. Both registration calls redraw the page from the Coupling
 * the server returns. Viewing matches needs VIP; other users get a pay dialog instead.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.Coupling;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.feature.invitefriends.BuySummerCoinDialog;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetCouplingsUseCase;
import cn.galtalor.summer.feature.login.domain.PostCouplingsByCoinsUseCase;
import cn.galtalor.summer.feature.login.domain.PostCouplingsUseCase;
import cn.galtalor.summer.feature.main.presentation.model.AppConfig;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.feature.vip.PaymentPage;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;

public class CouplingsFragment extends BaseLoadFragment {

    /**
     * These view fields are filled from the layout by CouplingsFragment_ViewBinding and set back
     * to null when it unbinds.
     */
    TextView tvApply;
    TextView tvApplySuccess;
    FrameLayout tvToMatch;
    LinearLayout llApplyNow;
    TextView tvApplyStop;
    TextView tvMatchSuccess;
    TextView tvMatchFailure;
    ImageView imgRules;
    ImageView imgApplyNow;
    View loadingFL;
    View loadingView;
    View emptyView;

    public CouplingsFragment() {
    }

    public static CouplingsFragment newInstance() {
        return new CouplingsFragment();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // getCoupling calls showLoading at once, which uses loadingFL, loadingView and emptyView,
        // so those fields must already be bound when this runs.
        getCoupling();
    }

    /**
     * Runs after the first load and again after each successful registration. It hides every
     * status view, then shows only those that fit the record. For example, status 1 and not
     * registered leaves just tvApplyStop visible. A status other than 0, 1 or 2 leaves all seven
     * hidden. Listeners are attached again on each call so they capture the newest coupling.
     */
    private void updateView(final Coupling coupling) {
        // With an empty task_url the image is not reloaded, and imgRules keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(coupling.task_url)) {
            ImageUtils.load(getContext(), imgRules, coupling.task_url);
        }
        // All views are reset first because this method redraws a page that was already drawn;
        // without the reset, views from the previous state would stay visible.
        tvApply.setVisibility(View.GONE);
        tvApplySuccess.setVisibility(View.GONE);
        tvApplyStop.setVisibility(View.GONE);
        llApplyNow.setVisibility(View.GONE);
        tvToMatch.setVisibility(View.GONE);
        tvMatchSuccess.setVisibility(View.GONE);
        tvMatchFailure.setVisibility(View.GONE);
        // Attached whatever the status, but the view is only visible for a registered user at
        // status 0 or 1.
        tvToMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThrdStatisticsAPI.submitLog("ev_weekend_cp_mine_match");//计点see_cp按钮
                ThrdStatisticsAPI.submitLog("ev_weekend_cp_mine_match_confirm");//计点报名匹配列表页
                // A non-VIP user gets the pay dialog instead of the match list.
                if (SummerApplication.getInstance().getCurrentUser().isVip()) {
                    SelfCouplingListActivity.startSelf(getContext(), coupling.id);
                } else {
                    openVipDialog(coupling);
                }
            }
        });

        imgApplyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply(coupling);
            }
        });
        // Status 0 is the only state in which an unregistered user sees the apply controls; in the
        // other branches an unregistered user sees tvApplyStop.
        if (coupling.status == 0) {
            if (coupling.is_registered) {
                //已报名
                tvApplySuccess.setVisibility(View.VISIBLE);
                tvToMatch.setVisibility(View.VISIBLE);
            } else {
                //未报名
                tvApply.setVisibility(View.VISIBLE);
                llApplyNow.setVisibility(View.VISIBLE);
            }
            // The tvApply listener is set only in this branch, while imgApplyNow gets its listener
            // above for every status.
            tvApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apply(coupling);
                }
            });


        } else if (coupling.status == 1) {
            if (coupling.is_registered) {
                //已报名
                tvApplySuccess.setVisibility(View.VISIBLE);
                tvToMatch.setVisibility(View.VISIBLE);
            } else {
                //未报名
                tvApplyStop.setVisibility(View.VISIBLE);
            }
        } else if (coupling.status == 2) {
            // 公布结果
            if (coupling.is_registered) {
                //已报名
                if (coupling.is_matched) {
                    //已匹配
                    tvMatchSuccess.setVisibility(View.VISIBLE);
                    tvMatchSuccess.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no cp_user the tap does nothing.
                            if (coupling.cp_user != null) {
                                OtherActivity.startSelf(getContext(), coupling.cp_user.getId(), "周末CP", "week_end_CP");
                            }
                        }
                    });
                } else {
                    //未匹配
                    tvMatchFailure.setVisibility(View.VISIBLE);
                }
            } else {
                //未报名
                tvApplyStop.setVisibility(View.VISIBLE);
            }
        }
    }

    private void openVipDialog(Coupling coupling) {
        // The success callback is empty, so the page keeps its current state after a purchase.
        PayDialogFragment.startSelf(getFragmentManager(), 1, "weekend_cp_view_apply", new PayResultListener() {
            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * A missing config goes the same way as a coin switch of "on", to the paid dialog. Any other
     * value, null included, since TextUtils.equals accepts null, opens the free dialog. For
     * example, "off" leads to showRegisterConfirmDialog2.
     */
    private void apply(Coupling coupling) {
        final AppConfig config = SummerKeeper.readConfig();
        if (config == null) {
            showConfirmDialog(coupling, 1);
        } else {
            if (TextUtils.equals(config.coupling_coin_switch, "on")) {
                // open the function of coin register
                showConfirmDialog(coupling, 1);
            } else {
                showRegisterConfirmDialog2();
            }
        }
    }

    /**
     * Both the error callback and a null success result end here with null, which shows emptyView;
     * its retry button calls getCoupling again.
     */
    private void dataGeted(Coupling coupling) {
        if (coupling != null) {
            showLoaded();
            updateView(coupling);
        } else {
            showError();
        }
    }

    private void initTestData(Coupling coupling) {
        ToastUtils.show("公布阶段-已报名-官方匹配");
        coupling.status = 2;
        coupling.is_registered = true;
        coupling.cp_type = 0;
    }

    /**
     * loadingFL is the overlay, and inside it either loadingView or emptyView is shown.
     */
    private void showLoading() {
        loadingFL.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    private void showLoaded() {
        // Only the container is hidden; showLoading and showError set its children again each
        // time.
        loadingFL.setVisibility(View.GONE);
   }

    private void showError() {
        loadingFL.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void onRetryClicked() {
        getCoupling();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_couplings;
    }

    private void showConfirmDialog(Coupling coupling, int type) {
        showRegisterConfirmDialog(coupling, type);
    }

    /**
     * Free registration: confirm calls register, and cancel only closes the dialog.
     */
    private void showRegisterConfirmDialog2() {
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstanceV2(null, "报名后不支持取消，如果匹配成功，请一定配合完成CP任务哦～", "取消", "确认报名");
        dialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                register();

            }

            @Override
            public void cancel() {

            }
        });
        dialogFragment.show(getFragmentManager(), "cancel");
    }

    /**
     * Paid registration: logs the click and asks the user to confirm paying coins before any
     * balance check.
     */
    private void showRegisterConfirmDialog(final Coupling coupling, final int type) {
        ThrdStatisticsAPI.submitLog("ev_weekend_cp_official_match");//计点点击加入官方阵营
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstanceV2(null, "1、为了减少爽约行为保障活动体验，每次报名需要花费20夏豆\n2、如果匹配不成功，报名支付的夏豆自动退还\n3、一旦报名，不支持取消", "取消", "确认支付");
        dialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                // The balance comes from the cached user in SummerKeeper. A count of 19 opens the
                // recharge dialog, while 20 or more posts the registration.
                if (SummerKeeper.readUser().summer_coins_count >= 20) {
                    registerByCoins(coupling, type);
                } else {
                    openRechargeDialog();
                }
            }

            @Override
            public void cancel() {

            }
        });
        dialogFragment.show(getFragmentManager(), "cancel");
    }

    private void openRechargeDialog(){
        // Gives the coin purchase dialog this fragment's loading dialog, fragment manager and
        // context. paySuccess is empty, so after buying the user has to confirm again.
        BuySummerCoinDialog dialog = new BuySummerCoinDialog(new PaymentPage() {
            @Override
            public void showLoading() {
                showLoadingDialog();
            }

            @Override
            public void hideLoading() {
                hideLoadingDialog();
            }

            @Override
            public FragmentManager getFragmentManager() {
                return CouplingsFragment.this.getFragmentManager();
            }

            @Override
            public Context getContext() {
                return CouplingsFragment.this.getContext();
            }

            @Override
            public void paySuccess() {
            }
        });
        dialog.show("weekend_cp_apply");
    }

    /**
     * Sends IntReq(0). On success the page is redrawn from the returned record, and a null result
     * leaves the page as it was. On error the server message is shown as a toast. The loading
     * dialog is hidden on both paths.
     */
    private void registerByCoins(final Coupling coupling, int type) {
        ThrdStatisticsAPI.submitLog("ev_weekend_cp_official_match_confirm");//计点-点击确认参与
        showLoadingDialog();
        PostCouplingsByCoinsUseCase postCouplingsUseCase = new PostCouplingsByCoinsUseCase(new UserRepo());
        postCouplingsUseCase.execute(new IntReq(0), new UseCase.UseCaseCallback<Coupling>() {
            @Override
            public void onSuccess(Coupling c) {
                hideLoadingDialog();
                if (c != null) {
                    updateView(c);
                }
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                showErrorToast(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * The free counterpart of registerByCoins: same request, same handling of the result, but it
     * goes through PostCouplingsUseCase.
     */
    private void register() {
        showLoadingDialog();
        PostCouplingsUseCase postCouplingsUseCase = new PostCouplingsUseCase(new UserRepo());
        postCouplingsUseCase.execute(new IntReq(0), new UseCase.UseCaseCallback<Coupling>() {
            @Override
            public void onSuccess(Coupling coupling) {
                hideLoadingDialog();
                if (coupling != null) {
                    updateView(coupling);
                }
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                showErrorToast(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Shows the overlay first; success and error both go through dataGeted, so the overlay always
     * gets an end state.
     */
    private void getCoupling() {
        showLoading();
        GetCouplingsUseCase getCouplingsUseCase = new GetCouplingsUseCase(new UserRepo());
        getCouplingsUseCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<Coupling>() {
            @Override
            public void onSuccess(Coupling coupling) {
                dataGeted(coupling);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                dataGeted(null);
            }
        });
    }

}
