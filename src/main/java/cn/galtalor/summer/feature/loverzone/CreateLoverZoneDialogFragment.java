/*
 * Dialog that gathers a zone name and a relationship start date, then asks CreateLoverZoneUseCase
 * to create a lover zone. Tapping the start-time label opens a date picker. The picker opens on
 * the last picked date, or on today if none was picked, and the chosen date is kept in three
 * fields and shown on the label. Confirm checks both texts, raises a busy flag and sends the name
 * and the label text in a StringReq. Success dismisses the dialog and passes the LoverZoneInfo to
 * the listener; an error shows its message. The click handlers use views that ButterKnife binds in
 * onCreateView, so the view must exist before any handler runs.
 */
package cn.galtalor.summer.feature.loverzone;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.DatePickerDialogFragment;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.loverzone.domain.CreateLoverZoneUseCase;
import cn.galtalor.summer.feature.loverzone.model.LoverZoneInfo;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ToastUtils;

import java.util.Date;

public class CreateLoverZoneDialogFragment extends BaseDialogFragment {

    /**
     * Filled in by ButterKnife.bind in onCreateView; null before that and again after unbinding.
     */
    EditText nameET;
    TextView startTimeTV;

    /**
     * Optional; every use is null-checked, so without a listener the dialog simply closes.
     */
    private ConfirmListener mConfirmListener;

    /**
     * Last date chosen in the picker; all three start at 0, and onStartTimeClicked treats any
     * non-positive value as no date picked yet.
     */
    private int mPickedYear;
    private int mPickedMonth;
    private int mPickedDay;
    /**
     * True while a create request is in flight, so extra confirm taps return at once; cleared on
     * both success and error.
     */
    private boolean isWaitForResponse = false;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.mConfirmListener = confirmListener;
    }

    public static CreateLoverZoneDialogFragment newInstance(){
        CreateLoverZoneDialogFragment fragment = new CreateLoverZoneDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE,android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colour 0 gives a transparent window background, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(R.layout.dialog_create_lover_zone, container, false);
        // Binds nameET, startTimeTV and the three click handlers; it must run before any handler
        // can be used.
        ButterKnife.bind(this, v);
        return v;
    }

    public void onStartTimeClicked() {
        DatePickerDialogFragment df;
        int[] dateArr;
        // Reopening the picker shows the earlier choice only if all three stored parts are
        // positive; otherwise it falls back to today.
        if (mPickedYear > 0 && mPickedMonth > 0 && mPickedDay > 0) {
            df = DatePickerDialogFragment.newInstance(mPickedYear, mPickedMonth, mPickedDay);
        } else {
            // DateUtils splits today into an array read as year, month, day, in the order
            // newInstance expects.
            dateArr = DateUtils.getDateArr(new Date());
            df = DatePickerDialogFragment.newInstance(dateArr[0], dateArr[1], dateArr[2]);
        }
        // The callback updates the stored parts and the label together; onConfirm sends the label
        // text, not the stored numbers.
        df.setOnDatePickedListener((year, monthOfYear, dayOfMonth) -> {
                mPickedYear = year;
                mPickedMonth = monthOfYear;
                mPickedDay = dayOfMonth;
                startTimeTV.setText(DateUtils.getDateStr(year, monthOfYear, dayOfMonth));
        });
        df.show(getFragmentManager(), "date_picker");
    }

    public void onConfirm() {
        if (isWaitForResponse) {
            return;
        }
        // Trimmed first, so a name made only of spaces counts as empty.
        String name = nameET.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("空间名称不能为空");
            return;
        }
        // The start date is read back from the label as DateUtils.getDateStr formatted it, and
        // that text is what the request carries.
        String startTime = startTimeTV.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.show("你还未设置情侣关系开始时间");
            return;
        }
        // Set only after both checks pass, so a failed check leaves confirm usable.
        isWaitForResponse = true;
        // The name goes in the first slot of StringReq and the start-date text in the second.
        new CreateLoverZoneUseCase(new CommonRepo())
                .execute(new StringReq(name, startTime), new UseCase.UseCaseCallback<LoverZoneInfo>() {
                    @Override
                    public void onSuccess(LoverZoneInfo response) {
                        // Dismiss first (the answer may come after the activity saved its state),
                        // then hand the created zone to the listener.
                        dismissAllowingStateLoss();
                        if (mConfirmListener != null) {
                            mConfirmListener.onConfirm(response);
                        }
                        isWaitForResponse = false;
                    }

                    @Override
                    public void onError(CodeMessageResp e) {
                        ToastUtils.show(e.getMessage());
                        isWaitForResponse = false;
                    }
                });
    }

    /**
     * Dismisses before notifying, so the listener runs while the dialog is already closing.
     */
    public void onCancel() {
            dismiss();
            if (mConfirmListener != null) {
                mConfirmListener.onCancel();
            }
    }

    public interface ConfirmListener {
        void onConfirm(LoverZoneInfo loverZoneInfo);
        void onCancel();
    }

}
