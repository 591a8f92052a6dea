/*
 * Drives ScaleScrollView with synthetic touches on the main screen's mine tab and checks the top
 * picture's vertical scale. touch sends one event at x 100. minePage signs in, builds
 * MainActivity, switches tabs and drains the main looper. The first test pulls by the picture's
 * full height, lets go and waits for the shrink. The second scrolls the page down first, then
 * makes one drag that must give back that scroll before any zoom starts.
 */
package cn.galtalor.summer.third.pullzoomview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Pull-zoom: on the "mine" tab, pulling down at the top enlarges the top picture; letting go shrinks it back. */
@RunWith(RobolectricTestRunner.class)
public class ScaleScrollViewTest {

    /**
     * Both the down time and the event time are now, since each call stands alone; the event comes
     * from the MotionEvent pool, so it is recycled once dispatched.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A signed-in user's main screen, on its 我的 tab. */
    private static MainActivity minePage() {
        MainRest.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_mine_tv).performClick();
        // Runs the work the tab click posted, so the mine page's views are attached and measured
        // before the tests look them up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pullingDownAtTheTopZoomsThePicture() {
        MainActivity activity = minePage();
        ScaleScrollView scroll = activity.findViewById(R.id.nested_scroll_view);
        View picture = activity.findViewById(R.id.iv_top_zoom);
        // A zero height would make the pull distance below zero and the expected scale
        // meaningless.
        assertTrue(picture.getHeight() > 0);

        touch(scroll, MotionEvent.ACTION_DOWN, 100);
        // Pulls by exactly the picture's height H; the expected scale is 1 + 0.4 · H / H = 1.4.
        touch(scroll, MotionEvent.ACTION_MOVE, 100 + picture.getHeight());
        assertEquals(1.4f, picture.getScaleY(), 0.01f);
        // Pivot 0 anchors the top edge, so the picture grows downward only.
        assertEquals(0f, picture.getPivotY(), 0f);

        touch(scroll, MotionEvent.ACTION_UP, 100 + picture.getHeight());
        // 500 ms of main-looper time lets the shrink-back animation run to scale 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1f, picture.getScaleY(), 0f);
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void aDragBackToTheTopZoomsOnlyByWhatIsPulledPastIt() {
        MainActivity activity = minePage();
        ScaleScrollView scroll = activity.findViewById(R.id.nested_scroll_view);
        View picture = activity.findViewById(R.id.iv_top_zoom);
        // the page scrolled down by a drag up
        touch(scroll, MotionEvent.ACTION_DOWN, 300);
        touch(scroll, MotionEvent.ACTION_MOVE, 200);
        touch(scroll, MotionEvent.ACTION_MOVE, 100);
        touch(scroll, MotionEvent.ACTION_UP, 100);
        // Two seconds let any fling end, so scrollY is final before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int scrolled = scroll.getScrollY();
        assertTrue(scrolled > 0);

        // one drag down: back to the top, then 20px past it
        touch(scroll, MotionEvent.ACTION_DOWN, 10);
        // The halfway move and the move to 100 + scrolled must leave scrollY at 0 and the scale at
        // 1. Only the later extra 20 px counts as a pull.
        touch(scroll, MotionEvent.ACTION_MOVE, 10 + scrolled / 2f);
        touch(scroll, MotionEvent.ACTION_MOVE, 100 + scrolled);
        assertEquals(0, scroll.getScrollY());
        assertEquals(1f, picture.getScaleY(), 0f);
        touch(scroll, MotionEvent.ACTION_MOVE, 120 + scrolled);
        // Expected scale is 1 + 20 · 0.4 / H; for H = 300 that is about 1.027.
        assertEquals(1f + 20 * 0.4f / picture.getHeight(), picture.getScaleY(), 0.01f);
    }
}
