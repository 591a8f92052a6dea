/*
 * Exercises subscription accounts against the test server. Accounts and articles are seeded
 * through Seed.send under one user, and a new sign-in then follows, reads and unfollows them as
 * another. The open helper builds the detail page and waits until its follow button shows an
 * expected word; on each reopen this also checks the follow state the server holds. The two
 * creation tests cover the avatar rule and a submit whose activity is destroyed before the server
 * answers.
 */
package cn.galtalor.summer.feature.subscribe;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.third.takephoto.model.TImage;
import cn.galtalor.summer.third.takephoto.model.TResult;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Subscriptions against the REST stand-in: following an account from its page (and unfollowing it), which lists its own
 * articles only, reading its article, and the followed accounts listed with their latest article.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * Runs before each test, so every test starts as a signed-in user.
     */
    @Before
    public void signIn() {
        MainRest.signIn();
    }

    /** The account's page, once it shows the follow button with this word. */
    private static SubscriptionDetailActivity open(String id, String follow) throws Exception {
        SubscriptionDetailActivity activity = Robolectric.buildActivity(SubscriptionDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // The button is awaited for both presence and text, because it can be missing or still
        // show other text while the account loads.
        Seed.await(() -> activity.findViewById(R.id.follow_tv) != null
                && follow.contentEquals(((TextView) activity.findViewById(R.id.follow_tv)).getText()));
        return activity;
    }

    @Test
    public void anAccountFollowedStaysFollowedUntilUnfollowedAndItsArticleOpens() throws Exception {
        // another student's accounts, each with an article
        String id = Seed.send("POST", "subscriptions", "{\"name\":\"校园周刊\"}").getAsJsonObject().get("id").getAsString();
        Seed.send("POST", "articles", "{\"subscription_id\":\"" + id + "\",\"title\":\"开学第一周\",\"web_article_url\":\"https://news.example/a1\"}");
        // A second account with its own article, so the detail page can be shown to list only the
        // first account's article.
        String club = Seed.send("POST", "subscriptions", "{\"name\":\"社团快讯\"}").getAsJsonObject().get("id").getAsString();
        Seed.send("POST", "articles", "{\"subscription_id\":\"" + club + "\",\"title\":\"招新啦\",\"web_article_url\":\"https://news.example/c1\"}");
        // Signing in again puts the follow under a different user from the one that seeded these
        // accounts.
        MainRest.signIn();
        // The unfollowed label is "关 注", with a space, and it is matched exactly.
        SubscriptionDetailActivity activity = open(id, "关 注");
        activity.findViewById(R.id.follow_tv).performClick();
        Seed.await(() -> "取消关注".contentEquals(((TextView) activity.findViewById(R.id.follow_tv)).getText()));

        RecyclerView rv = activity.findViewById(R.id.rv);
        // More than one child means the header and at least one article row are laid out.
        Seed.await(() -> rv.getChildCount() > 1);
        assertEquals(2, rv.getAdapter().getItemCount()); // the page's header, and the account's own article
        assertEquals("开学第一周", ((TextView) rv.getChildAt(1).findViewById(R.id.content_tv)).getText().toString());
        // Clicking the article row must start CommonWebActivity, with the article's
        // web_article_url as its url extra.
        rv.getChildAt(1).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.example/a1", web.getStringExtra("url"));
        // A freshly built list of followed accounts must show the account's latest article title.
        SubscriptionMainActivity followed = Robolectric.buildActivity(SubscriptionMainActivity.class).setup().get();
        Seed.await(() -> Screens.withText(followed.getWindow().getDecorView(), "开学第一周") != null);

        // A new page reads the follow state from the server, so 取消关注 here proves the follow was
        // kept. The final open proves the same for the unfollow.
        SubscriptionDetailActivity reopened = open(id, "取消关注");
        reopened.findViewById(R.id.follow_tv).performClick();
        Seed.await(() -> "关 注".contentEquals(((TextView) reopened.findViewById(R.id.follow_tv)).getText()));
        open(id, "关 注");
    }

    @Test
    public void anAccountIsNotCreatedWithoutAnAvatar() throws Exception {
        // Counted first, so the final check can show that no account was added.
        int before = Seed.list("subscriptions").size();
        CreateSubscriptionAccountActivity activity = Robolectric.buildActivity(CreateSubscriptionAccountActivity.class,
                new Intent().putExtra("mode", CreateSubscriptionAccountActivity.MODE_CREATE)).setup().get();
        ((EditText) activity.findViewById(R.id.title_et)).setText("校园周刊");
        ((EditText) activity.findViewById(R.id.desc_et)).setText("每周一期");
        // Without an avatar, submitting must only show a toast; idling the looper lets the click's
        // work run.
        activity.findViewById(R.id.submit_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("选择一张头像吧", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Seed.list("subscriptions").size());
    }

    @Test
    public void anAccountSubmittedIsCreatedThoughItsFormIsLeftBeforeTheAnswer() throws Exception {
        int before = Seed.list("subscriptions").size();
        ActivityController<CreateSubscriptionAccountActivity> screen = Robolectric.buildActivity(CreateSubscriptionAccountActivity.class,
                new Intent().putExtra("mode", CreateSubscriptionAccountActivity.MODE_CREATE)).setup();
        CreateSubscriptionAccountActivity activity = screen.get();
        // The form fragment is looked up in fragment_container_layout only after this click.
        activity.findViewById(R.id.create_tv).performClick();
        // the avatar the picker hands back, uploaded
        File avatar = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        // A three-byte file in the cache directory is handed over as the picked image.
        Files.write(avatar.toPath(), new byte[]{1, 2, 3});
        ArrayList<TImage> images = new ArrayList<>();
        images.add(TImage.of(avatar.getAbsolutePath(), TImage.FROM_OTHER));
        CreateSubscriptionAccountFragment form = (CreateSubscriptionAccountFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        // Calls the picker's success callback directly, as the picker would. The upload it starts
        // sets the private avatarUrl field, which is read by reflection.
        form.takeSuccess(TResult.of(images));
        Seed.await(() -> ReflectionHelpers.getField(form, "avatarUrl") != null);
        ((EditText) activity.findViewById(R.id.title_et)).setText("校园周刊");
        ((EditText) activity.findViewById(R.id.desc_et)).setText("每周一期");
        activity.findViewById(R.id.submit_tv).performClick();

        // The activity is paused, stopped and destroyed right after the submit, yet the success
        // toast and the new account must still follow.
        screen.pause().stop().destroy(); // left before the server answers
        Seed.await(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, Seed.list("subscriptions").size());
    }
}
