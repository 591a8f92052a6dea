/*
 * A dialog that asks whether a self-study goal was met, for a score and for a self review, then
 * hands the three values to a listener once they pass validation. The caller supplies the listener
 * through setListener. Confirming without a listener still dismisses the dialog.
 */
package cn.galtalor.summer.feature.studyhall;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class FinishSelfStudyDialogFragment extends BaseDialogFragment {


    RadioButton failRB;
    RadioButton successRB;
    EditText scoreET;
    EditText descET;

    FinishSelfStudyDialogListener mListener;

    public static FinishSelfStudyDialogFragment newInstance() {
        FinishSelfStudyDialogFragment fragment = new FinishSelfStudyDialogFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout's own background define the
        // look of the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = inflater.inflate(R.layout.dialog_finish_self_study, container, false);
        // Fills the four view fields and wires the confirm click through
        // FinishSelfStudyDialogFragment_ViewBinding.
        ButterKnife.bind(this, root);
        return root;
    }

    public void onConfirmClicked() {
        if (!failRB.isChecked() && !successRB.isChecked()) {
            Toast.makeText(getContext(), "请选择是否完成目标", Toast.LENGTH_SHORT).show();
            return;
        }
        // The check above ensures one button is checked, so anything other than fail maps to done.
        String  status = failRB.isChecked() ? "undone" : "done";
        // -1 remains when the text is empty or not an integer, and it fails the range check below.
        // Such input gets the same toast as an out-of-range score: "abc" and "150" both stop here,
        // while "0" and "100" pass.
        int score = -1;
        try {
            score = Integer.parseInt(scoreET.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(scoreET.getText().toString()) || score < 0 || score > 100) {
            Toast.makeText(getContext(), "评分范围0-100", Toast.LENGTH_SHORT).show();
            return;
        }
        String desc = descET.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            Toast.makeText(getContext(), "请输入自我评价", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mListener != null) {
            mListener.onConfirm(status, score, desc);
        }
        // dismissAllowingStateLoss also closes the dialog when its state has already been saved.
        dismissAllowingStateLoss();
    }

    public interface FinishSelfStudyDialogListener {
        void onConfirm(String status, int score, String desc);
    }

    public void setListener(FinishSelfStudyDialogListener listener) {
        this.mListener = listener;
    }
}
