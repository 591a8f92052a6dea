/*
 * Follows the recorder's local-video entry into the trim screen and checks how that screen handles
 * the system content picker's answer. A returned file URI goes on to the editor as a plain path
 * and the trim screen finishes. A cancel starts nothing, and the trim screen still finishes.
 * openTrim builds each screen in turn from the intent the previous one recorded.
 */
package cn.galtalor.summer.feature.main.presentation.view.trim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;

import com.qiniu.pili.droid.shortvideo.video.activity.VideoEditNewActivity;
import com.qiniu.pili.droid.shortvideo.video.activity.VideoRecordNewActivity;
import com.qiniu.pili.droid.shortvideo.video.activity.VideoTrimActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recorder's local-video button: a video picked from the phone goes to the editor; none picked, nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class VideoTrimTest {

    /**
     * Signs in, starts the recorder from a bare host activity through its static starter, and taps
     * the local-video entry. It checks that the recorded intent targets the trim screen, then
     * builds that screen from the intent.
     */
    private VideoTrimActivity openTrim() {
        MainRest.signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoRecordNewActivity.startVideoTrands(host);
        VideoRecordNewActivity recorder = Robolectric.buildActivity(VideoRecordNewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        recorder.findViewById(R.id.local_video_entry).performClick();
        Intent trim = shadowOf(recorder).getNextStartedActivity();
        assertEquals(VideoTrimActivity.class.getName(), trim.getComponent().getClassName());
        return Robolectric.buildActivity(VideoTrimActivity.class, trim).setup().get();
    }

    @Test
    public void aPickedVideoOpensTheEditor() throws Exception {
        VideoTrimActivity trim = openTrim();
        // Building the trim screen has already started the picker with ACTION_GET_CONTENT, so this
        // intent is the one to answer.
        Intent pick = shadowOf(trim).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real temp file holding four bytes backs the URI. Only its path is compared below.
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        shadowOf(trim).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        Intent edit = shadowOf(trim).getNextStartedActivity();
        assertEquals(VideoEditNewActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(video.getPath(), edit.getStringExtra("MP4_PATH"));
        assertTrue(trim.isFinishing());
    }

    @Test
    public void noPickedVideoOpensNothing() throws Exception {
        VideoTrimActivity trim = openTrim();
        Intent pick = shadowOf(trim).getNextStartedActivity();
        shadowOf(trim).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // After a cancel the queue of started activities is empty, so this returns null.
        assertEquals(null, shadowOf(trim).getNextStartedActivity());
        assertTrue(trim.isFinishing());
    }
}
