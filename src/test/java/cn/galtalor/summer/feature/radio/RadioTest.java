/*
 * Runs the radio's publish flow end to end under Robolectric, with media shadows standing in for
 * the device's player, extractor and AAC encoder. audioIn registers a path as a minute of raw
 * stereo sound, stored uploads a file through the server's upload token, and ShadowWavExtractor
 * lets the extractor read the WAV files the recorder writes. The long test walks one station from
 * picking music through recording, download, upload, publish, listing, commenting and playing, and
 * the two shorter ones check that leaving the publish screen stops its audio.
 */
package cn.galtalor.summer.feature.radio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.mediaplayer.FloatMediaPlayer;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.third.takephoto.model.TImage;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.MD5Util;
import cn.galtalor.summer.util.MediaPlayUtil;

import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.qiniu.pili.droid.shortvideo.video.utils.Config;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A radio station recorded over music (shorter than the recording, so it repeats), published, listed, opened (its length
 * shown before it is played), commented on (its comments counted) and played, against the REST stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    /** What the host's media framework finds in a file: a minute of sound, one audio track of these raw samples. */
    private static void audioIn(String path, byte[] samples) {
        // The player side sees a 60000 ms file with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The extractor side gets one raw audio track at 44100 Hz with 2 channels, holding the
        // given bytes.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat("audio/raw", 44100, 2),
                samples);
    }

    /** A file that an admin put in the file store, at its public address. */
    private static String stored(String key, byte[] bytes) throws Exception {
        // A token from the server is needed before it accepts the multipart upload below.
        String token = Seed.send("POST", "upload_requests", "{}").getAsJsonObject().get("token").getAsString();
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token)
                .addFormDataPart("key", key).addFormDataPart("file", key, RequestBody.create(null, bytes)).build();
        // The response is closed straight away, as only the side effect of storing the file
        // matters.
        new OkHttpClient().newCall(new Request.Builder().url(TestServer.get().baseUrl()).post(form).build()).execute().close();
        // The file is then served at the base URL joined with its key.
        return TestServer.get().baseUrl() + key;
    }

    /** The host's media extractor, as a device's: a WAV file (what the recorder writes) holds one track of its samples. */
    @Implements(MediaExtractor.class)
    public static class ShadowWavExtractor extends ShadowMediaExtractor {

        @Implementation
        @Override
        protected void setDataSource(String path) {
            byte[] file;
            try {
                // A missing or unreadable file becomes an empty array, so it gets no track and the
                // base shadow sees only what was registered for it.
                file = Files.readAllBytes(new File(path).toPath());
            } catch (IOException e) {
                file = new byte[0];
            }
            // Only files longer than the 44-byte header that start with RIFF are read as WAV.
            if (file.length > 44 && new String(file, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")) {
                ByteBuffer header = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
                // In the canonical WAV header the channel count is the 16-bit value at byte 22 and
                // the sample rate the 32-bit value at byte 24, both little-endian; the samples
                // follow byte 44, so a 44-byte header plus 4096 data bytes gives a 4096-byte
                // track.
                addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat("audio/raw", header.getInt(24), header.getShort(22)),
                        Arrays.copyOfRange(file, 44, file.length));
            }
            // The base shadow then looks the path up, finding the track just added.
            super.setDataSource(path);
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = ShadowWavExtractor.class)
    public void aStationRecordedOverMusicIsPublishedCommentedOnAndPlayed() throws Exception {
        MainRest.signIn();
        // Downloads work only after this is called.
        SummerApplication.getInstance().lazyLoadingSDK(); // as the start does once privacy is agreed (downloads)
        // Granted ahead, so recording starts without a permission prompt.
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The details step needs a category to pick.
        Seed.send("POST", "radio_station_categories", "{\"name\":\"故事\"}");
        // The music file is put in the store, so the app can download it from its public address.
        String night = stored("music/night.mp3", new byte[2048]);
        Seed.send("POST", "radio_station_musics", "{\"name\":\"夜曲\",\"author\":\"周杰伦\",\"url\":\"" + night + "\"}");
        // The music's URL is registered as audio for the player.
        audioIn(night, new byte[4096]);
        // The same audio is registered at the path under the mix-music directory named by the MD5
        // of the music's URL, so the copy there also reads as sound.
        audioIn(SDCardUtil.getAudioMixMusicDir() + MD5Util.getMD5Str(night), new byte[4096]);
        // the host's AAC encoder, as a device's: a frame of 1024 samples (16-bit stereo) from each input buffer
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));

        // music chosen for the recording
        ActivityController<PublishRadioMainActivity> screen = Robolectric.buildActivity(PublishRadioMainActivity.class).setup();
        PublishRadioMainActivity publish = screen.get();
        publish.findViewById(R.id.choose_music_fl).performClick();
        // The same intent starts the chooser and later carries its result back.
        Intent open = shadowOf(publish).getNextStartedActivityForResult().intent;
        screen.pause().stop(); // under the chooser
        ChooseMusicActivity choose = Robolectric.buildActivity(ChooseMusicActivity.class, open).setup().get();
        RecyclerView list = choose.findViewById(R.id.rv);
        // Waits for more than one entry before picking.
        Seed.await(() -> list.getAdapter().getItemCount() > 1);
        // Measure and layout make the RecyclerView create its child rows; without them
        // getChildAt(0) would find nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.choose_tv).performClick();
        assertTrue(choose.isFinishing());
        // The chooser's result code and intent go back to the publish screen as onActivityResult
        // would deliver them.
        shadowOf(publish).receiveResult(open, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // Brought back to the front, as after the chooser closes.
        screen.restart().resume();
        View recording = publish.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout).getView();
        assertEquals("夜曲", ((TextView) recording.findViewById(R.id.music_title_tv)).getText().toString());

        // recorded for the shortest time a station takes, mixed with the music and uploaded
        TextView next = publish.findViewById(R.id.toolbar_menu_title);
        Screens.recordPast(publish.findViewById(R.id.start_view), next); // a station is at least 15 s long, and half a second past it
        // The next button is enabled once the recording reaches the minimum length.
        assertTrue(next.isEnabled());
        publish.findViewById(R.id.stop_view).performClick();
        next.performClick();
        // the system starts the download service that the app asks for, in the app's own process
        Seed.await(() -> shadowOf(RuntimeEnvironment.application).peekNextStartedService() != null);
        // The started intent goes into a service built by hand; flags 0 and start id 1 are passed
        // to startCommand.
        ServiceController<FileDownloadService.SharedMainProcessService> downloads = Robolectric.buildService(
                FileDownloadService.SharedMainProcessService.class, shadowOf(RuntimeEnvironment.application).getNextStartedService())
                .create().startCommand(0, 1);
        // Up to 100 rounds of 100 ms real sleep, each moving the main looper's clock 100 ms, so
        // about 10 seconds pass before giving up, stopping early once the details fragment
        // replaces the recording one.
        for (int i = 0; i < 100 && !(publish.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout)
                instanceof PublishRadioDetailFragment); i++) { // the download's news comes in batches, on the host's clock
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        PublishRadioDetailFragment details = (PublishRadioDetailFragment) publish.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        // Categories load asynchronously; the first is the one posted above.
        Seed.await(() -> details.categoryView.getChildCount() > 0);
        details.categoryView.getChildAt(0).performClick();
        // the cover the picker hands back
        File cover = new File(RuntimeEnvironment.application.getCacheDir(), "cover.jpg");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        ArrayList<TImage> images = new ArrayList<>();
        images.add(TImage.of(cover.getAbsolutePath(), TImage.FROM_OTHER));
        // The picker's result is handed straight to the fragment's callback.
        details.takeSuccess(TResult.of(images));
        // avatarUrl, read by reflection, is set once the cover has been uploaded, so the submit
        // has a cover to send.
        Seed.await(() -> ReflectionHelpers.getField(details, "avatarUrl") != null);
        details.titleET.setText("夜读");
        details.descET.setText("睡前故事");
        publish.findViewById(R.id.submit_tv).performClick();
        // The publish screen finishes once the station is saved.
        Seed.await(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The first listed station is the one just published.
        JsonObject station = Seed.list("radio_stations").get(0).getAsJsonObject();
        String url = station.get("url").getAsString();
        assertTrue(TestServer.get().uploaded(url.substring(url.indexOf('/', 8) + 1)).length > 0); // the mixed recording
        assertEquals("夜曲", station.getAsJsonObject("radio_station_music").get("name").getAsString());

        // listed, opened and commented on
        RadioMainActivity stations = Robolectric.buildActivity(RadioMainActivity.class).setup().get();
        View decor = stations.getWindow().getDecorView();
        Seed.await(() -> Screens.withText(decor, "夜读") != null);
        Screens.row(Screens.withText(decor, "夜读")).performClick();
        Intent opened = shadowOf(stations).getNextStartedActivity();
        // Tapping a row asks for the detail screen, built below from that intent.
        assertEquals(RadioDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Registered before the detail opens, so its player can prepare the published file.
        audioIn(url, new byte[4096]);
        RadioDetailActivity detail = Robolectric.buildActivity(RadioDetailActivity.class, opened).setup().get();
        TextView title = detail.findViewById(R.id.title_tv);
        Seed.await(() -> "夜读".contentEquals(title.getText()));
        // its length, which the file store works out from the recording, before it is played
        Seed.await(() -> "00:15".contentEquals(((TextView) detail.findViewById(R.id.all_time_tv)).getText()));
        TextView likes = detail.findViewById(R.id.like_tv);
        assertEquals("0", likes.getText().toString());
        // The like count must stand out from what is drawn behind it with a contrast ratio above
        // 3.
        assertTrue(ColorUtils.calculateContrast(likes.getCurrentTextColor(), Screens.backdrop(likes)) > 3); // on the page
        detail.findViewById(R.id.comment_tv).performClick();
        // The comments screen is started through the application, so its intent is taken from
        // there.
        Intent comment = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        RadioCommentsActivity comments = Robolectric.buildActivity(RadioCommentsActivity.class, comment).setup().get();
        RecyclerView said = comments.findViewById(R.id.activity_detail_rv);
        Screens.awaitLoaded(said);
        EditText input = comments.findViewById(R.id.comment_et);
        input.setText("好听");
        // Sent as the keyboard's send action would send it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The list is measured and laid out on each poll, so the new comment's row exists to be
        // found.
        Seed.await(() -> {
            said.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            said.layout(0, 0, 1080, 1920);
            return Screens.withText(said, "好听") != null;
        });
        // The server holds exactly one comment for the station.
        assertEquals(1, Seed.list("radio_stations/" + station.get("id").getAsString() + "/comments").size());

        // and played, the floating player following it
        Intent player = shadowOf(RuntimeEnvironment.application).getNextStartedService();
        assertEquals(FloatMediaPlayer.class.getName(), player.getComponent().getClassName());
        ServiceController<FloatMediaPlayer> floating = Robolectric.buildService(FloatMediaPlayer.class, player).create();
        View play = detail.findViewById(R.id.play_iv);
        // Play is tapped only once it is enabled and shown.
        Seed.await(() -> play.isEnabled() && play.getVisibility() == View.VISIBLE);
        play.performClick();
        // Both the floating player and the shared player must report playing.
        Seed.await(() -> FloatMediaPlayer.isPlaying() && MediaPlayUtil.getInstance().isPlaying());
        // A second tap on play stops the playback.
        play.performClick();
        Seed.await(() -> !MediaPlayUtil.getInstance().isPlaying());

        // listed and opened again, the station counts its comment
        RadioMainActivity relisted = Robolectric.buildActivity(RadioMainActivity.class).setup().get();
        Seed.await(() -> Screens.withText(relisted.getWindow().getDecorView(), "夜读") != null);
        Screens.row(Screens.withText(relisted.getWindow().getDecorView(), "夜读")).performClick();
        RadioDetailActivity again = Robolectric.buildActivity(RadioDetailActivity.class, shadowOf(relisted).getNextStartedActivity())
                .setup().get();
        // A fresh list and detail show the comment count read back as 1.
        Seed.await(() -> "1".contentEquals(((TextView) again.findViewById(R.id.comment_tv)).getText()));
        // Both hand-built services are destroyed to end the test.
        floating.destroy();
        downloads.destroy();
    }

    @Test
    public void theAuditionOfARecordingStopsWhenTheScreenIsLeft() throws Exception {
        MainRest.signIn();
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registered so that audition can play the joined recording.
        audioIn(Config.AUDIO_RECORD_FILE_PATH, new byte[4096]); // the recording, joined from its sections
        ActivityController<PublishRadioMainActivity> screen = Robolectric.buildActivity(PublishRadioMainActivity.class).setup();
        PublishRadioMainActivity publish = screen.get();
        // Records past the minimum length, as in the test above.
        Screens.recordPast(publish.findViewById(R.id.start_view), publish.findViewById(R.id.toolbar_menu_title));
        publish.findViewById(R.id.stop_view).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the buttons take clicks again
        publish.findViewById(R.id.play).performClick(); // heard back before it is published
        Seed.await(() -> MediaPlayUtil.getInstance().isPlaying());

        screen.pause(); // left, say for a call
        // Pausing the screen must stop the audition at once.
        assertFalse(MediaPlayUtil.getInstance().isPlaying());
        // The screen is then taken through the rest of its lifecycle.
        screen.stop().destroy();
    }

    @Test
    public void theMusicUnderARecordingIsLetGoWhenTheScreenIsClosed() throws Exception {
        MainRest.signIn();
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Id, name and URL are filled in as the chooser would fill them.
        Music night = new Music(); // as the chooser hands it back
        night.id = "1";
        night.name = "夜曲";
        night.url = TestServer.get().baseUrl() + "music/night.mp3";
        audioIn(night.url, new byte[4096]);
        ActivityController<PublishRadioMainActivity> screen = Robolectric.buildActivity(PublishRadioMainActivity.class).setup();
        PublishRadioMainActivity publish = screen.get();
        publish.findViewById(R.id.choose_music_fl).performClick();
        // RESULT_OK with the music under the extra "music" is what the screen reads back from the
        // chooser.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("music", night));
        shadowOf(Looper.getMainLooper()).idle(); // the buttons take clicks again
        publish.findViewById(R.id.start_view).performClick(); // recorded over the music
        // The music player is reached by reflection, first the fragment's musicPlayer field and
        // then its MediaPlayer.
        Object player = ReflectionHelpers.getField(publish.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout), "musicPlayer");
        MediaPlayer music = ReflectionHelpers.getField(player, "mMediaPlayer");
        // The music must be playing under the recording before the screen closes.
        Seed.await(music::isPlaying);

        screen.pause().stop().destroy();
        // Robolectric's shadow MediaPlayer enters END only after release(), so closing the screen
        // must release the music's player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }
}
