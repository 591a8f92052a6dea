/*
 * Shows how many people have boosted a school, lets the user boost it once, and lets the user
 * invite new students through a share dialog. The school details arrive through newInstance and
 * are replaced by the server's reply after a successful boost. updateBoostCount reads that shared
 * field to redraw the count. A success dialog then offers the same invite flow that the invite
 * button reaches.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.PostMySchoolBoostUseCase;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolDetailsInfo;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareCommonDialogFragment;
import cn.galtalor.summer.util.ToastUtils;

import java.util.HashMap;
import java.util.Locale;

public class WallMyShoolBoostFragment extends BaseLoadFragment {


    TextView tv_school_boost_count;

    /**
     * Set by newInstance and overwritten with the boost result. Null is allowed and shows a count
     * of 0.
     */
    private WallMyShoolDetailsInfo detailsInfo;

    public static WallMyShoolBoostFragment newInstance(WallMyShoolDetailsInfo detailsInfo) {
        WallMyShoolBoostFragment fragment = new WallMyShoolBoostFragment();
        fragment.detailsInfo = detailsInfo;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wall_my_school_boost;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Draws the initial count from the details passed to newInstance.
     */
    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        updateBoostCount();
    }

    /**
     * Bound to ll_boost. If the details already say boosted, only a toast is shown and no request
     * is sent. With null details the request is still made.
     */
    public void onClickBoost(View v) {
        if(detailsInfo != null && detailsInfo.isBoosted()) {
            ToastUtils.show("已助力过了哦~");
            return;
        }
        showLoadingDialog();
        new PostMySchoolBoostUseCase(new QuestionsRepo())
                .execute(null, new UseCase.UseCaseCallback<WallMyShoolDetailsInfo>() {
                    @Override
                    public void onSuccess(WallMyShoolDetailsInfo entity) {
                        hideLoadingDialog();
                        // The server's entity replaces the local details, so the count and the
                        // dialog use the updated boost total and flags.
                        detailsInfo = entity;
                        updateBoostCount();
                        showBoostSuccessDialog();
                    }

                    @Override
                    public void onError(CodeMessageResp codeMessageResp) {
                        hideLoadingDialog();
                        showErrorToast(codeMessageResp.getMessage());
                    }
                });
    }

    /**
     * Does nothing when the details are null. Otherwise it passes the school-zone flag and boost
     * count into the confirm dialog. Choosing invite there starts the same share flow as the
     * invite button, while confirm adds no action.
     */
    private void showBoostSuccessDialog() {
        if(detailsInfo == null) {
            return;
        }
        WallMySchoolBoostConfirmDialogFragment dF =
                WallMySchoolBoostConfirmDialogFragment.newInstance(detailsInfo.isSchool_zone(), detailsInfo.getBoosts_count());
        dF.setConfirmListener(new WallMySchoolBoostConfirmDialogFragment.ConfirmListener() {
            @Override
            public void onInvite() {
                invite();
            }

            @Override
            public void onConfirm() {

            }
        });
        // Uses getFragmentManager, not the child manager that the share dialog's delegate
        // supplies.
        dF.show(getFragmentManager(), "boost_success_dialog");
    }


    public void onClickInvite(View v) {
        invite();
    }

    /**
     * Logs the invite event tagged with action_type "boost", then opens the share dialog with mode
     * 0 through a delegate backed by this fragment's child fragment manager and host activity.
     */
    private void invite() {
        HashMap<String, String> params = new HashMap<>();
        params.put("action_type", "boost");
        ThrdStatisticsAPI.submitLog("ev_my_school_invite_new_student", params);
        ShareCommonDialogFragment.newInstence(new ShareCommonDialogFragment.Delegate() {
            @Override
            public void showLoading() {
                showLoadingDialog();
            }

            @Override
            public void dismissLoading() {
                hideLoadingDialog();
            }

            @Override
            public FragmentManager getFragmentManager() {
                return getChildFragmentManager();
            }

            @Override
            public String getTag() {
                return "share_invte";
            }

            @Override
            public Context getConext() {
                return getActivity();
            }
        }, 0).show();
    }

    private void updateBoostCount() {
        // Formats the count with a trailing 人. For example, 12 boosts shows "12人", and null
        // details show "0人".
        tv_school_boost_count.setText(String.format(Locale.getDefault(), "%d人", detailsInfo == null ? 0 : detailsInfo.getBoosts_count()));
    }
}
