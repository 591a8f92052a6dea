package cn.galtalor.summer.feature.radio;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A radio station opened from its id and commented on, against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    @Test
    public void aStationIsOpenedAndACommentPosted() throws Exception {
        User me = MainRest.signIn();
        String id = Seed.send("POST", "radio_stations", "{\"title\":\"雨夜电台\",\"url\":\"http://127.0.0.1/a.mp3\",\"avatar\":\"http://127.0.0.1/a.png\","
                + "\"user\":{\"id\":\"42\",\"nickname\":\"主播\"}}").getAsJsonObject().get("id").getAsString();
        RadioDetailActivity detail = Robolectric.buildActivity(RadioDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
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
}
