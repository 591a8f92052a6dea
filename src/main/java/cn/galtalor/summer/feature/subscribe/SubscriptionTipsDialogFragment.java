/*
 * Confirmation dialog with a message and a confirm button whose texts can be overridden. The text
 * overrides travel in the arguments bundle. The confirm callback is kept only in a plain field.
 * onCreateView applies any non-empty overrides on top of the layout's defaults. Tapping confirm
 * reaches onConfirm through the generated click binding.
 */
package cn.galtalor.summer.feature.subscribe;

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

public class SubscriptionTipsDialogFragment extends BaseDialogFragment {

    TextView messageTV;
    TextView confirmTV;

    /**
     * No arguments are set, so the layout's own message and button text stay.
     */
    public static SubscriptionTipsDialogFragment newInstance(Runnable confirmCallback) {
        SubscriptionTipsDialogFragment f = new SubscriptionTipsDialogFragment();
        f.setConfirmCallback(confirmCallback);
        return f;
    }

    /**
     * A null or empty string leaves the matching layout text in place.
     */
    public static SubscriptionTipsDialogFragment newInstance(Runnable confirmCallback, String message, String confirmText) {
        SubscriptionTipsDialogFragment f = new SubscriptionTipsDialogFragment();
        f.setConfirmCallback(confirmCallback);
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("confirmText", confirmText);
        f.setArguments(args);
        return f;
    }

    private Runnable confirmCallback;

    public void setConfirmCallback(Runnable confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the style is in effect before the dialog is built.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background show without the
        // theme's frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_subscription_tips, container, false);
        // Binds the two text views and the confirm click handler through the generated binding.
        ButterKnife.bind(this, view);
        // Arguments are null when the dialog comes from the one-argument factory.
        if (getArguments() != null) {
            String messageArg = getArguments().getString("message");
            String confirmTextArg = getArguments().getString("confirmText");
            if (!TextUtils.isEmpty(messageArg)) messageTV.setText(messageArg);
            if (!TextUtils.isEmpty(confirmTextArg)) confirmTV.setText(confirmTextArg);
        }
        return view;
    }

    /**
     * Dismisses first, then runs the callback; a null callback just closes the dialog.
     */
    public void onConfirm() {
        dismiss();
        if (confirmCallback != null) {
            confirmCallback.run();
        }
    }
}
