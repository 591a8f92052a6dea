/*
 * Wraps the platform DatePickerDialog in a fragment and reports the chosen date through
 * OnDatePickedListener. An optional year, month and day in the arguments set the initial
 * selection; without arguments the picker opens at the defaults. The fragment itself is the
 * dialog's date-set callback, and onDateSet forwards the date to the listener given to
 * setOnDatePickedListener.
 */
package cn.galtalor.summer.common;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import cn.galtalor.summer.base.presentation.BaseDialogFragment;

/**
 * Date picker dialog.
 */
public class DatePickerDialogFragment extends BaseDialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String KEY_YEAR = "key_year";
    private static final String KEY_MONTH = "key_month";
    private static final String KEY_DAY = "key_day";
    private static final int DEFAULT_YEAR = 2000;
    /**
     * The month is zero-based, as the platform picker expects, so 0 is January and 11 is December.
     */
    private static final int DEFAULT_MONTH = 0; // JANUARY
    private static final int DEFAULT_DAY = 1;  // First of month

    private OnDatePickedListener mOnDatePickedListener;

    public static DatePickerDialogFragment newInstance() {
        return new DatePickerDialogFragment();
    }

    /**
     * The month must be zero-based (0 to 11); for example, newInstance(2015, 5, 20) opens on 20
     * June 2015.
     */
    public static DatePickerDialogFragment newInstance(int year, int month, int day) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_YEAR, year);
        args.putInt(KEY_MONTH, month);
        args.putInt(KEY_DAY, day);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerDialog dialog;
        Bundle args = getArguments();
        if (args != null) {
            // Each key falls back to its own default, so a Bundle holding only a year still opens
            // on 1 January of that year.
            int year = args.getInt(KEY_YEAR, DEFAULT_YEAR);
            int month = args.getInt(KEY_MONTH, DEFAULT_MONTH);
            int day = args.getInt(KEY_DAY, DEFAULT_DAY);
            dialog = new DatePickerDialog(getActivity(),
                    AlertDialog.THEME_HOLO_LIGHT, this, year, month, day);
        } else {
            dialog = new DatePickerDialog(getActivity(),
                    AlertDialog.THEME_HOLO_LIGHT, this, DEFAULT_YEAR, DEFAULT_MONTH, DEFAULT_DAY);
        }
        // Caps the selection at the current moment so future dates cannot be picked; the default
        // date lies before that cap.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (mOnDatePickedListener != null) {
            mOnDatePickedListener.onDatePicked(year, monthOfYear, dayOfMonth);
        }
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        mOnDatePickedListener = listener;
    }

    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, int dayOfMonth);
    }

}
