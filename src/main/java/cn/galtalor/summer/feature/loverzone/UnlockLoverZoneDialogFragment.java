/*
 * Shows a dialog with no title and a transparent window background, and passes clicks on its
 * confirm and cancel views to an optional listener. If no listener is set through
 * setConfirmListener, confirm does nothing and cancel only dismisses. Cancel dismisses before it
 * notifies. Confirm notifies without dismissing, so closing the dialog after a confirm is left to
 * the listener's handler.
 */
package cn.galtalor.summer.feature.loverzone;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class UnlockLoverZoneDialogFragment extends BaseDialogFragment {
    @BindView(R.id.message_tv)
    TextView messageTV;

    /**
     * This can stay null, and both click handlers check it before calling.
     */
    private ConfirmListener mConfirmListener;

    public void setConfirmListener(ConfirmListener l) {
        mConfirmListener = l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, or the style has no effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so getDialog() is usable here.
        // Clearing the window background means only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_unlock_lover_zone, container, false);
        // Binding fills messageTV and attaches the confirm and cancel click handlers for this
        // view.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.confirm_tv)
    public void onConfirm() {
        // Unlike onCancel, this does not call dismiss, so the dialog stays shown after the
        // listener returns unless the listener closes it.
        if (mConfirmListener != null) {
            mConfirmListener.onConfirm();
        }
    }

    @OnClick(R.id.cancel_tv)
    public void onCancel() {
        // Dismissal is requested first, and only then is the listener told.
        dismiss();
        if (mConfirmListener != null) {
            mConfirmListener.onCancel();
        }
    }

    public static UnlockLoverZoneDialogFragment newInstance() {
        return new UnlockLoverZoneDialogFragment();
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

}
