/*
 * Confirm/cancel dialog for inviting a member to a lover zone; it makes no request of its own.
 * Confirm only forwards to the listener and leaves the dialog open, so the listener decides when
 * to close it. Cancel dismisses and then notifies. ButterKnife binds the message label and both
 * buttons in onCreateView.
 */
package cn.galtalor.summer.feature.loverzone;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class InviteLoverZoneMemberDialogFragment extends BaseDialogFragment {

    /**
     * Bound by ButterKnife in onCreateView; nothing in this class writes to it.
     */
    TextView messageTV;

    private ConfirmListener mConfirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.mConfirmListener = confirmListener;
    }

    public static InviteLoverZoneMemberDialogFragment newInstance(){
        InviteLoverZoneMemberDialogFragment fragment = new InviteLoverZoneMemberDialogFragment();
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
        View v = inflater.inflate(R.layout.dialog_invite_lover_zone_member, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Unlike onCancel, this does not dismiss; the dialog stays up until someone else closes it.
     */
    public void onConfirm() {
        if (mConfirmListener != null) {
            mConfirmListener.onConfirm();
        }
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
        void onConfirm();
        void onCancel();
    }

}
