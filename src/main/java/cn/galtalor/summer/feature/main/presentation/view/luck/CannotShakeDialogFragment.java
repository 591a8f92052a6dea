/*
 * Tells the user that the daily shake limit has been reached and closes from its confirm button.
 * The limit is read from AppConfigCenter each time the view is built. Callers can check
 * isShowing() before calling show() again, which avoids stacking a second copy of the dialog.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.common.AppConfigCenter;

/**
 * Dialog shown once the daily shake limit is reached. The isShowing flag changes only through this
 * class's show(), dismiss() and onDismiss().
 */
public class CannotShakeDialogFragment extends BaseDialogFragment {
    private boolean isShowing = false;

    @BindView(R.id.content_tv)
    TextView contentTV;

    public CannotShakeDialogFragment() {

    }

    public static CannotShakeDialogFragment newInstance() {

        return new CannotShakeDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, or the no-title theme does
        // not apply.
        setStyle(STYLE_NO_TITLE,
                android.R.style.Theme_Holo_Light_Dialog_MinWidth);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A color of 0 makes the window background fully transparent, so only the inflated
        // layout's own background is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View view = inflater.inflate(R.layout.dialog_can_not_shake,
                container, false);
        ButterKnife.bind(this, view);
        contentTV.setText("每天只能摇" + AppConfigCenter.getInstance().getMaxShakeTimes() + "次，明天再来试试吧~");
        return view;
    }

    @Override
    public void dismiss() {
        // Dismissing with state loss allowed means a dismiss that comes after the host has saved
        // its state does not throw.
        super.dismissAllowingStateLoss();
        isShowing = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This also clears the flag when the dialog closes without dismiss(), for example through
        // the back key.
        isShowing = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        isShowing = true;
    }

    public boolean isShowing() {
        return this.isShowing;
    }

    @OnClick(R.id.confirm_btn)
    public void confirm() {
        dismiss();
    }
}
