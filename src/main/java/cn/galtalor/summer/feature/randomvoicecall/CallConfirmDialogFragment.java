/*
 * Dialog that lets the user choose between a voice call and a video call and reports the choice to
 * a ConfirmListener. The listener is passed in through newInstance and held in a plain field, not
 * in the arguments bundle. onCreateView inflates and binds the layout, which wires the close,
 * voice and video views to onClose, voiceCall and videoCall, and each of these dismisses the
 * dialog.
 */
package cn.galtalor.summer.feature.randomvoicecall;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class CallConfirmDialogFragment extends BaseDialogFragment {


    private ConfirmListener listener;

    public CallConfirmDialogFragment() {
    }

    public static CallConfirmDialogFragment newInstance(ConfirmListener listener) {
        CallConfirmDialogFragment f = new CallConfirmDialogFragment();
        f.setListener(listener);
        return f;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window background is made transparent so only the inflated layout's own drawing
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_call_confirm, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onClose(){
        dismiss();
    }

    public void voiceCall(){
        // A missing listener is tolerated: the dialog still dismisses, so choosing a call type
        // then only closes it.
        if(listener != null){
            listener.voiceCall();
        }
        dismiss();
    }

    public void videoCall(){
        if(listener != null){
            listener.videoCall();
        }
        dismiss();
    }

    public interface ConfirmListener {
        void voiceCall();

        void videoCall();
    }
}
