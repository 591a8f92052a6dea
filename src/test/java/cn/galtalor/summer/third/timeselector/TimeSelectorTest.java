/*
 * Drives TimeSelector and PickerView inside the dialog they show. open builds a non-looping
 * selector over a range, shows it and sets its initial time. collect walks the dialog's views in
 * tree order to find text views or wheels, and confirm clicks "确定", so the ResultHandler stores
 * the chosen time in picked. The tests check that initial times are clamped to the range and that
 * moving the month to an end of the range narrows the day and time. A standalone looping wheel
 * must wrap around.
 */
package cn.galtalor.summer.third.timeselector;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.galtalor.summer.third.timeselector.view.PickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The time picker's values: the range given to TimeSelector bounds every wheel, and a wheel moved to
 * the range's edge narrows the ones after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeSelectorTest {

    /**
     * The last time handed to the ResultHandler; each confirm overwrites it.
     */
    private String picked;

    private TimeSelector open(String start, String end, String init) throws Exception {
        TimeSelector selector = new TimeSelector(RuntimeEnvironment.getApplication(), new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                picked = time;
            }
        }, start, end);
        // Looping is switched off before show. The initial time is set after show, where it is
        // clamped to the range.
        selector.setIsLoop(false);
        selector.show();
        if (init != null) {
            selector.setInitTime(new SimpleDateFormat(TimeSelector.FORMAT).parse(init));
        }
        return selector;
    }

    /**
     * Pre-order, depth-first: a view comes before its children, so wheels are found in layout
     * order, with the month at index 1 and the day at index 2.
     */
    private static void collect(View view, List<View> out, Class<?> type) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, type);
            }
        }
    }

    private static View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    private void confirm() {
        List<View> texts = new ArrayList<>();
        collect(root(), texts, TextView.class);
        for (View v : texts) {
            // Clicks every TextView reading "确定".
            if ("确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }

    /** Drags a wheel by dy pixels and lets go. */
    static void drag(View picker, float dy) {
        // Down, move and up at x 10. In these tests 45 px moves a wheel by one item: a negative dy
        // goes to the next value and a positive one to the previous.
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }

    @Test
    public void confirmHandsBackTheTimeInTheRange() throws Exception {
        // An in-range time comes back unchanged. 2019-12-31 lies before the start and clamps to
        // 2020-01-30 10:15, and 2021-01-01 lies after the end and clamps to 2020-03-05 08:00.
        open("2020-01-30 10:15", "2020-03-05 08:00", "2020-02-10 12:34");
        confirm();
        assertEquals("2020-02-10 12:34", picked);

        open("2020-01-30 10:15", "2020-03-05 08:00", "2019-12-31 23:00");
        confirm();
        assertEquals("2020-01-30 10:15", picked);

        open("2020-01-30 10:15", "2020-03-05 08:00", "2021-01-01 00:00");
        confirm();
        assertEquals("2020-03-05 08:00", picked);
    }

    @Test
    public void movingAWheelToTheEndOfTheRangeNarrowsTheWheelsAfterIt() throws Exception {
        open("2020-01-30 10:15", "2020-03-05 08:00", "2020-02-29 23:59");
        List<View> wheels = new ArrayList<>();
        collect(root(), wheels, PickerView.class);
        PickerView month = (PickerView) wheels.get(1);
        PickerView day = (PickerView) wheels.get(2);
        assertEquals("02", month.getSelected());
        assertEquals("29", day.getSelected());

        // Moving to March, the end month, caps the day at 05 and the time at 08:00. Day 29 and
        // 23:59 both become the end's values.
        drag(month, -45); // one month on: March, the end month
        assertEquals("03", month.getSelected());
        assertEquals("05", day.getSelected());
        confirm();
        assertEquals("2020-03-05 08:00", picked);

        // Moving +90 is two months back to January, the start month, where days begin at 30 and
        // the time at 10:15. Going one day on to the 31st keeps 10:15.
        drag(month, 90); // back to January, the start month: days start at the 30th, and on the 30th at 10:15
        assertEquals("01", month.getSelected());
        assertEquals("30", day.getSelected());
        confirm();
        assertEquals("2020-01-30 10:15", picked);
        drag(day, -45);
        assertEquals("31", day.getSelected());
        drag(day, -45); // not looping: stays on the last day
        assertEquals("31", day.getSelected());
        confirm();
        assertEquals("2020-01-31 10:15", picked);
    }

    @Test
    public void aLoopingWheelWrapsAround() {
        // The wheel has a parent but is never shown. Looping is on until it is switched off below.
        PickerView picker = new PickerView(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(picker);
        final List<String> selected = new ArrayList<>();
        picker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selected.add(text);
            }
        });
        picker.setData(Arrays.asList("a", "b", "c"));
        picker.setSelected("c");
        // From "c", the last item, a forward drag wraps to "a".
        drag(picker, -45);
        assertEquals("a", picker.getSelected());
        picker.setIsLoop(false);
        // With looping off, "a" has no previous item, so both backward drags leave it in place.
        // The listener still fires on every drag, so it records "a" three times.
        drag(picker, 45);
        drag(picker, 45);
        assertEquals("a", picker.getSelected());
        assertEquals(Arrays.asList("a", "a", "a"), selected);
    }
}
