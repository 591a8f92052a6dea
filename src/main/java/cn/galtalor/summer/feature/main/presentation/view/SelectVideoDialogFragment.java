/*
 * Shows a small dialog offering two ways to get a video, picking an existing one or recording one,
 * and reports the choice through an optional listener. The binding class calls localVideoSelected
 * or recordVideoSelected on tap. Each handler dismisses the dialog first and then notifies the
 * listener set by setListener.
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

public class SelectVideoDialogFragment extends BaseDialogFragment {
    /**
     * May stay null; both handlers check it before calling.
     */
    SelectVideoDialogListener mListener;

    public static SelectVideoDialogFragment newInstance() {
        return new SelectVideoDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, using the Holo light minimum-width dialog theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_select_video, container, false);
        // Binding attaches the two option views' click handlers to this dialog.
        ButterKnife.bind(this, view);
        return view;
    }

    public void localVideoSelected() {
        // dismissAllowingStateLoss still dismisses after the host has saved its state, where plain
        // dismiss would throw.
        dismissAllowingStateLoss();
        if (mListener != null)
            mListener.onLocalVideoSelected();
    }

    public void recordVideoSelected() {
        dismissAllowingStateLoss();
        if (mListener != null)
            mListener.onRecordVideoSelected();
    }

    public void setListener(SelectVideoDialogListener listener) {
        mListener = listener;
    }

    public interface SelectVideoDialogListener {
        void onLocalVideoSelected();

        void onRecordVideoSelected();
    }
}
