/*
 * Shows five privacy switches for the signed-in user and sends each change to the server. Initial
 * switch states come from the cached user in SummerApplication. Each toggle by the user builds an
 * UpdateUserInfoReq with only that one field set and runs UpdateUserInfoUseCase behind a loading
 * dialog. On success the returned User replaces the cached one; on error a toast appears and the
 * switch flips back. The refuse-answer switch asks for confirmation before turning on, and the
 * anonymous-visit switch requires VIP, opening a payment dialog otherwise. Three row handlers open
 * related screens.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ToastUtils;

import java.util.HashMap;

public class MyPrivateFragment extends BaseLoadFragment {

    /**
     * Switch views assigned by MyPrivateFragment_ViewBinding; they are null before binding and
     * after unbind.
     */
    SwitchCompat canBeSearchedSC;
    SwitchCompat refuseAnswerSC;
    SwitchCompat showVIPMarkSC;
    SwitchCompat sc_anonymous_visite;

    SwitchCompat sc_enable_relationship;

    public static MyPrivateFragment newInstance() {
        MyPrivateFragment fragment = new MyPrivateFragment();
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // The stored state is applied before the listener is attached, and every listener ignores
        // changes not made by touch, so neither this setChecked nor the rollbacks in the error
        // callbacks send a request.
        refreshCanSearchState();
        canBeSearchedSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            updateCanSearchState(isChecked);
        });

        refreshRefuseAnswerState();
        refuseAnswerSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            // Turning refusal on is a two-step flow: the switch already shows on and the dialog
            // decides, with confirm sending the request and cancel putting the switch back off.
            // Turning it off needs no confirmation.
            if (isChecked) {
                ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstanceV2(null
                        , "开启此功能后，其他人将无法向你提交答卷，但不会清空你当前设置的试题，你可以随时再操作取消。"
                        , "取消"
                        , "确认开启");
                fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void confirm() {
                        updateRefuseAnswerState(true);
                    }

                    @Override
                    public void cancel() {
                        // Set from code, so the press guard keeps this from re-entering the
                        // listener.
                        refuseAnswerSC.setChecked(false);
                    }
                });
                fragment.show(getFragmentManager(), "refuse_answer_dialog");
            } else {
                updateRefuseAnswerState(false);
            }
        });

        refreshShowVIPMarkState();
        showVIPMarkSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            updateShowVIPMarkState(isChecked);
        });

        sc_anonymous_visite.setChecked(SummerApplication.getInstance().getCurrentUser().anonymous_visit);
        sc_anonymous_visite.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            // Checks run in order: switching off is always saved, switching on is saved only when
            // isVip() is true, and otherwise the payment dialog opens and the switch is reset to
            // off.
            if (!isChecked) {
                saveAnonymousSetting(false);
                return;
            }
            if (isVip()) {
                saveAnonymousSetting(true);
                return;
            }
            openVip();
            // Reset right away because no request was sent; openVip's success callback is what
            // turns it back on.
            sc_anonymous_visite.setChecked(false);
        });

        sc_enable_relationship.setChecked(SummerApplication.getInstance().getCurrentUser().isEnable_relationship());
        sc_enable_relationship.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                saveEnableRelationshipSetting(isChecked);
            }
        });

    }

    /**
     * 隐身模式设置
     */
    private void saveAnonymousSetting(boolean anonymousVisit) {
        // Only anonymous_visit is set on the request; the returned user replaces the cached one,
        // so later getCurrentUser reads reflect the saved value.
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.anonymous_visit = anonymousVisit;
        showLoadingDialog();
        new UpdateUserInfoUseCase(new UserRepo()).execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                hideLoadingDialog();
                SummerApplication.getInstance().setUser(user);
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error);
                // Restores the state before the tap: the user toggled to reach anonymousVisit, so
                // the previous value is its negation.
                sc_anonymous_visite.setChecked(!anonymousVisit);
            }
        });

    }

    /**
     * 关系设置
     */
    private void saveEnableRelationshipSetting(boolean enableRelationship) {
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        // This request field is a String, so the boolean goes out as the text "true" or "false",
        // unlike the boolean fields used by the other setters.
        req.enable_relationship = String.valueOf(enableRelationship);
        showLoadingDialog();
        new UpdateUserInfoUseCase(new UserRepo()).execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                hideLoadingDialog();
                SummerApplication.getInstance().setUser(user);
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error);
                sc_enable_relationship.setChecked(!enableRelationship);
            }
        });

    }


    private void openVip() {
        // The arguments 0 and "anonymous_visit" go straight to PayDialogFragment; only onSuccess
        // is overridden, so a payment that does not succeed leaves the switch off as reset by the
        // caller.
        PayDialogFragment.startSelf(getFragmentManager(), 0, "anonymous_visit", new PayResultListener() {
            @Override
            public void onSuccess() {
                sc_anonymous_visite.setChecked(true);

            }
        });
    }

    /**
     * The row click handlers below are wired by MyPrivateFragment_ViewBinding through debounced
     * listeners.
     */
    public void onFavClicked() {
        MyFavActivity.startSelf(getContext());
    }

    public void onFollowSchoolLLClicked() {
        SchoolFilterSettingMainActivity.startSelf(getContext());
        // Besides opening the school filter screen, this logs a pv_privacy_set event tagged
        // action_type=mine through ThrdStatisticsAPI.
        HashMap<String, String> properties = new HashMap<>();
        properties.put("action_type", "mine");
        ThrdStatisticsAPI.submitLog("pv_privacy_set", properties);
    }

    public void onBlackListClicked() {
        BlackListActivity.startSelf(getContext());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_private;
    }

    /**
     * 刷新自己是否可被搜索的状态
     */
    private void refreshCanSearchState() {
        // Reads the cached user from SummerApplication, so the switch reflects the last stored
        // user, not a fresh server value.
        User user = SummerApplication.getInstance().getCurrentUser();
        canBeSearchedSC.setChecked(user.can_search);
    }

    /**
     * 刷新拒绝别人回答自己的问题，设置的试题的状态
     */
    private void refreshRefuseAnswerState() {
        User user = SummerApplication.getInstance().getCurrentUser();
        // The mapping is inverted: the switch means refusal, while can_quiz means answers are
        // allowed, so can_quiz=false shows the switch on.
        refuseAnswerSC.setChecked(!user.can_quiz);
    }

    /**
     * 刷新vip等级是否外显的状态
     */
    private void refreshShowVIPMarkState() {
        User user = SummerApplication.getInstance().getCurrentUser();
        showVIPMarkSC.setChecked(user.show_vip);
    }

    /**
     * 更新vip等级是否外显的状态
     */
    private void updateShowVIPMarkState(boolean showVIPMark) {
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.show_vip = showVIPMark;
        showLoadingDialog();
        new UpdateUserInfoUseCase(new UserRepo()).execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                hideLoadingDialog();
                SummerApplication.getInstance().setUser(user);
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error);
                // This follows the same rollback pattern as the other setters: the previous state
                // is the negation of the requested one.
                showVIPMarkSC.setChecked(!showVIPMark);
            }
        });
    }

    /**
     * 更新拒绝别人回答自己的问题，设置的试题的状态
     */
    private void updateRefuseAnswerState(boolean refuseAnswer) {
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        // Inverted back to the server's meaning: refuseAnswer=true sends can_quiz=false.
        req.can_quiz = !refuseAnswer;
        showLoadingDialog();
        new UpdateUserInfoUseCase(new UserRepo()).execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                hideLoadingDialog();
                SummerApplication.getInstance().setUser(user);
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error);
                refuseAnswerSC.setChecked(!refuseAnswer);
            }
        });
    }


    private void updateCanSearchState(boolean canSearch) {
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.can_search = canSearch;
        showLoadingDialog();
        new UpdateUserInfoUseCase(new UserRepo()).execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                hideLoadingDialog();
                SummerApplication.getInstance().setUser(user);
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error);
                canBeSearchedSC.setChecked(!canSearch);
            }
        });
    }
}
