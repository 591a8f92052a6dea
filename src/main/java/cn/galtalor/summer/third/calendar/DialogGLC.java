/*
 * Bottom-anchored, screen-wide dialog built entirely in code: a bar with cancel, the two mode
 * labels and confirm sits above three PickerView wheels for year, month and day. The selection
 * lives in mYear, mMonth, mDay and mUseLunar. Choosing a year or month or switching mode stores
 * the value and calls refresh, which rebuilds all three wheels and clamps the day to the month's
 * length; choosing a day only stores it. Confirm packs the fields into a Calendar for the
 * listener, if one is set, and dismisses; initCalendar resets the selection for reuse.
 */
package cn.galtalor.summer.third.calendar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.third.timeselector.Utils.ScreenUtil;
import cn.galtalor.summer.third.timeselector.view.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 公历/农历生日选择框(Gregorian Lunar Calendar)。农历时回调的 Calendar 年月日即所选的农历数字
 * (不含闰月)，由 use_lunar 区分。
 */
public class DialogGLC extends Dialog {

    /**
     * First entry of the year wheel, so a year's wheel index is the year minus 1900.
     */
    private static final int MIN_YEAR = 1900;
    private static final int LUNAR_DAYS = 30;

    private OnDateSelectedListener mListener;
    private boolean mUseLunar;
    private int mYear;
    /**
     * Month is 1-based, 1 to 12, unlike Calendar's 0-based months; it is shifted down by one
     * wherever a Calendar is set.
     */
    private int mMonth = 1;
    private int mDay = 1;

    private PickerView mYearPV;
    private PickerView mMonthPV;
    private PickerView mDayPV;
    private TextView mGregorianTV;
    private TextView mLunarTV;

    public DialogGLC(Context context) {
        super(context, R.style.TimeSelectorDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        initView(context);
    }

    public interface OnDateSelectedListener {
        void onSelected(boolean use_lunar, Calendar user_birthday);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.mListener = listener;
    }

    /**
     * 初始为公历、二十年前的 1 月 1 日
     */
    public void initCalendar() {
        mUseLunar = false;
        mYear = Calendar.getInstance().get(Calendar.YEAR) - 20;
        mMonth = 1;
        mDay = 1;
        // Rebuilds the wheels and mode colours so they show the reset values.
        refresh();
    }

    private void refresh() {
        mGregorianTV.setTextColor(mUseLunar ? Color.parseColor("#999999") : Color.parseColor("#333333"));
        mLunarTV.setTextColor(mUseLunar ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        mYearPV.setData(numbers(MIN_YEAR, maxYear, "年"));
        // Years run from MIN_YEAR to the current year, so the index is the offset from 1900.
        mYearPV.setSelected(mYear - MIN_YEAR);
        mMonthPV.setData(numbers(1, 12, "月"));
        mMonthPV.setSelected(mMonth - 1);
        int days = daysOf(mUseLunar, mYear, mMonth);
        // Keeps an earlier day valid, e.g. day 31 becomes 28 after moving to month 2 of a non-leap
        // year.
        mDay = Math.min(mDay, days);
        mDayPV.setData(numbers(1, days, "日"));
        mDayPV.setSelected(mDay - 1);
    }

    /**
     * 公历为该月实际天数；农历最多 30 天，但不超过同号公历月的天数，回调的 Calendar 才能原样带回所选数字
     */
    private static int daysOf(boolean lunar, int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear drops the current time fields so only the set year, month and day 1 decide the
        // month's length.
        c.clear();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // e.g. lunar month 2 of a non-leap year gets min(30, 28) = 28 days, while month 1 gets
        // min(30, 31) = 30.
        return lunar ? Math.min(LUNAR_DAYS, days) : days;
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Pads to at least two digits and adds a one-character unit, e.g. 3 with 月 gives 03月;
            // valueOf relies on that single trailing character.
            list.add(String.format(Locale.getDefault(), "%02d", i) + unit);
        }
        return list;
    }

    private static int valueOf(String text) {
        // Strips the unit character and parses the rest, e.g. 05日 gives 5 and 12月 gives 12.
        return Integer.parseInt(text.substring(0, text.length() - 1));
    }

    private void initView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (15 * density);
        bar.setPadding(padding, padding, padding, padding);
        TextView cancelTV = text(context, "取消");
        mGregorianTV = text(context, "公历");
        mLunarTV = text(context, "农历");
        TextView confirmTV = text(context, "确定");
        LinearLayout modes = new LinearLayout(context);
        modes.setGravity(Gravity.CENTER);
        mGregorianTV.setPadding(padding, 0, padding, 0);
        mLunarTV.setPadding(padding, 0, padding, 0);
        modes.addView(mGregorianTV);
        modes.addView(mLunarTV);
        bar.addView(cancelTV);
        // Zero width with weight 1 lets the mode labels take all the space between cancel and
        // confirm.
        bar.addView(modes, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmTV);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        mYearPV = new PickerView(context);
        mMonthPV = new PickerView(context);
        mDayPV = new PickerView(context);
        int height = (int) (200 * density);
        // Weights 1.4, 1 and 1 give the year wheel 1.4/3.4 of the width, about 41%.
        wheels.addView(mYearPV, new LinearLayout.LayoutParams(0, height, 1.4f));
        wheels.addView(mMonthPV, new LinearLayout.LayoutParams(0, height, 1));
        wheels.addView(mDayPV, new LinearLayout.LayoutParams(0, height, 1));
        root.addView(wheels);

        mYearPV.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                mYear = valueOf(text);
                // A year change can alter a month's length, so the day wheel is rebuilt.
                refresh();
            }
        });
        mMonthPV.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                mMonth = valueOf(text);
                refresh();
            }
        });
        mDayPV.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // A day change affects no other wheel, so no refresh is needed.
                mDay = valueOf(text);
            }
        });
        mGregorianTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUseLunar = false;
                refresh();
            }
        });
        mLunarTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching mode keeps year and month and only re-clamps the day, e.g. day 31 of
                // month 1 becomes 30 in lunar mode.
                mUseLunar = true;
                refresh();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    Calendar birthday = Calendar.getInstance();
                    // clear zeroes the time fields so the result holds only the date at midnight;
                    // the day is already clamped by refresh, so the set does not roll into the
                    // next month.
                    birthday.clear();
                    birthday.set(mYear, mMonth - 1, mDay);
                    mListener.onSelected(mUseLunar, birthday);
                }
                dismiss();
            }
        });
        setContentView(root);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is changed; the other window attributes stay as the window had them.
        lp.width = ScreenUtil.getInstance(context).getScreenWidth();
        window.setAttributes(lp);
        // Must run after the wheels exist, since refresh fills them.
        initCalendar();
    }

    private static TextView text(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The same dark colour refresh gives the active mode label; refresh greys the inactive
        // one.
        tv.setTextColor(Color.parseColor("#333333"));
        return tv;
    }
}
