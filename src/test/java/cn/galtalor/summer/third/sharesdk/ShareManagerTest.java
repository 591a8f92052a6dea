/*
 * Checks the share flow for a post. The test signs in, seeds a post titled "夏天" and opens
 * BBSArticleActivity on it. Tapping the toolbar's right icon opens an AlertDialog list whose first
 * item is "好友". Choosing it must start SelectMyFriendsActivity with a ShareInfo for that post.
 */
package cn.galtalor.summer.third.sharesdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.discover.BBSArticleActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.SelectMyFriendsActivity;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Sharing: a post's share icon fetches its share info and opens the share sheet; the in-app
 * "好友" entry hands the info to the friend picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {

    @Test
    public void aPostSharedToFriendsGoesToTheFriendPicker() throws Exception {
        MainRest.signIn();
        // The id from the server's reply both opens the page and is compared with the ShareInfo's
        // targetId.
        String id = Seed.send("POST", "posts", "{\"title\":\"夏天\"}").getAsJsonObject().get("id").getAsString();
        BBSArticleActivity activity = Robolectric.buildActivity(BBSArticleActivity.class,
                new Intent().putExtra(BBSArticleActivity.extra_article_id, id)).setup().get();

        activity.findViewById(R.id.toolbar_right_iv).performClick();
        // The sheet appears only after the share info has been fetched, so the test waits for the
        // dialog rather than expecting it right after the click.
        Seed.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("好友", sheet.getListView().getAdapter().getItem(0).toString());
        shadowOf(sheet).clickOnItem(0);
        // Runs the work the item click posted, which starts the picker.
        shadowOf(Looper.getMainLooper()).idle();

        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectMyFriendsActivity.class.getName(), picker.getComponent().getClassName());
        ShareInfo info = (ShareInfo) picker.getSerializableExtra("shareInfo");
        assertEquals("夏天", info.getTitle());
        // The picker receives the kind and id of the shared object as well as its title.
        assertEquals("Post", info.targetType);
        assertEquals(id, info.targetId);
    }
}
