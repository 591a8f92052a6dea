/*
 * Drives AudioRecordActivity end to end: it records past the minimum length, stops, confirms from
 * the toolbar, then checks the upload. Uploads collects MediaUploadedEvent posts from the default
 * EventBus. The stored bytes are fetched from TestServer by the path taken from the event's URL.
 * The listener is unregistered in a finally block, so a failed wait does not leave it on the
 * shared bus.
 */
package cn.galtalor.summer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import cn.galtalor.summer.R;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.third.qiniu.MediaUploadedEvent;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Recording audio: a recording of the least length, finished from the menu, is uploaded as one
 * WAV file and its address handed on by event; the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRecordTest {

    /**
     * Public with a method named onEvent, because this EventBus finds subscriber methods by that
     * name and must be able to call them.
     */
    public static class Uploads {
        final List<MediaUploadedEvent> events = new ArrayList<>();

        public void onEvent(MediaUploadedEvent event) {
            events.add(event);
        }
    }

    @Test
    public void aRecordingIsUploadedAndHandedOn() throws Exception {
        MainRest.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Uploads uploads = new Uploads();
        EventBus.getDefault().register(uploads);
        AudioRecordActivity activity = Robolectric.buildActivity(AudioRecordActivity.class).setup().get();
        Seed.await(() -> activity.findViewById(R.id.record).isEnabled());

        activity.findViewById(R.id.start_view).performClick();
        // the microphone delivers as the clock runs; the screen counts real time (5 s at least)
        for (int i = 0; i < 55; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.stop_view).performClick();
        activity.findViewById(R.id.toolbar_menu_title).performClick();
        try {
            Seed.await(() -> !uploads.events.isEmpty());
        } finally {
            EventBus.getDefault().unregister(uploads);
        }

        assertEquals("audio", uploads.events.get(0).type);
        String url = uploads.events.get(0).url;
        byte[] kept = TestServer.get().uploaded(url.replaceFirst("^https?://[^/]+/", ""));
        assertEquals("RIFF", new String(kept, 0, 4, StandardCharsets.US_ASCII));
        // A standard WAV header is 44 bytes, so anything longer means samples were written after
        // it.
        assertTrue(kept.length > 44);
        assertTrue(activity.isFinishing());
    }
}
