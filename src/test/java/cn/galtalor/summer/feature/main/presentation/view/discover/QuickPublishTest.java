/*
 * Checks that a quick-publish draft lands wherever the next page's choice sends it. quickPublish
 * plays both pages. It builds the publish screen with the quick extras and submits it, then builds
 * the selection screen from the intent started for a result, ticks one option and confirms. The
 * selection's result code and intent are then handed back to the draft by hand, because
 * Robolectric does not deliver results between the activities it builds. The test publishes one
 * post to each place and checks that each post shows only in its own list.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.view.MainCampusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Quick publish: a draft goes to the choice ticked on the next page, 动态 (the campus feed) or 兔子洞 (the tree
 * hole), and shows there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class QuickPublishTest {

    /**
     * choice is the row to click, ticked is the check mark that must then show, and other is the
     * check mark that must stay hidden.
     */
    private static void quickPublish(String content, int choice, int ticked, int other) throws Exception {
        // as startQuickPublish starts it
        PublishActivity draft = Robolectric.buildActivity(PublishActivity.class, new Intent()
                .putExtra(PublishActivity.extra_publish, PublishActivity.publish_quick)
                .putExtra(PublishActivity.extra_quick_publish_type, PublishActivity.quick_publish_picture)).setup().get();
        ((EditText) draft.findViewById(R.id.publish_content_et)).setText(content);
        draft.findViewById(R.id.toolbar_menu_title).performClick();
        // The draft starts the selection for a result, and the request intent is kept so the
        // result can be routed back to the draft later.
        ShadowActivity.IntentForResult next = shadowOf(draft).getNextStartedActivityForResult();
        SelectPublishActivity select = Robolectric.buildActivity(SelectPublishActivity.class, next.intent).setup().get();
        select.findViewById(choice).performClick();
        assertEquals(View.VISIBLE, select.findViewById(ticked).getVisibility());
        // Only one option stays ticked: the other mark is GONE, not merely INVISIBLE.
        assertEquals(View.GONE, select.findViewById(other).getVisibility());
        select.findViewById(R.id.toolbar_menu_title).performClick();
        await(select::isFinishing);
        shadowOf(draft).receiveResult(next.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The draft must be finishing once the result arrives, which shows the result was
        // delivered and acted on.
        assertEquals(true, draft.isFinishing());
    }

    @Test
    public void aDraftGoesToTheChoiceTicked() throws Exception {
        signInAtSchool();
        quickPublish("社团招新啦", R.id.activity_ll, R.id.activity_checked_iv, R.id.rabbit_checked_iv);
        // The two drafts go to opposite places, so each list can also be checked for the absence
        // of the other post's text.
        quickPublish("有点想家", R.id.rabbit_ll, R.id.rabbit_checked_iv, R.id.activity_checked_iv);

        MainCampusActivity campus = Robolectric.buildActivity(MainCampusActivity.class).setup().get();
        await(() -> withText(campus.getWindow().getDecorView(), "社团招新") != null);
        // Absence is checked only after the awaited post appears, so the list has already loaded
        // when it is judged.
        assertNull(withText(campus.getWindow().getDecorView(), "想家"));
        RabbitHoleMainActivity hole = Robolectric.buildActivity(RabbitHoleMainActivity.class).setup().get();
        await(() -> withText(hole.getWindow().getDecorView(), "想家") != null);
        assertNull(withText(hole.getWindow().getDecorView(), "社团招新"));
    }
}
