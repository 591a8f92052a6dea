/*
 * Shows and changes whether the current user's chat messages roam. refreshFilters redraws the two
 * options from the user held by SummerApplication; it runs on every onResume and after each
 * successful save. Choosing no roaming, or choosing the three-month option as a VIP, sends an
 * UpdateUserInfoReq through UpdateUserInfoUseCase and stores the returned user before redrawing. A
 * non-VIP choosing three months is shown the pay dialog instead. The three view fields are filled
 * by the view binding, and refreshFilters dereferences them.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.util.ToastUtils;

public class OthersSettingSubRoamFragment extends BaseTakePhotoFragment {

    /**
     * Set and cleared by OthersSettingSubRoamFragment_ViewBinding; null after unbind.
     */
    TextView notRoamTV;
    ImageView roam3MonthCheckedIV;
    TextView roamDescTV;

    public static OthersSettingSubRoamFragment newInstance() {
        return new OthersSettingSubRoamFragment();
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_others_setting_roam_sub;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFilters();
    }

    private void refreshFilters() {
        // The description is shown only to non-VIP users.
        if (SummerApplication.getInstance().getCurrentUser().isVip()) {
            roamDescTV.setVisibility(View.GONE);
        } else {
            roamDescTV.setVisibility(View.VISIBLE);
        }
        // Roaming with VIP shows the three-month tick, roaming without VIP hides it with GONE, and
        // no roaming makes it INVISIBLE and puts the tick drawable on notRoamTV. Passing all-zero
        // drawable ids removes that tick.
        if (SummerApplication.getInstance().getCurrentUser().isMessageRoaming()) {
            if (SummerApplication.getInstance().getCurrentUser().isVip()) {
                roam3MonthCheckedIV.setVisibility(View.VISIBLE);
            } else {
                roam3MonthCheckedIV.setVisibility(View.GONE);
            }
            notRoamTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else { //not roam
            roam3MonthCheckedIV.setVisibility(View.INVISIBLE);
            notRoamTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tick_selected, 0);
        }
    }

    public void onNotRoamClicked() {
        saveRoamingSetting(false);
    }

    /**
     * Only VIPs enable roaming directly. The pay dialog's success callback only calls
     * refreshFilters and does not save the setting itself.
     */
    public void onRoam3MonthClicked() {
        if (SummerApplication.getInstance().getCurrentUser().isVip()) {
            saveRoamingSetting(true);
        } else {
            PayDialogFragment.startSelf(getFragmentManager(), 0, "roam_chat_messages_record", new PayResultListener() {
                @Override
                public void onSuccess() {
                    refreshFilters();
                }
            });
        }
    }

    /**
     * Sets only message_roaming on a fresh request; the other fields stay at their defaults.
     */
    private void saveRoamingSetting(boolean on) {
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.message_roaming = on;
        // The loading dialog is hidden on both the success and the error path.
        showLoadingDialog();
        UpdateUserInfoUseCase useCase = new UpdateUserInfoUseCase(new UserRepo());
        useCase.execute(req, new UseCase.UseCaseCallback<cn.galtalor.summer.base.presentation.model.User>() {
            @Override
            public void onSuccess(cn.galtalor.summer.base.presentation.model.User t) {
                hideLoadingDialog();
                // Replacing the app-wide user first ensures refreshFilters reads the values the
                // server returned.
                SummerApplication.getInstance().setUser(t);
                refreshFilters();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                ToastUtils.show(codeMessageResp);
            }

        });
    }
}
