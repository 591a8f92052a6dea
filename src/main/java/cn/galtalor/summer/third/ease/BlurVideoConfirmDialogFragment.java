/*
 * Confirmation dialog with confirm and cancel actions. newInstance stores a Runnable, and
 * onCreateView inflates the layout, binds views through ButterKnife and fills in the message and
 * confirm labels from the arguments. The generated binding class routes clicks to onConfirm, which
 * dismisses the dialog and then runs the callback, or to onCancel, which only dismisses it.
 */
package cn.galtalor.summer.third.ease;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class BlurVideoConfirmDialogFragment extends BaseDialogFragment {

    /**
     * Set by the view binding during ButterKnife.bind in onCreateView; null before binding and
     * after unbind.
     */
    TextView messageTV;

    TextView confirmTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a dialog style with no title bar and a light, minimum-width Holo theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout supply its own look instead of
        // the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.dialog_blur_video_call, container, false);
        ButterKnife.bind(this, rootView);
        // Without arguments, or with a missing or empty value, the label keeps the text set in the
        // layout.
        if (getArguments() != null) {
            String message = getArguments().getString("message");
            String confirmText = getArguments().getString("confirmText");
            if (!TextUtils.isEmpty(message)) {
                messageTV.setText(message);
            }
            if (!TextUtils.isEmpty(confirmText)) {
                confirmTV.setText(confirmText);
            }
        }
        return rootView;
    }

    /**
     * May be null; onConfirm then just closes the dialog.
     */
    private Runnable confirmCallback;

    public static BlurVideoConfirmDialogFragment newInstance(Runnable confirmCallback) {
        BlurVideoConfirmDialogFragment fragment = new BlurVideoConfirmDialogFragment();
        fragment.setConfirmCallback(confirmCallback);
        return fragment;
    }

    public void setConfirmCallback(Runnable confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    /**
     * The dismiss allows state loss, so it does not fail after the host's state is saved; the
     * callback runs after the dismiss is requested.
     */
    public void onConfirm() {
        dismissAllowingStateLoss();
        if (confirmCallback != null) {
            confirmCallback.run();
        }
    }

    public void onCancel() {
        dismissAllowingStateLoss();
    }
}
