package cn.galtalor.summer.feature.birthdaygreetings;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Birthday greetings against the REST stand-in: a greeting is written and sent to a user with a birthday. */
@RunWith(RobolectricTestRunner.class)
public class BirthdayGreetingsTest {

    @Test
    public void aGreetingIsSentOnlyWithWords() throws Exception {
        MainRest.signIn();
        String to = Seed.send("POST", "users/birthday_users", "{\"nickname\":\"小夏\",\"birthday\":\"2000-06-01\",\"constellation\":2,"
                + "\"gender\":2,\"school\":{\"name\":\"夏大\"},\"birthday_blessings_count\":0}").getAsJsonObject().get("id").getAsString();
        BirthdayGreetingsActivity activity = Robolectric.buildActivity(BirthdayGreetingsActivity.class).setup().get();
        Seed.await(() -> activity.findViewById(R.id.greetings_tv) != null);
        TextView greetings = activity.findViewById(R.id.greetings_tv);
        greetings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            dialog = dialog != null ? dialog : f.getChildFragmentManager().findFragmentByTag("send_greetings");
        }
        dialog = dialog != null ? dialog : activity.getSupportFragmentManager().findFragmentByTag("send_greetings");
        dialog.getView().findViewById(R.id.send_tv).performClick();
        assertEquals("请写下你的祝福语吧~", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.getView().findViewById(R.id.input_et)).setText("生日快乐");
        dialog.getView().findViewById(R.id.send_tv).performClick();
        Seed.await(() -> "祝福已发送".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = Seed.list("user/birthday_blessing").get(0).getAsJsonObject();
        assertEquals(to, sent.get("to_user_id").getAsString());
        assertEquals("生日快乐", sent.get("description").getAsString());
        Seed.await(() -> "1人".contentEquals(((TextView) activity.findViewById(R.id.greetings_tv)).getText()));
    }
}
