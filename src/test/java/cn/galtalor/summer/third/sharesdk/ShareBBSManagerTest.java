package cn.galtalor.summer.third.sharesdk;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.SelectMyFriendsActivity;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Sharing a wall question from its page straight to a way of sharing: the wait for its share info ends once it has come.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ShareBBSManagerTest {

    @Test
    public void aQuestionSharedToFriendsLeavesNoLoadingBehind() throws Exception {
        signInAtSchool();
        String id = Seed.send("POST", "question_boards", "{\"question_type\":1,\"content\":\"周末去爬山吗\",\"content_type\":1}")
                .getAsJsonObject().get("id").getAsString();
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class,
                new Intent().putExtra(QuestionActivity.extra_question_id, id)).setup().get();
        await(() -> withText(question.getWindow().getDecorView(), "周末去爬山吗") != null);

        question.findViewById(R.id.share_to_summer).performClick();
        await(() -> shadowOf(question).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SelectMyFriendsActivity.class.getName(), shadowOf(question).getNextStartedActivity().getComponent().getClassName());
        assertNull(question.getSupportFragmentManager().findFragmentByTag("loading_dialog"));
    }
}
