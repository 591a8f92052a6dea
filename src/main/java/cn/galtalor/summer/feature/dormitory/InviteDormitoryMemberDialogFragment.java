/*
 * Shows a two-button dialog from the dialog_invite_dormitory_member layout and reports the choice
 * to an optional ConfirmListener. Cancel dismisses the dialog before notifying, while confirm only
 * notifies and leaves closing to the listener.
 */
package cn.galtalor.summer.feature.dormitory;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class InviteDormitoryMemberDialogFragment extends BaseDialogFragment {
    TextView messageTV;
    /**
     * Null until setConfirmListener is called; both handlers check for it before use.
     */
    private ConfirmListener mConfirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.mConfirmListener = confirmListener;
    }

    public static InviteDormitoryMemberDialogFragment newInstance(){
        return new InviteDormitoryMemberDialogFragment();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background shape the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_invite_dormitory_member, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Does not dismiss; the listener must close the dialog if that is wanted.
     */
    public void onConfirm(){
        if(mConfirmListener!=null){
            mConfirmListener.onConfirm();
        }
    }

    public void onCancel(){
        // Dismisses first and then notifies, so the listener runs while the dialog is already
        // closing.
        dismiss();
        if(mConfirmListener!=null){
            mConfirmListener.onCancel();
        }
    }


    public interface ConfirmListener{
        void onConfirm();
        void onCancel();
    }

}
