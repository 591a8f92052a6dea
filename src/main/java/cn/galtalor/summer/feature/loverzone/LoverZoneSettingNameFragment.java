/*
 * Edits a lover zone's name. It prefills an edit field from the "data" argument. When the host
 * activity's submit menu item calls submitName, it sends the trimmed name through
 * UpdateLoverZoneUseCase. On success the returned zone is posted on EventBus, where the settings
 * fragment receives it, and the activity is finished.
 */
package cn.galtalor.summer.feature.loverzone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.loverzone.domain.UpdateLoverZoneUseCase;
import cn.galtalor.summer.feature.loverzone.model.LoverZoneInfo;
import cn.galtalor.summer.feature.loverzone.model.UpdateLoverZoneReq;
import cn.galtalor.summer.util.ToastUtils;

import de.greenrobot.event.EventBus;

public class LoverZoneSettingNameFragment extends BaseLoadFragment {

    private LoverZoneInfo loverZoneInfo;
    EditText nameET;

    public static LoverZoneSettingNameFragment newInstance() {
        return new LoverZoneSettingNameFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_set_lover_zone_name;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        loverZoneInfo = (LoverZoneInfo) getArguments().getSerializable("data");
        nameET.setText(loverZoneInfo.name);
        // Puts the cursor after the last character; for example, a 4-character name places it at
        // index 4.
        nameET.setSelection(loverZoneInfo.name.length());
        // Built from the current zone; submitName overwrites only its name before sending.
        req = new UpdateLoverZoneReq(loverZoneInfo);
    }

    private UpdateLoverZoneReq req;

    public void submitName() {
        // Trimming first means a name made only of spaces becomes empty and is rejected below,
        // without sending a request.
        req.name = nameET.getText().toString().trim();
        if (TextUtils.isEmpty(req.name)) {
            ToastUtils.show("名称不能为空");
            return;
        }
        showLoadingDialog();
        new UpdateLoverZoneUseCase(new CommonRepo()).execute(req, new UseCase.UseCaseCallback<LoverZoneInfo>() {

            @Override
            public void onSuccess(LoverZoneInfo loverZoneInfo) {
                hideLoadingDialog();
                EventBus.getDefault().post(loverZoneInfo);
                // The activity may already be gone when the callback arrives, so it is checked
                // before finish is called.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                ToastUtils.show(error.getMessage());
                hideLoadingDialog();
            }
        });
    }
}
