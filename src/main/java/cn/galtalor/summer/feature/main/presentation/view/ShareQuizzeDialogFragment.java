/*
 * Builds a titleless dialog with a transparent window whose confirm and cancel labels call
 * onConfirm and onCancel. Each of those closes the dialog and then tells the listener set through
 * setConfirmListener. The listener is optional, and without one both buttons only close the
 * dialog. It lives in a plain field, so a listener set before showing is not carried over to a
 * recreated instance.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

/**
 * Asks whether to share the marked paper. Confirm shares it, cancel goes on without sharing; the
 * dialog closes before the listener is told.
 */
public class ShareQuizzeDialogFragment extends BaseDialogFragment {

    private OnConfirmListener confirmListener;

    public static ShareQuizzeDialogFragment newInstance() {
        return new ShareQuizzeDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so that the style applies to it.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Colour 0 is fully transparent, so only the layout's own background shows around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_share_quizze, container, false);
        view.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });
        return view;
    }

    public void onConfirm() {
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
        // where plain dismiss would throw.
        dismissAllowingStateLoss();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    public void onCancel() {
        dismissAllowingStateLoss();
        if (confirmListener != null) {
            confirmListener.onCancel();
        }
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
