/*
 * Shows a borderless dialog with a close icon and three actions. Each action forwards to the
 * matching ConfirmListener method, if one is set, and then dismisses the dialog. The listener
 * comes from newInstance or setListener, and clicks reach the handlers through the binding made in
 * onCreateView.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class SecretConfirmDialogFragment extends BaseDialogFragment {
    private ConfirmListener listener;

    public static SecretConfirmDialogFragment newInstance(ConfirmListener listener) {
        SecretConfirmDialogFragment secretConfirmDialogFragment = new SecretConfirmDialogFragment();
        secretConfirmDialogFragment.setListener(listener);
        return secretConfirmDialogFragment;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void sendGift();

        void sendVoiceCall();

        void openInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, using the Holo light minimum-width dialog theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves the inflated layout as the only visible frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = inflater.inflate(R.layout.dialog_secret_confirm, container, false);
        // Binding here attaches the click handlers declared below.
        ButterKnife.bind(this, root);
        return root;
    }

    @OnClick(R.id.close_iv)
    public void onClose() {
        // dismissAllowingStateLoss lets dismissal go ahead even after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.open_info_tv)
    public void onOpenInfo() {
        // The listener runs before dismissal; with no listener the dialog still closes.
        if (listener != null)
            listener.openInfo();
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.send_gift_tv)
    public void onSendGift() {
        if (listener != null)
            listener.sendGift();
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.send_voice_call_tv)
    public void onSendVoiceCall() {
        if (listener != null)
            listener.sendVoiceCall();
        dismissAllowingStateLoss();
    }

}
