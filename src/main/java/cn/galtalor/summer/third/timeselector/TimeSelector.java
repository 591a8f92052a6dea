/*
 * Shows a bottom dialog with five wheels (year, month, day, hour, minute), limited to the range
 * given to the constructor. Current values live in selected. refreshColumns rebuilds the wheel
 * data from a given column onward and bounds a column by the range edge only while every earlier
 * column sits on that edge. Turning a wheel stores its value and refreshes the columns after it;
 * confirm formats selected and passes it to the ResultHandler.
 */
package cn.galtalor.summer.third.timeselector;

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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 底部弹出的年/月/日/时/分选择框，可选范围为构造时给出的 [startDate, endDate]
 * ("yyyy-MM-dd HH:mm")。确定后以同样格式回调 ResultHandler。
 */
public class TimeSelector {

    public static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final ResultHandler handler;
    /**
     * Range bounds, parsed once in the constructor and only read afterwards.
     */
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    /**
     * 当前选中值：年、月(1-12)、日、时、分
     */
    private final int[] selected = new int[5];

    private Dialog seletorDialog;
    private TextView titleTV;
    private final PickerView[] pickers = new PickerView[5];

    /**
     * Parses both dates with FORMAT; a bad string throws IllegalArgumentException before the
     * dialog is built. The dialog has to exist before setCalendar, which fills the wheels.
     */
    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.getDefault());
        try {
            startCalendar.setTime(format.parse(startDate));
            endCalendar.setTime(format.parse(endDate));
        } catch (ParseException e) {
            throw new IllegalArgumentException("date must be " + FORMAT, e);
        }
        initDialog(context);
        // Opens on the start of the range.
        setCalendar(startCalendar);
    }

    public interface ResultHandler {
        void handle(String time);
    }

    public void show() {
        seletorDialog.show();
    }

    public void setTitle(String title) {
        titleTV.setText(title);
    }

    public void setIsLoop(boolean isLoop) {
        for (PickerView picker : pickers) {
            picker.setIsLoop(isLoop);
        }
    }

    /**
     * 选中给定时间，超出范围时取最近的边界
     */
    public void setInitTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        setCalendar(c);
    }

    /**
     * @return 当前选中的时间，格式同 FORMAT
     */
    private String getSelectedTime() {
        // Zero-pads to fixed widths: month 3 and minute 7 become 03 and 07, and the year pads to
        // four digits.
        return String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d",
                selected[0], selected[1], selected[2], selected[3], selected[4]);
    }

    /**
     * Out-of-range input is replaced by the bound object itself, which is only read, and then
     * every column is refreshed from column 0.
     */
    private void setCalendar(Calendar c) {
        if (c.before(startCalendar)) {
            c = startCalendar;
        } else if (c.after(endCalendar)) {
            c = endCalendar;
        }
        selected[0] = c.get(Calendar.YEAR);
        // Calendar months are 0-based, while selected keeps them as 1-12.
        selected[1] = c.get(Calendar.MONTH) + 1;
        selected[2] = c.get(Calendar.DAY_OF_MONTH);
        selected[3] = c.get(Calendar.HOUR_OF_DAY);
        selected[4] = c.get(Calendar.MINUTE);
        refreshColumns(0);
    }

    /**
     * 从第 from 列起重建各列的可选值：某一列取到范围起点(或终点)时，其后一列从起点(到终点)开始，
     * 选中值超出时取最近的一个。
     */
    private void refreshColumns(int from) {
        // atStart and atEnd stay true while every column so far equals the start or end value, and
        // that bounds the next column by the range edge.
        boolean atStart = true;
        boolean atEnd = true;
        int[] startValues = values(startCalendar);
        int[] endValues = values(endCalendar);
        for (int column = 0; column < 5; column++) {
            // Example: a range of 10:30 to 14:15 on one day. Hour 10 keeps atStart, so minutes run
            // 30-59; hour 12 clears both flags, giving 0-59; hour 14 keeps atEnd, giving 0-15.
            int min = atStart ? startValues[column] : minOf(column);
            int max = atEnd ? endValues[column] : maxOf(column);
            // Clamping happens before the data is built, so day 31 becomes 30 when the month
            // shrinks, and later columns see the corrected value.
            selected[column] = Math.max(min, Math.min(max, selected[column]));
            // Earlier columns are still clamped and update the flags, but their wheels are not
            // rebuilt.
            if (column >= from) {
                List<String> data = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    data.add(column == 0 ? String.valueOf(v) : String.format(Locale.getDefault(), "%02d", v));
                }
                pickers[column].setData(data);
                // The wheel index is value minus min because the data starts at min; for example,
                // minutes 30-59 with 45 selected gives index 15.
                pickers[column].setSelected(selected[column] - min);
            }
            atStart = atStart && selected[column] == startValues[column];
            atEnd = atEnd && selected[column] == endValues[column];
        }
    }

    private static int[] values(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }

    private static int minOf(int column) {
        // Month and day start at 1. Column 0 never reaches this method, because both flags are
        // true for it.
        return column == 1 || column == 2 ? 1 : 0;
    }

    private int maxOf(int column) {
        switch (column) {
            case 1:
                return 12;
            case 2:
                // Day 1 is set so the month cannot roll over. The result uses the year and month
                // clamped just before; for example, month 2 gives 28 or 29.
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(selected[0], selected[1] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private void initDialog(Context context) {
        seletorDialog = new Dialog(context, R.style.TimeSelectorDialog);
        seletorDialog.setCancelable(true);
        seletorDialog.setCanceledOnTouchOutside(true);
        seletorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp converted to pixels with the screen density.
        int padding = (int) (15 * density);
        bar.setPadding(padding, padding, padding, padding);
        TextView cancelTV = barText(context, "取消");
        titleTV = barText(context, "");
        titleTV.setGravity(Gravity.CENTER);
        TextView confirmTV = barText(context, "确定");
        bar.addView(cancelTV);
        // Zero width with weight 1 lets the title fill the space between cancel and confirm.
        bar.addView(titleTV, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmTV);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < pickers.length; i++) {
            final int column = i;
            pickers[i] = new PickerView(context);
            pickers[i].setOnSelectListener(new PickerView.onSelectListener() {
                @Override
                public void onSelect(String text) {
                    // Wheel texts are plain numbers (zero-padded after the year), so parseInt
                    // reads them back; after that only the later columns are rebuilt.
                    selected[column] = Integer.parseInt(text);
                    refreshColumns(column + 1);
                }
            });
            // Each wheel is 200 dp tall, and the year column is 1.4 times as wide as the others.
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, (int) (200 * density), i == 0 ? 1.4f : 1));
        }
        root.addView(wheels);

        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seletorDialog.dismiss();
            }
        });
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null handler, confirm only closes the dialog.
                if (handler != null) {
                    handler.handle(getSelectedTime());
                }
                seletorDialog.dismiss();
            }
        });
        seletorDialog.setContentView(root);

        Window window = seletorDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes the full screen width and is anchored to the bottom.
        lp.width = ScreenUtil.getInstance(context).getScreenWidth();
        window.setAttributes(lp);
    }

    /**
     * Shared style for the bar's three labels: 16 sp in dark grey.
     */
    private static TextView barText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        return tv;
    }
}
