/*
 * Drives the settings screens in Robolectric as a user would: each test signs in, builds an
 * activity, clicks a view, then reads the intent the shadow recorded and builds the next activity
 * from it. The feedback test goes from the main screen's mine tab through settings into the
 * feedback page. There it checks the hints and the refusal of empty input, then submits and reads
 * what the seeded server stored. The rows test starts settings directly and only reads the "type"
 * extra that each row's click puts on its intent.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.view.mine.SettingActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.SubSettingActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback from the mine tab's settings: its inputs say what goes in them, an empty one is refused, a written one
 * reaches the server; rows open by their word.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFeedbackTest {

    @Test
    public void feedbackIsSentFromSettings() throws Exception {
        signInAtSchool();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        // The tab click commits a fragment transaction; running pending transactions puts the mine
        // fragment's views in place, so mine_setting_ll can be found right away.
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.mine_setting_ll).performClick();
        // The click only records the intent on main's shadow; settings is built from that intent
        // so it gets the extras a real start would carry.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The row is found by its visible words inside the fragment container rather than by an
        // id.
        Screens.withText(settings.findViewById(R.id.fragment_container_layout), "意见反馈").performClick();
        Intent start = shadowOf(settings).getNextStartedActivity();
        // -1 is returned when the extra is absent, so a missing "type" fails against TYPE_FEEDBACK
        // instead of passing by chance.
        assertEquals(SubSettingActivity.TYPE_FEEDBACK, start.getIntExtra("type", -1));
        SubSettingActivity feedback = Robolectric.buildActivity(SubSettingActivity.class, start).setup().get();
        // the two inputs say which is which
        assertEquals("请输入反馈内容", ((EditText) feedback.findViewById(R.id.feedback_content)).getHint().toString());
        assertEquals("联系方式（选填）", ((EditText) feedback.findViewById(R.id.feedback_contact)).getHint().toString());

        // The toolbar's menu title is the submit button; with both inputs empty it is refused with
        // a toast and the page stays open.
        feedback.findViewById(R.id.toolbar_menu_title).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("附近页加载有点慢");
        ((EditText) feedback.findViewById(R.id.feedback_contact)).setText("qq 10001");
        feedback.findViewById(R.id.toolbar_menu_title).performClick();
        // Submitting goes to the server, so the test polls until the page finishes rather than
        // asserting at once.
        await(feedback::isFinishing);
        assertEquals("提交成功，谢谢！", ShadowToast.getTextOfLatestToast());
        // The stored record is checked field by field, so both the content and the optional
        // contact are shown to reach the server.
        JsonObject kept = Seed.list("feedbacks").get(0).getAsJsonObject();
        assertEquals("附近页加载有点慢", kept.get("content").getAsString());
        assertEquals("qq 10001", kept.get("contact").getAsString());
    }

    @Test
    public void settingsRowsOpenThePagesTheyName() {
        signInAtSchool();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // words and types are parallel arrays: the row labelled words[i] must start a sub-setting
        // page of types[i], e.g. 关于我们 with TYPE_ABOUT.
        String[] words = {"关于我们", "联系我们", "账号管理"};
        int[] types = {SubSettingActivity.TYPE_ABOUT, SubSettingActivity.TYPE_CONTACT_US, SubSettingActivity.TYPE_ACCOUNT_MANAGER};
        for (int i = 0; i < words.length; i++) {
            TextView word = Screens.withText(settings.findViewById(R.id.fragment_container_layout), words[i]);
            (word.isClickable() ? word : (View) word.getParent()).performClick();
            // Idling the main looper runs any click work posted to it before the started intent is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            // The word is the assertion message, so a failure names the row that opened the wrong
            // page.
            assertEquals(words[i], types[i], shadowOf(settings).getNextStartedActivity().getIntExtra("type", -1));
        }
    }
}
