/*
 * Dialog shown when the match countdown expires. Confirm dismisses it and then calls the listener
 * the host set; PretendLoversFragment uses this to restart the countdown. Cancel only dismisses
 * it. Clicks are wired by the binding created through ButterKnife.bind in onCreateView.
 */
package cn.galtalor.summer.feature.pretendlovers;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class PretendLoversMatchFailedDialogFragment extends BaseDialogFragment {
    TextView messageTV;

    /**
     * Kept only in this field, not in arguments or saved state, so a dialog recreated by the
     * system has no listener and confirm then just dismisses.
     */
    private ConfirmListener mConfirmListener;

    /**
     * The dialog is dismissed before the listener runs, so the host can start a new countdown with
     * this dialog already closing.
     */
    public void onConfirm() {
        dismiss();
        if(mConfirmListener != null){
            mConfirmListener.onConfirm();
        }
    }

    public void onCancel(){
        dismiss();
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
    }
    public interface ConfirmListener {
        void onConfirm();
    }

    public static PretendLoversMatchFailedDialogFragment newInstance() {
        PretendLoversMatchFailedDialogFragment fragment = new PretendLoversMatchFailedDialogFragment();
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public PretendLoversMatchFailedDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A title-less dialog using the Holo light min-width dialog theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout visible.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_pretend_lovers_match_failed, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
