package cn.galtalor.summer.feature.radio;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.third.takephoto.model.TImage;
import cn.galtalor.summer.third.takephoto.model.TResult;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Radio stations: browsed, opened and commented on; recorded and published; against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    @Test
    public void aListedStationIsOpenedAndACommentPosted() throws Exception {
        User me = MainRest.signIn();
        String id = Seed.send("POST", "radio_stations", "{\"title\":\"雨夜电台\",\"url\":\"http://127.0.0.1/a.mp3\",\"avatar\":\"http://127.0.0.1/a.png\","
                + "\"user\":{\"id\":\"42\",\"nickname\":\"主播\"},\"radio_station_category\":{\"id\":\"1\",\"name\":\"故事\"}}").getAsJsonObject().get("id").getAsString();
        RadioMainActivity stations = Robolectric.buildActivity(RadioMainActivity.class).setup().get();
        View decor = stations.getWindow().getDecorView();
        Seed.await(() -> withText(decor, "雨夜电台") != null);
        View row = withText(decor, "雨夜电台");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent station = shadowOf(stations).getNextStartedActivity();
        assertEquals(RadioDetailActivity.class.getName(), station.getComponent().getClassName());
        RadioDetailActivity detail = Robolectric.buildActivity(RadioDetailActivity.class, station).setup().get();
        TextView title = detail.findViewById(R.id.title_tv);
        Seed.await(() -> "雨夜电台".contentEquals(title.getText()));

        detail.findViewById(R.id.comment_tv).performClick();
        Intent open = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        assertEquals(RadioCommentsActivity.class.getName(), open.getComponent().getClassName());
        RadioCommentsActivity comments = Robolectric.buildActivity(RadioCommentsActivity.class, open).setup().get();
        EditText input = comments.findViewById(R.id.comment_et);
        input.setText("好听");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Seed.await(() -> Seed.list("radio_stations/" + id + "/comments").size() == 1);
        JsonObject kept = Seed.list("radio_stations/" + id + "/comments").get(0).getAsJsonObject();
        assertEquals("好听", kept.get("content").getAsString());
        assertEquals("42", kept.get("to_user_id").getAsString());
    }

    @Test
    public void aStationIsRecordedAndPublished() throws Exception {
        MainRest.signIn();
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Seed.send("POST", "radio_station_categories", "{\"name\":\"故事\"}");
        PublishRadioMainActivity publish = Robolectric.buildActivity(PublishRadioMainActivity.class).setup().get();
        TextView next = publish.findViewById(R.id.toolbar_menu_title);
        publish.findViewById(R.id.start_view).performClick();
        for (int i = 0; i < 300 && !next.isEnabled(); i++) { // a station is at least 15 s long; the recorder keeps to the host's clock
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(next.isEnabled());
        publish.findViewById(R.id.stop_view).performClick();
        next.performClick();
        Seed.await(() -> publish.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout)
                instanceof PublishRadioDetailFragment);
        PublishRadioDetailFragment details = (PublishRadioDetailFragment) publish.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        Seed.await(() -> details.categoryView.getChildCount() > 0);
        details.categoryView.getChildAt(0).performClick();
        // the cover the picker hands back
        File cover = new File(RuntimeEnvironment.application.getCacheDir(), "cover.jpg");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        ArrayList<TImage> images = new ArrayList<>();
        images.add(TImage.of(cover.getAbsolutePath(), TImage.FROM_OTHER));
        details.takeSuccess(TResult.of(images));
        Seed.await(() -> ReflectionHelpers.getField(details, "avatarUrl") != null);
        details.titleET.setText("夜读");
        details.descET.setText("睡前故事");
        publish.findViewById(R.id.submit_tv).performClick();
        Seed.await(publish::isFinishing);
        JsonObject station = Seed.list("radio_stations").get(0).getAsJsonObject();
        assertEquals("夜读", station.get("title").getAsString());
        String url = station.get("url").getAsString();
        assertTrue(TestServer.get().uploaded(url.substring(url.indexOf('/', 8) + 1)).length > 0); // the recording itself
        assertEquals("故事", station.getAsJsonObject("radio_station_category").get("name").getAsString());
    }

    @Test
    public void backgroundMusicIsChosenForARecording() throws Exception {
        MainRest.signIn();
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Seed.send("POST", "radio_station_musics", "{\"name\":\"夜曲\",\"author\":\"周杰伦\",\"url\":\"http://127.0.0.1/night.mp3\"}");
        PublishRadioMainActivity publish = Robolectric.buildActivity(PublishRadioMainActivity.class).setup().get();
        publish.findViewById(R.id.choose_music_fl).performClick();
        Intent open = shadowOf(publish).getNextStartedActivityForResult().intent;
        ChooseMusicActivity choose = Robolectric.buildActivity(ChooseMusicActivity.class, open).setup().get();
        RecyclerView list = choose.findViewById(R.id.rv);
        Seed.await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.choose_tv).performClick();
        assertTrue(choose.isFinishing());
        // the result goes back to the recording page that asked for it
        Fragment recording = publish.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout);
        shadowOf(publish).receiveResult(open, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("夜曲", ((TextView) recording.getView().findViewById(R.id.music_title_tv)).getText().toString());
        assertEquals(View.VISIBLE, recording.getView().findViewById(R.id.music_pane_ll).getVisibility());
    }

    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
