/*
 * Builds a bottom-anchored, screen-wide dialog with two non-looping picker wheels, one for the
 * enrollment year and one for the education level, preselected from the constructor arguments. The
 * constructor creates the dialog before it looks up the pickers inside the dialog's content view,
 * so initView depends on initDialog having run first. On confirm, the two selected labels are
 * turned back into a year number and an education id and passed to the OnConfirmListener before
 * the dialog closes; cancel only dismisses. show() attaches fresh select listeners to both pickers
 * each time before displaying.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.third.timeselector.Utils.ScreenUtil;
import cn.galtalor.summer.third.timeselector.view.PickerView;
import cn.galtalor.summer.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class DegreeSelector {

    private Dialog seletorDialog;

    private Context context;
    private OnConfirmListener listener;


    public DegreeSelector(Context context, OnConfirmListener listener, int enrollYear, int educationId) {
        this.context = context;
        this.listener = listener;
        initDialog();
        initView(enrollYear, educationId);
    }

    /**
     * Receives the year as a plain number with the label suffix removed, and the education id that
     * Const looks up from the selected label.
     */
    public interface OnConfirmListener {
        void confirm(int enrollYear, int educationId);
    }

    public void show() {
        addListener();
        seletorDialog.show();
    }

    private PickerView enrollPV;
    private PickerView degreePV;

    private void initDialog() {
        // The null check makes a repeated call a no-op, so the dialog and its window settings are
        // created once per selector.
        if (seletorDialog == null) {
            seletorDialog = new Dialog(context, R.style.TimeSelectorDialog);
            seletorDialog.setCancelable(true);
            seletorDialog.setCanceledOnTouchOutside(true);
            // The title feature must be requested before setContentView, because Android rejects
            // window feature requests once content has been set.
            seletorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            seletorDialog.setContentView(R.layout.dialog_degree_selector);

            Window window = seletorDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtil.getInstance(context).getScreenWidth();// 设置宽度
            window.setAttributes(lp);
        }
    }

    private void initView(int enrollYear, int educationId) {
        enrollPV = (PickerView) seletorDialog.findViewById(R.id.enroll_pv);
        enrollPV.setIsLoop(false);
        degreePV = (PickerView) seletorDialog.findViewById(R.id.degree_pv);
        degreePV.setIsLoop(false);

        seletorDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seletorDialog.dismiss();
            }
        });
        seletorDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Parsing requires each year label to be digits followed by 级: stripping the
                    // suffix from 2018级 gives 2018. A label without a number would throw
                    // NumberFormatException.
                    listener.confirm(Integer.parseInt(enrollPV.getSelected().replace("级", "")), Const.getEducationIdByName(degreePV.getSelected()));
                }
                seletorDialog.dismiss();
            }
        });


        // Builds the labels by appending 级 to each year string from DateUtils.getEnrolls, which is
        // the same form the confirm handler later strips.
        List<String> enrolls = new ArrayList<>();
        String[] years = DateUtils.getEnrolls();
        for (int i = 0; i< years.length; i++) {
            enrolls.add(years[i] + "级");
        }
        enrollPV.setData(enrolls);
        degreePV.setData(Const.choosingEducations);
        // A positive enrollYear is matched by its label; zero or a negative value selects the
        // first entry instead.
        if (enrollYear > 0) {
            enrollPV.setSelected(enrollYear + "级");
        } else {
            enrollPV.setSelected(0);
        }
        // The stored education is used only when the id is non-negative and its name is one of the
        // choosable entries; otherwise 本科 is preselected.
        if (educationId < 0 || !Const.choosingEducations.contains(Const.getEducationName(educationId))) {
            degreePV.setSelected("本科");
        } else  {
            degreePV.setSelected(Const.getEducationName(educationId));
        }
    }

    private void addListener() {
        enrollPV.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
            }
        });
        degreePV.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
            }
        });
    }
}
