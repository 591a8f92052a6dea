/*
 * Shows a centered spinner with an optional line of text, as a dialog fragment whose view is built
 * in code. mShowing marks a show that was started but may not be added yet, so repeated show calls
 * on one instance only swap the text. Every dismiss path resets mShowing so that the next show
 * really displays the dialog. Text given before the view exists waits in mMessage until
 * onCreateView builds the TextView.
 */
package cn.galtalor.summer.common;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.galtalor.summer.util.UnitUtils;

/**
 * 加载中对话框。可反复 show 同一个实例：已显示时只更新文字(如上传进度)。
 * 参数 "can_cancel"(默认 true) 决定能否点返回/外部取消。
 */
public class LoadingDialogFragment extends DialogFragment {

    private String mMessage;
    private TextView mMessageTV;
    /**
     * True from a successful super.show until dismiss, dismissAllowingStateLoss or onDismiss
     * resets it.
     */
    private boolean mShowing;

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the dialog stays cancelable; only an explicit can_cancel of false
        // blocks the back press and touches outside the dialog.
        boolean canCancel = getArguments() == null || getArguments().getBoolean("can_cancel", true);
        setCancelable(canCancel);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title and the window's default background, so only the rounded translucent
        // panel built below is visible.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = UnitUtils.dip2px(20);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(UnitUtils.dip2px(100));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(UnitUtils.dip2px(8));
        layout.setBackground(bg);

        layout.addView(new ProgressBar(inflater.getContext()));
        mMessageTV = new TextView(inflater.getContext());
        mMessageTV.setTextColor(Color.WHITE);
        mMessageTV.setGravity(Gravity.CENTER);
        mMessageTV.setPadding(0, UnitUtils.dip2px(10), 0, 0);
        layout.addView(mMessageTV);
        // Applies any message passed to show before the view existed; a null or empty message
        // hides the TextView instead.
        refreshMessage();
        return layout;
    }

    @Override
    public void dismissAllowingStateLoss() {
        mShowing = false;
        // Once its screen is destroyed the dialog is gone with it and has no manager to remove it from.
        if (getFragmentManager() == null) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        mShowing = false;
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mShowing = false;
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference makes refreshMessage do nothing until the next onCreateView,
        // while mMessage is kept.
        mMessageTV = null;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A plain show passes null, so showing an instance again this way clears any earlier text.
        show(manager, tag, null);
    }

    /**
     * 显示并设置文字，null 表示不显示文字。
     */
    public void show(FragmentManager manager, String tag, String message) {
        mMessage = message;
        // isAdded is false while the show still waits in the manager's queue: a second show then
        // only updates the text.
        if (isAdded() || mShowing) {
            refreshMessage();
            return;
        }
        // Skips showing once the manager has saved its state, since a fragment commit then would
        // throw; the message is still stored.
        if (manager == null || manager.isStateSaved()) {
            return;
        }
        try {
            super.show(manager, tag);
            mShowing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshMessage() {
        if (mMessageTV != null) {
            mMessageTV.setText(mMessage);
            mMessageTV.setVisibility(TextUtils.isEmpty(mMessage) ? View.GONE : View.VISIBLE);
        }
    }
}
