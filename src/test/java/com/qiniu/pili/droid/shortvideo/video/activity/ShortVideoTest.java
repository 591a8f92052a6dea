/*
 * Checks the short-video screens: recording by holding the record button, joining and uploading
 * the clip until a publish event arrives, playing a posted clip full screen, opening a phone video
 * in the editor, and retrying an upload when the file store cannot be reached. Each screen is
 * built from the intent the previous one started, read from Robolectric's shadow. The test object
 * subscribes to the default EventBus to catch the publish event in published. waitFor polls a
 * condition while running the main looper's queued work.
 */
package com.qiniu.pili.droid.shortvideo.video.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.galtalor.summer.R;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.common.event.VideoTrendsEvent;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoView;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * A short video as the app records and publishes it: the recorder screen records a section while the button is held,
 * joins the sections and opens the editor; the editor uploads the clip and the recorder publishes it as a video trend.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    /**
     * Null until the recorder's publish flow posts a VideoTrendsEvent; only the first test
     * registers for it.
     */
    private VideoTrendsEvent published;

    /**
     * EventBus 2 finds this handler by its onEventMainThread name and calls it on the main thread,
     * which is why waitFor idles the main looper.
     */
    public void onEventMainThread(VideoTrendsEvent event) {
        published = event;
    }

    @Test
    public void aRecordedVideoIsUploadedAndPublishedAsAVideoTrend() throws Exception {
        MainRest.signIn();
        EventBus.getDefault().register(this);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the recorder from a bare host activity; the started intent, caught by the shadow,
        // builds the recorder with the extras the app gives it.
        VideoRecordNewActivity.startVideoTrands(host);
        VideoRecordNewActivity recorder = Robolectric.buildActivity(VideoRecordNewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // held for 4 s (the clock is moved on without drawing the recording animation's frames)
        View record = recorder.findViewById(R.id.record);
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        // Moves the shadow clock 4 s between DOWN and UP, so the press lasts 4000 ms of uptime.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        // Runs the work the release posted, after which the join button is shown.
        shadowOf(Looper.getMainLooper()).idle();
        View concat = recorder.findViewById(R.id.concat);
        assertEquals(View.VISIBLE, concat.getVisibility());

        concat.performClick();
        // The editor is started after the join finishes, not within the click, hence the polling.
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
        assertArrayEquals(video, TestServer.get().uploaded(url.replaceFirst("^https?://[^/]+/", "")));
        assertTrue(editor.isFinishing());
        assertTrue(recorder.isFinishing());
    }

    @Test
    public void aPostedVideoPlaysFullScreenAndPausesOnATap() throws Exception {
        Activity wall = Robolectric.buildActivity(Activity.class).setup().get();
        PLVideoViewActivity.startSelf(wall, "http://127.0.0.1/clip.mp4"); // as the wall's picture cells open a video
        PLVideoViewActivity player = Robolectric.buildActivity(PLVideoViewActivity.class,
                shadowOf(wall).getNextStartedActivity()).setup().get();
        // The first child of the content view is the player's layout: the video view at index 0,
        // the close control at index 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        PLVideoView video = (PLVideoView) root.getChildAt(0);
        assertEquals(PlayerState.PLAYING, video.getPlayerState());
        // Each tap on the video toggles between playing and paused.
        video.performClick();
        assertEquals(PlayerState.PAUSED, video.getPlayerState());
        video.performClick();
        assertEquals(PlayerState.PLAYING, video.getPlayerState());
        root.getChildAt(1).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void aVideoFromThePhoneOpensInTheEditor() throws Exception {
        MainRest.signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoRecordNewActivity.startVideoTrands(host);
        VideoRecordNewActivity recorder = Robolectric.buildActivity(VideoRecordNewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        recorder.findViewById(R.id.local_video_entry).performClick();
        VideoTrimActivity pick = Robolectric.buildActivity(VideoTrimActivity.class,
                shadowOf(recorder).getNextStartedActivity()).setup().get();
        // The trim screen asks for a file with ACTION_GET_CONTENT as soon as it opens.
        Intent gallery = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File clip = new File(pick.getCacheDir(), "trip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(pick).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        Intent edit = shadowOf(pick).getNextStartedActivity();
        assertEquals(VideoEditNewActivity.class.getName(), edit.getComponent().getClassName());
        // The picked path reaches the editor unchanged, and the trim screen closes.
        assertEquals(clip.getPath(), edit.getStringExtra("MP4_PATH"));
        assertTrue(pick.isFinishing());
    }

    @Test
    public void anUploadThatFailsClosesItsProgressAndIsTriedAgainOnTheNextClick() throws Exception {
        MainRest.signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File clip = new File(host.getCacheDir(), "walk.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        int closed;
        // Binding port 0 gets a free port from the system; the socket closes when the try block
        // ends, so a connection to that port is most likely refused, as when the file store is
        // down.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty(PLUploadSetting.UPLOAD_HOST_PROPERTY, "127.0.0.1:" + closed); // the file store is out of reach
        try {
            VideoEditNewActivity.start(host, clip.getPath());
            VideoEditNewActivity editor = Robolectric.buildActivity(VideoEditNewActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            waitFor(() -> ReflectionHelpers.getField(editor, "mUploadToken") != null);
            View upload = Screens.withText(editor.getWindow().getDecorView(), "上传");

            upload.performClick();
            waitFor(() -> "视频上传失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // Clears the first failure's toast, so the next wait can only pass on a second
            // failure.
            ShadowToast.reset();
            upload.performClick(); // tried again, not taken for a cancel of the failed upload
            // The dialog showing again means a new upload started.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            waitFor(() -> "视频上传失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Cleared in finally, so later tests upload to the usual host even after a failure
            // here.
            System.clearProperty(PLUploadSetting.UPLOAD_HOST_PROPERTY);
        }
    }

    /**
     * Down time and event time both come from SystemClock, which follows Robolectric's shadow
     * clock, so an UP made after advanceBy is 4 s later than the DOWN.
     */
    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }

    /**
     * Tries up to 1000 times, idling the main looper and sleeping 10 ms between checks, so about
     * 10 s plus the work run; a final check then fails with timed out.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.call());
    }
}
