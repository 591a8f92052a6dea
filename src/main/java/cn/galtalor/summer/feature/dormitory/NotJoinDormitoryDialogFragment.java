/*
 * Dialog with two choices that reports to ConfirmListener as onCreate and onJoin. The binding
 * routes the confirm and cancel buttons to onConfirm and onCancel, which call onCreate and onJoin
 * respectively. Any other way of closing the dialog reaches onDismiss, which reports it as
 * onCancel.
 */
package cn.galtalor.summer.feature.dormitory;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class NotJoinDormitoryDialogFragment extends BaseDialogFragment {

    private ConfirmListener mConfirmListener;

    public void setConfirmListener(
            ConfirmListener mConfirmListener) {
        this.mConfirmListener = mConfirmListener;
    }

    public static NotJoinDormitoryDialogFragment newInstance() {
        NotJoinDormitoryDialogFragment fragment = new NotJoinDormitoryDialogFragment();
        return fragment;
    }

    TextView messageTV;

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
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_not_join_dormitory, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Either button sets this before calling dismiss, so onDismiss can tell a button choice from a
     * plain close. Without it, a button choice would also fire onCancel.
     */
    boolean btnClicked = false;

    public void onConfirm() {
        btnClicked = true;
        dismiss();
        if (mConfirmListener != null) {
            mConfirmListener.onCreate();
        }
    }

    /**
     * The cancel button reports onJoin, not onCancel. The listener's onCancel is kept for closes
     * that come without a button.
     */
    public void onCancel() {
        btnClicked = true;
        dismiss();
        if (mConfirmListener != null) {
            mConfirmListener.onJoin();
        }
    }

    /**
     * called when the dialog is dismissed.
     *
     * @param dialog The dialog that was dismissed will be passed into the
     *               method.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires only when neither button was used, for example after a back press, and only if a
        // listener is set.
        if (!btnClicked && mConfirmListener != null) {
            mConfirmListener.onCancel();
        }
    }

    public interface ConfirmListener {
        void onJoin();

        void onCreate();

        void onCancel();
    }

}
