/*
 * Covers a room's background music in three tests that share a user signed in by the @Before
 * method. Choosing a song starts RoomBGMListActivity for a result and picks the first row of its
 * first fragment's list. That result is fed back into RoomActivity, after a file has been written
 * at the path named by the song url's MD5 string. Uploading feeds the screen a picked file Uri and
 * a one-row media cursor served by the nested provider, then counts the server's songs. The last
 * test checks that submitting without a file sends nothing.
 */
package cn.galtalor.summer.feature.room;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.room.activity.RoomActivity;
import cn.galtalor.summer.feature.room.activity.RoomBGMListActivity;
import cn.galtalor.summer.feature.room.activity.UploadRoomBGMActivity;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.MD5Util;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A room's background music: chosen from the server's songs and played in the room, or uploaded. */
@RunWith(RobolectricTestRunner.class)
public class RoomMusicTest {
    /**
     * Set anew before every test by signIn, and read by the first test's wait on the RTC user
     * entity.
     */
    private User me;

    @After
    public void leaveTheRoom() {
        Rooms.leaveRtc();
    }

    @Before
    public void signIn() {
        me = MainRest.signIn();
        Screens.allowRecording();
    }

    @Test
    public void aChosenSongPlaysInTheRoom() throws Exception {
        String roomId = Seed.send("POST", "voice_rooms", "{\"title\":\"读书会\"}").getAsJsonObject().get("id").getAsString();
        // Posted as the song's url and hashed below to name the cached file.
        String url = "http://127.0.0.1/sunny.mp3";
        Seed.send("POST", "musics", "{\"name\":\"晴天\",\"author\":\"周杰伦\",\"url\":\"" + url + "\",\"duration\":\"240\"}");
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, new Intent().putExtra("room_id", roomId)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Seed.await(() -> RTCManager.ins().getUserEntity(me.getId()) != null);

        room.findViewById(R.id.img_bgm).performClick();
        // Returns the intent and request code the room started for a result. The same intent is
        // handed to receiveResult below, so Robolectric matches the request code.
        ShadowActivity.IntentForResult open = shadowOf(room).getNextStartedActivityForResult();
        RoomBGMListActivity songs = Robolectric.buildActivity(RoomBGMListActivity.class, open.intent).setup().get();
        // The song list's first fragment; its view must already exist after setup for the lookup
        // to work.
        Fragment recommended = songs.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = recommended.getView().findViewById(R.id.rv);
        Seed.await(() -> list.getAdapter().getItemCount() > 1);
        // EXACTLY specs fix the list at 1080 by 1920 pixels, so its rows are created before
        // getChildAt(0).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.choose_tv).performClick();
        // The choice ends the list screen with RESULT_OK, the code passed back below.
        assertTrue(songs.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(songs).getResultCode());

        // the song was heard in the list before, so its file is kept where the room looks for it
        Files.write(new File(SDCardUtil.getAudioMixMusicDir() + MD5Util.getMD5Str(url)).toPath(), new byte[]{1, 2, 3});
        // Delivers the list screen's result code and data to the room's onActivityResult, as if
        // the list had returned.
        shadowOf(room).receiveResult(open.intent, shadowOf(songs).getResultCode(), shadowOf(songs).getResultIntent());
        assertEquals("晴天", RTCManager.ins().getCurrentMusic().name);
    }

    @Test
    public void anMp3IsUploadedAsANewSong() throws Exception {
        File mp3 = new File(RuntimeEnvironment.application.getExternalFilesDir(null), "night.mp3");
        // Seven bytes give the file a nonzero length, which the cursor's SIZE column repeats.
        Files.write(mp3.toPath(), new byte[]{'I', 'D', '3', 0, 1, 2, 3});
        // the phone's media index knows the file
        MediaIndex.songs = new MatrixCursor(new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE});
        // One row: the file's path, display name, artist, a duration of 215734 and the file's
        // 7-byte size.
        MediaIndex.songs.addRow(new Object[]{mp3.getPath(), "夜曲", "周杰伦", 215734, mp3.length()});
        // Registers MediaIndex under MediaStore's authority, so media queries from the upload
        // screen reach it.
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);

        // Counted first, so the wait below looks for exactly one more song than before.
        int songs = Seed.list("musics").size();
        UploadRoomBGMActivity upload = Robolectric.buildActivity(UploadRoomBGMActivity.class).setup().get();
        upload.findViewById(R.id.tv_upload).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        // Answers the upload screen's pick request with RESULT_OK and the mp3's file Uri.
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mp3)));
        // The name field now shows the cursor's display name.
        assertEquals("夜曲", ((EditText) upload.findViewById(R.id.et_name)).getText().toString());
        upload.findViewById(R.id.tv_submit).performClick();
        Seed.await(() -> Seed.list("musics").size() == songs + 1);
        // Taken as the new song; the checks expect the newest song first in the server's list.
        JsonObject song = Seed.list("musics").get(0).getAsJsonObject();
        assertEquals("夜曲", song.get("name").getAsString());
        assertEquals("周杰伦", song.get("author").getAsString());
        // The duration 215734 arrives as "215": divided by 1000 with the fraction dropped.
        assertEquals("215", song.get("duration").getAsString());
    }

    @Test
    public void aSongIsNotSentBeforeItsFileIsPicked() throws Exception {
        int songs = Seed.list("musics").size();
        UploadRoomBGMActivity upload = Robolectric.buildActivity(UploadRoomBGMActivity.class).setup().get();
        ((EditText) upload.findViewById(R.id.et_name)).setText("夜曲");
        ((EditText) upload.findViewById(R.id.et_author)).setText("周杰伦");
        upload.findViewById(R.id.tv_submit).performClick();
        // The toast is waited for, then the count must equal the one taken before the click.
        Seed.await(() -> ShadowToast.showedToast("请先选择音频文件"));
        assertEquals(songs, Seed.list("musics").size());
    }

    /** The phone's media index, as far as the upload screen reads it. */
    public static class MediaIndex extends ContentProvider {
        /**
         * Static, so it is shared by every instance; set before setupContentProvider.
         */
        static MatrixCursor songs;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the URI, projection, selection and order alike, so every query gets the same
            // cursor, or null if none was set.
            return songs;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not served: insert gives null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
