/*
 * Seeds two achievement tags, then finishes one by publishing a moment through PublishActivity
 * with that achievement's id and name. AchievementsActivity must then split the two into its
 * finished and unfinished containers. Publishing for the second tag moves it across on the same
 * open page. Every step is awaited because loading and publishing complete asynchronously.
 */
package cn.galtalor.summer.feature.achievement;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The achievement page against the REST stand-in: the user's achievements, finished ones apart, and one finished by a post. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {

    /** Posts a moment for the achievement on the publish screen that the achievement opens. */
    private static void publishFor(String id, String name) throws Exception {
        // The extras mark the post as being for an achievement. Clicking the toolbar title sends
        // it, and the screen finishes once the post is done, which Seed.await waits for.
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, new Intent()
                .putExtra(PublishActivity.extra_publish, PublishActivity.publish_activity)
                .putExtra(PublishActivity.extra_achievement_id, id).putExtra(PublishActivity.extra_achievement_name, name)).setup().get();
        ((EditText) publish.findViewById(R.id.publish_content_et)).setText("做到了");
        publish.findViewById(R.id.toolbar_menu_title).performClick();
        Seed.await(publish::isFinishing);
    }

    @Test
    public void achievementsAreListedAndAPostFinishesOne() throws Exception {
        MainRest.signIn();
        // the server's own catalogue of achievements
        Seed.send("POST", "accomplishment_tags", "{\"id\":\"a1\",\"name\":\"初来乍到\",\"description\":\"发第一条动态\"}");
        Seed.send("POST", "accomplishment_tags", "{\"id\":\"a2\",\"name\":\"话痨\",\"description\":\"评论十次\"}");
        publishFor("a1", "初来乍到");
        AchievementsActivity activity = Robolectric.buildActivity(AchievementsActivity.class).setup().get();
        ViewGroup finished = activity.findViewById(R.id.finish_list_ll);
        ViewGroup unfinished = activity.findViewById(R.id.unfinish_list_ll);
        // Waits until both containers together hold 2 entries, since the split only means
        // something once loading has finished.
        Seed.await(() -> finished.getChildCount() + unfinished.getChildCount() == 2);
        assertEquals(1, finished.getChildCount());
        assertEquals("初来乍到", ((TextView) finished.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());

        // The page stays open. After this second post, both achievements must end up finished and
        // none left unfinished.
        publishFor("a2", "话痨");
        Seed.await(() -> finished.getChildCount() == 2);
        assertEquals(0, unfinished.getChildCount());
    }
}
