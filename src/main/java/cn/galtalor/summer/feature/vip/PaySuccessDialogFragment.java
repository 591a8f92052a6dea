/*
 * Shows a fixed confirmation dialog with a transparent window background and no title. It cannot
 * be cancelled, so it closes through onConfirm, which PaySuccessDialogFragment_ViewBinding wires
 * to the confirm button.
 */
package cn.galtalor.summer.feature.vip;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class PaySuccessDialogFragment extends BaseDialogFragment {
    public static PaySuccessDialogFragment newInstance() {
        return new PaySuccessDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog exists, just as in PayDialogFragment.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_pay_success, container, false);
        ButterKnife.bind(this, view);
        // Back presses and taps outside the dialog no longer dismiss it.
        setCancelable(false);
        return view;
    }

    public void onConfirm() {
        // Closes the dialog even if the fragment state has already been saved.
        dismissAllowingStateLoss();
    }
}
