/*
 * Checks two lists shown by CommonUsersListActivity against server data made in the test. In the
 * first, one user creates a subscription account and a second user follows it; the followers list
 * must show the follower's nickname and open OtherActivity with the follower's id when tapped. In
 * the second, a user is liked from their OtherActivity page, and the my-likes list must show them
 * with a like-time line and no visit count. Each list is measured and laid out by hand at 1080 by
 * 1920 so that the RecyclerView creates child views to inspect.
 */
package cn.galtalor.summer.common;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.subscribe.domain.PostSubscriptionFollowingUseCase;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A users list: CommonUsersListActivity shows the users the server gives for its type (here a
 * subscription account's followers), and tapping one opens that user's page; 我喜欢的人 shows when each was liked.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonUsersListTest {

    @Test
    public void showsTheFollowersAndOpensTheOneTapped() throws Exception {
        MainRest.signIn();
        // The account is created by the user signed in above; the next signIn is used as a
        // different user, the follower.
        String account = Seed.send("POST", "subscriptions", "{\"name\":\"校园周刊\"}").getAsJsonObject().get("id").getAsString();
        String follower = MainRest.signIn().getId();
        Seed.send("PUT", "user", "{\"nickname\":\"小夏\"}");
        // Following the account as the second user gives the followers list its entry.
        MainRest.run(new PostSubscriptionFollowingUseCase(new CommonRepo()), new IdReq(account)).ok();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CommonUsersListActivity.class)
                .putExtra(CommonUsersListActivity.KEY_TYPE, CommonUsersListActivity.TYPE_SUBSCRIPTION_FOLLOWERS)
                .putExtra("id", account);
        CommonUsersListActivity activity = Robolectric.buildActivity(CommonUsersListActivity.class, start).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv);
        // Polls for up to about 5 s until the adapter reports at least 2 items.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Without a measure and layout pass the RecyclerView has no child views, and getChildAt(0)
        // would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView nickname = list.getChildAt(0).findViewById(R.id.nickname_tv);
        assertEquals("小夏", nickname.getText().toString());

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped row must hand on the follower's id, not the account's.
        assertEquals(follower, opened.getStringExtra(OtherActivity.extra_id));
    }

    @Test
    public void aStudentLikedOnTheirProfileIsListedUnderMyLikesWithWhen() throws Exception {
        String liked = MainRest.signIn().getId();
        Seed.send("PUT", "user", "{\"nickname\":\"小冬\"}");
        MainRest.signIn();
        OtherActivity profile = Robolectric.buildActivity(OtherActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OtherActivity.class).putExtra(OtherActivity.extra_id, liked)).setup().get();
        // The nickname on screen shows the profile has loaded before the like button is tapped.
        Seed.await(() -> withText(profile.getWindow().getDecorView(), "小冬") != null);
        profile.findViewById(R.id.other_love_iv).performClick();
        // The like counts as done once UsersManager reports the user as liked.
        Seed.await(() -> UsersManager.getInstance().isLover(liked));

        CommonUsersListActivity likes = Robolectric.buildActivity(CommonUsersListActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), CommonUsersListActivity.class).putExtra(CommonUsersListActivity.KEY_TYPE,
                CommonUsersListActivity.TYPE_MY_LIKES)).setup().get();
        RecyclerView list = likes.findViewById(R.id.rv);
        Seed.await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("小冬", ((TextView) list.getChildAt(0).findViewById(R.id.nickname_tv)).getText().toString());
        // A like made moments ago is expected to show the just-now time text.
        assertEquals("喜欢时间：刚刚", ((TextView) list.getChildAt(0).findViewById(R.id.visit_time_tv)).getText().toString());
        // The visit-count field is hidden in the likes list.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.visits_count_tv).getVisibility());
    }
}
