/*
 * Shows the current user's coin balance and lets them buy coins or spend them on timed membership
 * trials. The balance is read from the application-wide current user and redrawn on each resume,
 * after a purchase and after a redemption. A redemption chains a confirmation dialog, a request
 * with the chosen category, and a reload of the user. One loading dialog spans the request and the
 * reload. Mission entries open other screens or submit statistics events, and the exchange entry
 * does both.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.invitefriends.domain.RedeemVIPUseCase;
import cn.galtalor.summer.feature.invitefriends.model.RedeemResult;
import cn.galtalor.summer.feature.level.ScoreLogActivity;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetUserUseCase;
import cn.galtalor.summer.feature.vip.PaymentPage;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ToastUtils;

public class MySummerCoinsFragment extends BaseLoadFragment {

    public static MySummerCoinsFragment newInstance() {
        MySummerCoinsFragment fragment = new MySummerCoinsFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_summer_coins;
    }


    /**
     * These fields are filled by the binding class when initView binds this fragment, and they are
     * set back to null when it unbinds.
     */
    TextView coinsNumTV;
    TextView exchange7DaysTV;
    TextView exchange14DaysTV;
    TextView exchange30DaysTV;
    TextView missionInviteTV;
    TextView missionExchangeTV;
    TextView missionVideoTV;
    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserCoins();
    }

    private void refreshUserCoins() {
        User user = SummerApplication.getInstance().getCurrentUser();
        // Concatenating with an empty string turns the count into a String, so it is shown as
        // text.
        coinsNumTV.setText(user.summer_coins_count + "");
    }

    public void onBuyClicked() {
        // The anonymous page lets the dialog drive this fragment's loading dialog, and a
        // successful payment redraws the balance from the current user.
        new BuySummerCoinDialog(new PaymentPage() {
            @Override
            public void showLoading() {
                showLoadingDialog();
            }

            @Override
            public void hideLoading() {
                hideLoadingDialog();
            }

            @Override
            public void paySuccess() {
                refreshUserCoins();
            }

            @Override
            public FragmentManager getFragmentManager() {
                return MySummerCoinsFragment.this.getFragmentManager();
            }

            @Override
            public Context getContext() {
                return MySummerCoinsFragment.this.getContext();
            }
        }).show("my_summer_beans");
    }

    public void onExchange7DayClicked() {
        redeemVIP("exp_vip_one_week", "确认兑换7天“夏星人”体验资格?");
    }

    public void onExchange14DayClicked() {
        redeemVIP("exp_vip_two_weeks", "确认兑换14天“夏星人”体验资格?");
    }

    public void onExchange30DayClicked() {
        redeemVIP("exp_vip_one_month", "确认兑换30天“夏星人”体验资格?");
    }

    /**
     * category is the value sent in the redeem request; for example, the 7-day entry sends
     * "exp_vip_one_week". Nothing is sent until the user confirms, and cancelling does nothing.
     */
    private void redeemVIP(String category, String message) {
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(null, message, "取消", "确定");
        confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                confirmRedeemVip(category);
            }

            @Override
            public void cancel() {

            }
        });
        confirmDialogFragment.show(getFragmentManager(), "redeemvip_confirm");
    }

    private void confirmRedeemVip(String category) {

        // Each path below hides this dialog: the failure branches do it directly, and after a
        // success syncUserInfo does it.
        showLoadingDialog();
        RedeemVIPUseCase redeemVIPUseCase = new RedeemVIPUseCase(new CommonRepo());
        redeemVIPUseCase.execute(new IdReq(category), new UseCase.UseCaseCallback<RedeemResult>() {
            @Override
            public void onSuccess(RedeemResult result) {
                // check id
                if (result != null && !TextUtils.isEmpty(result.id)) {
                    syncUserInfo();
                } else {
                    hideLoadingDialog();
                    ToastUtils.show(result != null && !TextUtils.isEmpty(result.message) ? result.message : "出错啦，稍后再试");
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                ToastUtils.show(resp.getMessage());
            }
        });
    }

    /**
     * Reloads the user after a redemption so the cached user, and with it the balance, reflects
     * the spent coins. If the reload fails, the loading dialog still closes and the same success
     * toast shows, but the cached user and the displayed balance stay as they were.
     */
    private void syncUserInfo() {
        new GetUserUseCase(new UserRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                hideLoadingDialog();
                SummerApplication.getInstance().setUser(user);
                ToastUtils.show("兑换成功");
                refreshUserCoins();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                ToastUtils.show("兑换成功");
            }
        });
    }

    public void onMissionInviteClicked() {
        InviteFriendsActivity.startSelf(getContext());
    }

    public void onMissionExchangeClicked() {
        ThrdStatisticsAPI.submitLog("ev_red_heart_exchange_summer_beans");
        ScoreLogActivity.startSelf(getContext());
    }

    public void onMissionVideoClicked() {
        ThrdStatisticsAPI.submitLog("ev_watch_reward_video_exchange_summer_beans");
    }
}
