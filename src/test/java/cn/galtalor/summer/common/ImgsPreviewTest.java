/*
 * Starts ImgsPreviewActivity with a list of ImageExt and an optional start index, then checks
 * paging and gestures. The first test hands it three images and index 1. It expects the pager on
 * the second page, a counter of one-based position over total that follows the pager, and the back
 * button closing the screen. The second test hands it a single GIF and holds a touch past the
 * long-press time, expecting a pop-up while the screen stays open.
 */
package cn.galtalor.summer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.model.ImageExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * Image preview: ImgsPreviewActivity pages through the images it is handed, starting at the one
 * tapped, and shows where the user is.
 */
@RunWith(RobolectricTestRunner.class)
public class ImgsPreviewTest {

    @Test
    public void pagesThroughTheImagesFromTheTappedOne() {
        ArrayList<ImageExt> images = new ArrayList<>();
        images.add(new ImageExt("https://static.media-cdn.example/a.jpg", 400, 300));
        ImageExt gif = new ImageExt("https://static.media-cdn.example/b.gif", 200, 200);
        // The second test expects an image marked as a GIF to be shown in a GifImageView page.
        gif.setType("gif");
        images.add(gif);
        images.add(new ImageExt("https://static.media-cdn.example/c.jpg", 300, 400));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ImgsPreviewActivity.class)
                .putParcelableArrayListExtra(ImgsPreviewActivity.extra_imgs, images)
                .putExtra(ImgsPreviewActivity.extra_init_img, 1);
        ImgsPreviewActivity activity = Robolectric.buildActivity(ImgsPreviewActivity.class, start).setup().get();

        ViewPager pager = activity.findViewById(R.id.preview_view_pager);
        TextView index = activity.findViewById(R.id.preview_index_tv);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The counter is one-based: item 1 of 3 reads "2/3".
        assertEquals("2/3", index.getText().toString());

        pager.setCurrentItem(2);
        // The counter must follow setCurrentItem at once, with no looper idle in between.
        assertEquals("3/3", index.getText().toString());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLongPressOnAGifOffersToSaveItAndKeepsThePreviewOpen() {
        ArrayList<ImageExt> images = new ArrayList<>();
        ImageExt gif = new ImageExt("https://static.media-cdn.example/b.gif", 200, 200);
        gif.setType("gif");
        images.add(gif);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ImgsPreviewActivity.class)
                .putParcelableArrayListExtra(ImgsPreviewActivity.extra_imgs, images);
        ImgsPreviewActivity activity = Robolectric.buildActivity(ImgsPreviewActivity.class, start).setup().get();
        ViewPager pager = activity.findViewById(R.id.preview_view_pager);
        // setup has already built the pager's first child, the GIF's page view.
        View page = pager.getChildAt(0);
        assertTrue(page instanceof GifImageView);

        // the finger stays down past the long-press time, then lifts
        long down = SystemClock.uptimeMillis();
        // Both events share the down time, as parts of one gesture must; the 1 s idle between them
        // is longer than the standard long-press timeout, so the long-press callback runs before
        // the finger lifts.
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The save choice appears as a pop-up window, and the long press must not close the
        // preview.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(activity.isFinishing());
    }
}
