/*
 * Confirmation dialog with a message and confirm and cancel actions, whose results go to an
 * OnConfirmListener. The texts come from the layout unless the fragment's arguments carry
 * non-empty message or confirmText strings. newInstance sets only the callback, so callers who
 * want custom text must set those arguments themselves. Either button dismisses the dialog,
 * allowing state loss, before notifying the callback.
 */
package cn.galtalor.summer.feature.vip;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class ExitTipsDialogFragment extends BaseDialogFragment {

    @BindView(R.id.message_tv)
    TextView messageTV;
    @BindView(R.id.confirm_tv)
    TextView confirmTV;

    private OnConfirmListener confirmCallback;

    public static ExitTipsDialogFragment newInstance(OnConfirmListener confirmListener) {
        ExitTipsDialogFragment fragment = new ExitTipsDialogFragment();
        fragment.setConfirmCallback(confirmListener);
        return fragment;
    }

    public void setConfirmCallback(OnConfirmListener confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.dialog_vip_exit_tips, container, false);
        ButterKnife.bind(this, view);

        // Absent arguments or empty values keep the layout's default text rather than blanking it.
        if (getArguments() != null) {
            String message = getArguments().getString("message");
            String confirmText = getArguments().getString("confirmText");
            if (! TextUtils.isEmpty(message)) {
                messageTV.setText(message);
            }
            if (! TextUtils.isEmpty(confirmText)) {
                confirmTV.setText(confirmText);
            }
        }

        return view;
    }

    @OnClick(R.id.confirm_tv)
    public void onConfirm() {
        // dismissAllowingStateLoss lets a click close the dialog even after the host's state has
        // been saved, where plain dismiss would throw.
        dismissAllowingStateLoss();
        // With a null callback, both buttons only close the dialog.
        if (confirmCallback != null) {
            confirmCallback.confirm();
        }
    }

    @OnClick(R.id.cancel_tv)
    public void onCancel() {
        dismissAllowingStateLoss();
        if (confirmCallback != null) {
            confirmCallback.cancel();
        }
    }

    public interface OnConfirmListener {
        void confirm();
        void cancel();
    }
}
