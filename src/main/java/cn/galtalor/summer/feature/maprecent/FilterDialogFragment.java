/*
 * Shows a gender-filter dialog whose four click targets are wired by
 * FilterDialogFragment_ViewBinding after onCreateView binds them. Each choice method passes a code
 * to the ConfirmListener (2, 1 or 0) or reports exit, then dismisses the dialog. The listener is
 * supplied through newInstance or setListener.
 */
package cn.galtalor.summer.feature.maprecent;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class FilterDialogFragment extends BaseDialogFragment {

    /**
     * Held only in this field, not in the arguments. An instance made without newInstance or
     * setListener has no listener, and its choice methods then only dismiss.
     */
    private ConfirmListener listener;

    public static FilterDialogFragment newInstance(ConfirmListener listener){
        FilterDialogFragment dialogFragment = new FilterDialogFragment();
        dialogFragment.setListener(listener);
        return dialogFragment;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the platform Holo light minimum-width dialog theme with no title bar.
        this.setStyle(STYLE_NO_TITLE,
                android.R.style.Theme_Holo_Light_Dialog_MinWidth);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A ColorDrawable with value 0 is fully transparent, so only the inflated layout is
        // visible, not the window's default frame.
        this.getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(0));

        View root = inflater
                .inflate(R.layout.dialog_nearby_active_user_filter, container,
                        false);
        ButterKnife.bind(this, root);

        return root;
    }

    // gender 2: girl
    public void onlyGirl(){
        if(listener != null){
            listener.onFilter(2);
        }
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    // gender 1: boy
    public void onlyBoy(){
        if(listener != null){
            listener.onFilter(1);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Sends 0, the code used here for showing both genders.
     */
    public void all(){
        if(listener != null){
            listener.onFilter(0);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Sends no gender code; the listener gets onExit instead.
     */
    public void exit(){
        if(listener != null){
            listener.onExit();
        }
        dismissAllowingStateLoss();
    }

    public interface ConfirmListener {

        void onFilter(int gender);

        void onExit();
    }
}
