/*
 * A dialog with confirm and cancel actions that reports the user's choice to a listener. Its
 * buttons are wired by the ButterKnife binding class, which calls onConfirm or onCancel. Each
 * action dismisses the dialog before notifying the listener.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class PhotoWallDialogFragment extends BaseDialogFragment {


    /**
     * May be null, and both callbacks check for that. It is held only in memory, so a fragment
     * recreated from saved state has no listener.
     */
    private ConfirmListener confirmListener;


    public static PhotoWallDialogFragment newInstance(ConfirmListener confirmListener){
        PhotoWallDialogFragment fragment = new PhotoWallDialogFragment();
        fragment.setConfirmCallback(confirmListener);
        return fragment;
    }

    public void setConfirmCallback(ConfirmListener confirmListener){
        this.confirmListener = confirmListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and applies the Holo light minimum-width dialog theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent window background leaves only the inflated layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_photo_wall, container, false);
        // Attaches the debounced click listeners for the confirm and cancel views to this
        // fragment's methods.
        ButterKnife.bind(this, view);
        return view;
    }

    public void onConfirm(){
        // Dismisses first, then notifies, so the listener runs after the dialog has been told to
        // close.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    public void onCancel(){
        // Same order as onConfirm: dismiss, then notify only if a listener is set.
        dismiss();
        if(confirmListener != null){
            confirmListener.onCancel();
        }
    }


    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
