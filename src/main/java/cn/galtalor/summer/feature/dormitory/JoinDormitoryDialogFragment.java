/*
 * Dialog that asks for an invite code and uses it to join a dormitory. onCreateView binds the
 * layout through ButterKnife, which fills codeET and wires the confirm and cancel buttons to
 * onConfirm and onCancel. onConfirm checks the code and runs JoinDormitoryUseCase against a new
 * CommonRepo. On success it closes the dialog and hands the returned DormitoryInfo to the
 * ConfirmListener; on failure the dialog stays open. The caller must set the listener through
 * setConfirmListener before a button is pressed, or the results are not delivered.
 */
package cn.galtalor.summer.feature.dormitory;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.dormitory.domain.JoinDormitoryUseCase;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfo;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ToastUtils;

public class JoinDormitoryDialogFragment extends BaseDialogFragment {

    /**
     * Receives either the join result or the cancel. It may be null, and every use checks for that
     * first.
     */
    private ConfirmListener mConfirmListener;

    public void setConfirmListener(
            ConfirmListener mConfirmListener) {
        this.mConfirmListener = mConfirmListener;
    }

    public static JoinDormitoryDialogFragment newInstance() {
        JoinDormitoryDialogFragment fragment = new JoinDormitoryDialogFragment();
        return fragment;
    }

    /**
     * Filled by the ButterKnife binding from R.id.code_et. It is null before onCreateView and
     * again after unbind.
     */
    EditText codeET;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NO_TITLE, theme = 0;
        theme = android.R.style.Theme_Holo_Light_Dialog_MinWidth;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A ColorDrawable of 0 is fully transparent, so the layout's own background shows instead
        // of the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_join_dormitory, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onConfirm() {
        String code = codeET.getText().toString().trim();
        // Input that is only whitespace trims to empty, so it is rejected here with a toast and no
        // request is sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入邀请码");
            return;
        }
        ThrdStatisticsAPI.submitLog("ev_dorm_checkin_join_dorm_confirm");
        JoinDormitoryUseCase joinUseCase = new JoinDormitoryUseCase(new CommonRepo());
        joinUseCase.execute(new StringReq(code, null), new UseCase.UseCaseCallback<DormitoryInfo>() {
            @Override
            public void onSuccess(DormitoryInfo t) {
                dismiss();
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm(t);
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp.getMessage());
            }
        });

    }

    public void onCancel() {
        dismiss();
        if (mConfirmListener != null) {
            mConfirmListener.onCancel();
        }
    }

    public interface ConfirmListener {
        void onConfirm(DormitoryInfo dormitoryInfo);

        void onCancel();
    }

}
