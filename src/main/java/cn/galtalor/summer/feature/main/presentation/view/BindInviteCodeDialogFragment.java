/*
 * Dialog for binding an inviter code. When the view is created it pre-fills the field from the
 * clipboard if the trimmed content is a nine-character numeric string. Confirm sends the trimmed
 * code through BindInviterUseCase and hands a successful result to the optional ConfirmListener.
 * Cancel dismisses the dialog and notifies the same listener.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.invitefriends.CommandShareUtil;
import cn.galtalor.summer.feature.invitefriends.domain.BindInviterUseCase;
import cn.galtalor.summer.feature.invitefriends.model.BindResult;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.util.StringVerifyUtils;
import cn.galtalor.summer.util.ToastUtils;

/**
 * 绑定邀请码
 */
public class BindInviteCodeDialogFragment extends BaseDialogFragment {

    @BindView(R.id.code_et)
    EditText codeET;

    /**
     * Optional; every use is null-checked, so the dialog also works with no listener set.
     */
    private ConfirmListener mConfirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    public static BindInviteCodeDialogFragment newInstance() {
        BindInviteCodeDialogFragment fragment = new BindInviteCodeDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout's own drawing visible.
        this.getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_bind_invite_code, container, false);
        ButterKnife.bind(this, view);
        //if clipboard code is numeric and length = 9 , fill it
        String clipboardContent = CommandShareUtil.getClipeBoardContent(getActivity());
        SLog.i("!!!!!!!","clipboardContent="+clipboardContent);
        // Example: " 123456789 " passes (trimmed, nine digits, if isNumeric accepts it) and is set
        // untrimmed, since onConfirm trims later. "12345" is rejected by length.
        if (!TextUtils.isEmpty(clipboardContent) && StringVerifyUtils.isNumeric(clipboardContent.trim()) && clipboardContent.trim().length() == 9) {
            codeET.setText(clipboardContent);
        }
        return view;
    }

    @OnClick(R.id.confirm_tv)
    public void onConfirm() {
        String code = codeET.getText().toString().trim();
        // A blank or whitespace-only entry shows a prompt and sends no request.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入邀请码");
            return;
        }
        new BindInviterUseCase(new UserRepo()).execute(new IdReq(code), new UseCase.UseCaseCallback<BindResult>() {
            @Override
            public void onSuccess(BindResult bindResult) {
                // The dialog is dismissed on any success callback, before the result is inspected.
                dismiss();
                // Only code "201" counts as bound. The listener gets the result, and the clipboard
                // is replaced with empty text so the code is not offered again. Other codes show
                // the server's message, and a null result closes the dialog silently.
                if (bindResult != null && "201".equals(bindResult.code)) {
                    if (mConfirmListener != null) {
                        mConfirmListener.onConfirm(bindResult);
                    }
                    //清除剪切板
                    CommandShareUtil.setTextToClipboard(getActivity(), "Label", "");
                } else if (bindResult != null) {
                    //提示错误
                    ToastUtils.show(bindResult.message);
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                // On error the dialog is not dismissed, so the user can correct the code and
                // retry.
                ToastUtils.show(error.getMessage());
            }
        });
    }

    @OnClick(R.id.cancel_tv)
    public void onCancel() {
        // Dismisses first, then tells the listener, whether or not one is set.
        dismiss();
        if (mConfirmListener != null) {
            mConfirmListener.onCancel();
        }
    }

    public interface ConfirmListener {
        void onConfirm(BindResult bindResult);
        void onCancel();
    }
}
