package com.qiniu.pili.droid.shortvideo.video.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.common.event.VideoTrendsEvent;
import cn.galtalor.summer.feature.main.MainRest;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * A short video as the app records and publishes it: the recorder screen records a section while the button is held,
 * joins the sections and opens the editor; the editor uploads the clip and the recorder publishes it as a video trend.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    private VideoTrendsEvent published;

    public void onEventMainThread(VideoTrendsEvent event) {
        published = event;
    }

    @Test
    public void aRecordedVideoIsUploadedAndPublishedAsAVideoTrend() throws Exception {
        MainRest.signIn();
        EventBus.getDefault().register(this);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoRecordNewActivity.startVideoTrands(host);
        VideoRecordNewActivity recorder = Robolectric.buildActivity(VideoRecordNewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // held for 4 s (the clock is moved on without drawing the recording animation's frames)
        View record = recorder.findViewById(R.id.record);
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        shadowOf(Looper.getMainLooper()).idle();
        View concat = recorder.findViewById(R.id.concat);
        assertEquals(View.VISIBLE, concat.getVisibility());

        concat.performClick();
        waitFor(() -> shadowOf(recorder).peekNextStartedActivity() != null);
        Intent edit = shadowOf(recorder).getNextStartedActivity();
        assertEquals(VideoEditNewActivity.class.getName(), edit.getComponent().getClassName());
        byte[] video = Files.readAllBytes(new File(edit.getStringExtra("MP4_PATH")).toPath());

        VideoEditNewActivity editor = Robolectric.buildActivity(VideoEditNewActivity.class, edit).setup().get();
        waitFor(() -> ReflectionHelpers.getField(editor, "mUploadToken") != null);
        editor.onUploadClicked(null);
        waitFor(() -> published != null);
        EventBus.getDefault().unregister(this);

        assertEquals(VideoTrendsEvent.TYPE_PUBLISH, published.type);
        String url = published.data.url;
        assertArrayEquals(video, TestServer.get().uploaded(url.substring(url.indexOf(".example/") + 9)));
        assertTrue(editor.isFinishing());
        assertTrue(recorder.isFinishing());
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.call());
    }
}
