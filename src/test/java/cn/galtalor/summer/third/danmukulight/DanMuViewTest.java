/*
 * Drives a DanMuView frame by frame under Robolectric by drawing it onto a 300x100 bitmap canvas,
 * then checks where items enter, how they wait and leave, and which taps the view takes. The test
 * registers itself on the default EventBus in setUp and unregisters in tearDown. While registered,
 * every DanMuEvent the view posts lands in the events list, which the first test reads to see the
 * clear-all request. Each test gets a fresh view that is laid out and prepared before any item is
 * added.
 */
package cn.galtalor.summer.third.danmukulight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import cn.galtalor.summer.third.danmukulight.model.DanMuEvent;
import cn.galtalor.summer.third.danmukulight.model.DanMuModel;
import cn.galtalor.summer.third.danmukulight.view.OnDanMuTouchCallBackListener;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Danmaku channels: the view is cut into 30dp channels, a queued item enters a channel once the
 * one before it has moved 20dp in, items fly left to right until they leave, and when all are gone
 * the view asks for more (DanMuEvent.TYPE_CLEAR_ALL).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DanMuViewTest {

    /**
     * Filled only through onEvent while the test is registered. Without the unregister in
     * tearDown, a later test's view could add to a list that is no longer read.
     */
    private final List<DanMuEvent> events = new ArrayList<>();
    private DanMuView view;
    /**
     * Same 300x100 size as the layout below, so each draw covers the whole view.
     */
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888));

    /**
     * Plain greenrobot EventBus of this package style delivers to public methods named onEvent, so
     * the name must stay as it is.
     */
    public void onEvent(DanMuEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
        view = new DanMuView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 300, 100); // density 1: three 30px channels
        // Called after layout, and the assertions below depend on the three channels that the
        // 100px height gives.
        view.prepare();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every item has the same avatar, text size and margin, so items differ in width only by their
     * text.
     */
    private static DanMuModel item(String text) {
        DanMuModel model = new DanMuModel();
        model.avatarWidth = 20;
        model.avatarHeight = 20;
        model.text = text;
        model.textSize = 10;
        model.textMarginLeft = 15;
        return model;
    }

    @Test
    public void itemsFillTheChannelsThenWaitTheirTurnAndTheEndAsksForMore() {
        // Four items for three channels, so exactly one of them has to wait in the queue.
        DanMuModel[] models = new DanMuModel[4];
        for (int i = 0; i < models.length; i++) {
            models[i] = item("hello " + i);
            view.add(models[i]);
        }
        view.draw(canvas);
        // one per channel, each starting just left of the view; the fourth still waits
        for (int i = 0; i < 3; i++) {
            assertTrue(models[i].getX() < 0);
            // The 15px tolerance takes any y within half a channel of its top, e.g. channel 1
            // passes for y from 15 to 45.
            assertEquals(i * 30, models[i].getY(), 15);
        }
        // An x of exactly 0 marks an item that has not yet been placed, and the loop below relies
        // on that.
        assertEquals(0, models[3].getX(), 0);

        int frames = 0;
        // The x test runs first and short-circuits, so frames is not incremented once the item has
        // entered. It then equals the number of draws, with the loop capped at 1000.
        while (models[3].getX() == 0 && frames++ < 1000) {
            view.draw(canvas);
        }
        // the fourth entered the channel whose item was first 20px in
        assertTrue(frames < 1000);
        float lead = Math.max(models[0].getX(), Math.max(models[1].getX(), models[2].getX()));
        // At density 1 the 20dp entry gap is 20px, so the item furthest right must be at least
        // that far in.
        assertTrue(lead >= 20);
        // Nothing is posted while items are still on screen.
        assertTrue(events.isEmpty());

        // Stops at the first posted event, or after 5000 draws.
        for (frames = 0; frames < 5000 && events.isEmpty(); frames++) {
            view.draw(canvas);
        }
        for (DanMuModel model : models) {
            assertFalse(model.isAlive());
            // An x of 300 or more is past the right edge of the 300px view.
            assertTrue(model.getX() >= 300);
        }
        // The loop stops on the first event, so a size of 1 also shows that no second event came
        // in the same draw.
        assertEquals(1, events.size());
        assertEquals(DanMuEvent.TYPE_CLEAR_ALL, events.get(0).type);
    }

    @Test
    public void onlyATapOnATouchableItemIsTaken() {
        final List<DanMuModel> tapped = new ArrayList<>();
        DanMuModel touchable = item("tap me");
        touchable.enableTouch(true);
        touchable.setOnTouchCallBackListener(new OnDanMuTouchCallBackListener() {
            @Override
            public void callBack(DanMuModel danMuModel) {
                tapped.add(danMuModel);
            }
        });
        view.add(touchable);
        // About a hundred frames let the single item move far enough in to be hit.
        for (int i = 0; i < 100; i++) {
            view.draw(canvas);
        }
        float x = touchable.getX() + touchable.getWidth() / 2f;
        float y = touchable.getY() + touchable.getHeight() / 2f;
        // At y 90 the tap falls below the item, which sits near the top channel, so it is neither
        // consumed nor reported.
        assertFalse(view.dispatchTouchEvent(down(x, 90)));
        assertTrue(tapped.isEmpty());
        assertTrue(view.dispatchTouchEvent(down(x, y)));
        assertEquals(1, tapped.size());

        // After hiding and clearing, the view reports no touchable items and refuses a tap at the
        // item's old centre.
        view.hideAllDanMuView(true);
        view.clear();
        assertFalse(view.hasCanTouchDanMus());
        assertFalse(view.dispatchTouchEvent(down(x, y)));
    }

    private static MotionEvent down(float x, float y) {
        // Down time and event time are the same, and the meta state is 0.
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
    }
}
