/*
 * Shows a title-less dialog with confirm and cancel actions over a transparent window, and reports
 * only a confirm to the caller. Clicks reach onConfirm and onCancel through the binding class
 * created in onCreateView. Both dismiss the dialog, and onConfirm then calls the listener set with
 * setOnConfirmListener, if there is one.
 */
package cn.galtalor.summer.feature.main.presentation.view.nearby;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class ConfirmTravelMapDialogFragment extends BaseDialogFragment {

    /**
     * Set only through setOnConfirmListener and not stored in the arguments, so it is held only by
     * this fragment instance.
     */
    private OnConfirmListener mOnConfirmListener;

    public static ConfirmTravelMapDialogFragment newInstance() {
        ConfirmTravelMapDialogFragment fragment = new ConfirmTravelMapDialogFragment();
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        View v = inflater.inflate(R.layout.dialog_travel_map_confirm, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    // Bound to R.id.confirm_tv in ConfirmTravelMapDialogFragment_ViewBinding
    public void onConfirm() {
        // Dismisses before notifying. The state-loss variant still dismisses after the host has
        // saved its state. With no listener set, confirm only closes the dialog.
        dismissAllowingStateLoss();
        if(mOnConfirmListener != null){
            mOnConfirmListener.onConfirm();
        }
    }

    // Bound to R.id.cancel_tv in ConfirmTravelMapDialogFragment_ViewBinding
    public void onCancel(){
       dismissAllowingStateLoss();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener{
        void onConfirm();
    }
}
