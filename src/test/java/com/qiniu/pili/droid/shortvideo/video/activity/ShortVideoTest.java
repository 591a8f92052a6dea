package com.qiniu.pili.droid.shortvideo.video.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

    public static class Published {
        VideoTrendsEvent event;

        public void onEventMainThread(VideoTrendsEvent event) {
            this.event = event;
        }
    }

    @Test
    public void aRecordedVideoIsUploadedAndPublishedAsAVideoTrend() throws Exception {
        MainRest.signIn();
        Published published = new Published();
        EventBus.getDefault().register(published);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoRecordNewActivity.startVideoTrands(host);
        Intent recordIntent = shadowOf(host).getNextStartedActivity();
        VideoRecordNewActivity recorder = Robolectric.buildActivity(VideoRecordNewActivity.class, recordIntent)
                .setup().get();
        View record = recorder.findViewById(R.id.record);
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.concat).getVisibility());

        recorder.onClickConcat(recorder.findViewById(R.id.concat));
        final Intent[] editIntent = new Intent[1];
        waitFor(() -> (editIntent[0] = shadowOf(recorder).getNextStartedActivity()) != null);
        assertEquals(VideoEditNewActivity.class.getName(), editIntent[0].getComponent().getClassName());
        String mp4 = editIntent[0].getStringExtra("MP4_PATH");
        byte[] recorded = Files.readAllBytes(new File(mp4).toPath());

        VideoEditNewActivity editor = Robolectric.buildActivity(VideoEditNewActivity.class, editIntent[0]).setup().get();
        waitFor(() -> ReflectionHelpers.getField(editor, "mUploadToken") != null);
        editor.onUploadClicked(null);
        waitFor(() -> published.event != null);
        EventBus.getDefault().unregister(published);

        assertEquals(VideoTrendsEvent.TYPE_PUBLISH, published.event.type);
        String url = published.event.data.url;
        assertNotNull(url);
        String key = url.substring(url.indexOf(".example/") + ".example/".length());
        assertArrayEquals(recorded, TestServer.get().uploaded(key));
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
