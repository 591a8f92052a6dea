/*
 * Dialog shown for a game invitation described by an InviteGameEvent, which is passed through the
 * arguments bundle under "data". onCreateView binds the layout, reads the event back and builds
 * the message text around its name. Confirming dismisses the dialog and, when the event has a url,
 * opens it in CommonWebActivity and then notifies the optional ConfirmListener. Cancelling only
 * dismisses.
 */
package cn.galtalor.summer.feature.randomvoicecall;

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
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.feature.randomvoicecall.model.InviteGameEvent;

public class GameInvitedDialogFragment extends BaseDialogFragment{
    /**
     * Assigned by the view binding during ButterKnife.bind in onCreateView, so it can only be used
     * after that call.
     */
    TextView messageTV;
    private InviteGameEvent data;
    private ConfirmListener mConfirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    public static GameInvitedDialogFragment newInstance(InviteGameEvent data) {
        GameInvitedDialogFragment f = new GameInvitedDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_receive_game_invitation, container, false);
        ButterKnife.bind(this, view);

        data = (InviteGameEvent) getArguments().getSerializable("data");
        // With a null event or an empty name, the layout's default message text stays.
        if(data != null && !TextUtils.isEmpty(data.name)){
            messageTV.setText("对方邀请你一起去玩" + data.name + "，你是否同意？");
        }

        return view;
    }


    public void onConfirm(){
        dismiss();
        if(data == null){
            return;
        }
        // An empty url skips both the web page and the listener, so the listener only hears about
        // invitations that actually opened a page.
        if(!TextUtils.isEmpty(data.url)){
            CommonWebActivity.startSelf(getContext(), data.url);
            if(mConfirmListener != null){
                mConfirmListener.onConfirm();
            }
        }
    }

    public void onCancel(){
        dismiss();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
