/*
 * Follows a topic from the list to its detail page, joins it with a reply, and comments on that
 * reply. The topic is seeded straight on the server, and each screen is then built from the intent
 * its predecessor started. The detail page is built a second time from the same intent, so that it
 * loads the reply and the participant count afresh. The test ends by checking on the server that
 * the reply holds exactly one comment.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.awaitLoaded;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Topics: the topic list opens a topic, a reply joins it from the join button and shows under it (the topic counting
 * it), and the reply opens its own page, where a comment is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TopicTest {

    @Test
    public void aTopicTakesAReplyAndTheReplyAComment() throws Exception {
        MainRest.signIn();
        // the id the server returns is what the list is expected to pass on to the detail page
        String topicId = Seed.send("POST", "topics", "{\"title\":\"期末考试\",\"content\":\"说说你的复习计划\",\"banner\":\"https://img.example/exam.png\"}")
                .getAsJsonObject().get("id").getAsString();
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class).setup().get();
        // the list shows the title wrapped in # marks, and only after it has loaded
        await(() -> withText(topics.getWindow().getDecorView(), "#期末考试#") != null);
        row(withText(topics.getWindow().getDecorView(), "#期末考试#")).performClick();
        Intent open = shadowOf(topics).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), open.getComponent().getClassName());
        // the detail page gets the topic by the "id" extra
        assertEquals(topicId, open.getStringExtra("id"));

        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, open).setup().get();
        // the join button opens the reply editor, ParticipateActivity, with an intent that is
        // built into the activity
        detail.findViewById(R.id.topic_join_fab).performClick();
        Intent join = shadowOf(detail).getNextStartedActivity();
        ParticipateActivity participate = Robolectric.buildActivity(ParticipateActivity.class, join).setup().get();
        ((EditText) participate.findViewById(R.id.participate_content_et)).setText("每天背两章");
        participate.findViewById(R.id.toolbar_menu_title).performClick();
        // the editor finishes once the reply is posted
        await(participate::isFinishing);

        // a new detail page built from the same intent shows the reply; the first page was built
        // before the reply existed
        TopicDetailActivity again = Robolectric.buildActivity(TopicDetailActivity.class, open).setup().get();
        await(() -> withText(again.getWindow().getDecorView(), "每天背两章") != null);
        await(() -> withText(again.getWindow().getDecorView(), "1人参与") != null); // the topic counts its reply
        withText(again.getWindow().getDecorView(), "每天背两章").performClick();
        Intent reply = shadowOf(again).getNextStartedActivity();
        assertEquals(TopicReplyActivity.class.getName(), reply.getComponent().getClassName());

        TopicReplyActivity replyPage = Robolectric.buildActivity(TopicReplyActivity.class, reply).setup().get();
        await(() -> withText(replyPage.getWindow().getDecorView(), "每天背两章") != null);
        // waits until the reply page's list has loaded, so the comment sent next is shown in the
        // loaded list
        awaitLoaded(replyPage.findViewById(R.id.topic_reply_rv));
        EditText input = replyPage.findViewById(R.id.comment_et);
        input.setText("加油");
        replyPage.findViewById(R.id.send_tv).performClick();
        // sending clears the input and shows the comment; the test waits for both
        await(() -> input.length() == 0 && withText(replyPage.getWindow().getDecorView(), "加油") != null);
        // the reply page got its id from the intent's "id" extra, and the server's comments are
        // read by that same id
        JsonArray comments = Seed.list("replies/" + reply.getStringExtra("id") + "/comments");
        assertEquals(1, comments.size());
    }
}
