/*
 * Dialog that takes an invitation code and asks JoinLoverZoneUseCase to join the matching lover
 * zone. Confirm rejects an empty code with a toast and otherwise sends the code as the first slot
 * of a StringReq. Success dismisses the dialog and passes the joined LoverZoneInfo to the
 * listener; an error shows the message and keeps the dialog open so the code can be corrected.
 * Cancel dismisses and then notifies the listener.
 */
package cn.galtalor.summer.feature.loverzone;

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
import cn.galtalor.summer.feature.loverzone.domain.JoinLoverZoneUseCase;
import cn.galtalor.summer.feature.loverzone.model.LoverZoneInfo;
import cn.galtalor.summer.util.ToastUtils;

public class JoinLoverZoneDialogFragment extends BaseDialogFragment {

    /**
     * Bound by ButterKnife in onCreateView; null until then and after unbinding.
     */
    EditText codeET;

    /**
     * Optional; every use is null-checked, so without a listener the dialog simply closes.
     */
    private ConfirmListener mConfirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.mConfirmListener = confirmListener;
    }

    public static JoinLoverZoneDialogFragment newInstance(){
        JoinLoverZoneDialogFragment fragment = new JoinLoverZoneDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE,android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colour 0 gives a transparent window background behind the layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(R.layout.dialog_join_lover_zone, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    public void onConfirm() {
        // Trimmed, so an entry made only of spaces is treated as no code.
        String code = codeET.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入邀请码");
            return;
        }
        // The request carries only the code; its second slot is null.
        new JoinLoverZoneUseCase(new CommonRepo())
                .execute(new StringReq(code, null), new UseCase.UseCaseCallback<LoverZoneInfo>() {
                    @Override
                    public void onSuccess(LoverZoneInfo response) {
                        // Dismiss first (the answer may come after the activity saved its state),
                        // then hand the joined zone to the listener.
                        dismissAllowingStateLoss();
                        if (mConfirmListener != null) {
                            mConfirmListener.onConfirm(response);
                        }
                    }

                    // The dialog stays open after an error, so the user can edit the code and try
                    // again.
                    @Override
                    public void onError(CodeMessageResp e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Dismisses before notifying, so the listener runs while the dialog is already closing.
     */
    public void onCancel() {
        dismiss();
        if (mConfirmListener != null) {
            mConfirmListener.onCancel();
        }
    }

    public interface ConfirmListener {
        void onConfirm(LoverZoneInfo loverZoneInfo);
        void onCancel();
    }

}
