/*
 * Collects a score and a comment for a pass or fail decision and reports them through
 * GradeDialogListener. The mode comes from the arguments in onCreate. onViewCreated sets the score
 * hint and the button label for that mode, and the confirm click checks the score against the
 * mode's range before calling onGrade and dismissing. ButterKnife.bind in onCreateView fills the
 * view fields, and it has to run before onViewCreated uses them.
 */
package cn.galtalor.summer.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.util.ToastUtils;

public class GradeDialogFragment extends BaseDialogFragment {
    public static final String args_oper = "oper";

    /**
     * Mode values for newInstance: pass accepts scores of 60 to 100, and fail accepts 0 to 59.
     */
    public static final int oper_pass = 1;
    public static final int oper_fail = 0;


    int mOper;
    GradeDialogListener gradeDialogListener;

    /**
     * Assigned by the binding class, which is in the same package, so these fields cannot be
     * private.
     */
    @BindView(R.id.grade_score_tv)
    TextView scoreTV;
    @BindView(R.id.grade_comment_tv)
    TextView commentTV;
    @BindView(R.id.grade_confirm_tv)
    TextView confirmTV;

    public static GradeDialogFragment newInstance(int oper){
        GradeDialogFragment df = new GradeDialogFragment();
        Bundle args = new Bundle();
        args.putInt(args_oper, oper);
        df.setArguments(args);
        return df;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
        mOper = getArguments().getInt(args_oper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_grade, container, false);
        // Assigns the three view fields and the confirm click handler; the returned Unbinder is
        // not kept.
        ButterKnife.bind(this, view);
        return  view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mOper == oper_fail) {
            scoreTV.setHint("1-59");
            confirmTV.setText("确认挂科");
        } else {
            scoreTV.setHint("60-100");
            confirmTV.setText("确认通过");
        }
    }

    @OnClick(R.id.grade_confirm_tv)
    public void onConfirmTvClicked() {
        String scoreStr = scoreTV.getText().toString();
        // Empty input shows an error toast and leaves the dialog open.
        if (TextUtils.isEmpty(scoreStr)) {
            ToastUtils.showErrorMsg(getContext(), "请输入分数");
            return;
        }
        int score = Integer.parseInt(scoreStr);
        // Range check by mode, with both ends inclusive: in pass mode 75 is accepted and 59 is
        // rejected; in fail mode 59 is accepted and 60 is rejected. A rejected score shows a toast
        // and leaves the dialog open.
        if (mOper == oper_pass) {
            if (score < 60 || score > 100) {
                Toast.makeText(getContext(), "分数需在60 - 100", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if (score > 59 || score < 0) {
                Toast.makeText(getContext(), "分数需在0 - 59", Toast.LENGTH_LONG).show();
                return;
            }
        }
        String comment = commentTV.getText().toString();
        // The listener runs before dismiss; without a listener, a valid score just closes the
        // dialog.
        if (gradeDialogListener != null) {
            gradeDialogListener.onGrade(score, comment);
        }
        dismiss();
    }

    public void setGradeDialogListener(GradeDialogListener gradeDialogListener) {
        this.gradeDialogListener = gradeDialogListener;
    }

    public interface GradeDialogListener {
        void onGrade(int score, String comment);
    }
}
