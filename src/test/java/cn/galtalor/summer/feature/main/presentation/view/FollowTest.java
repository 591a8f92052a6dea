/*
 * Robolectric test of following a student from OtherActivity. Following changes the button to
 * "已关注". MainActivity then loads the relations into UsersManager, and the mine tab's following
 * entry opens FriendsActivity on tab 1, which lists the student. Unfollowing on the same profile
 * clears the flag in UsersManager, and a new FriendsActivity hides its following list.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.mine.FriendsActivity;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Following a student from their profile: the relations read at start and the mine tab's 关注 list hold them, and
 * unfollowing takes them out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FollowTest {

    @Test
    public void followedStudentIsListedUnderFollowingsUntilUnfollowed() throws Exception {
        // The student to follow signs in first and takes the nickname the profile is waited on
        // below.
        String other = MainRest.signIn().getId();
        Seed.send("PUT", "user", "{\"nickname\":\"阿冬\"}");
        signInAtSchool();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class).putExtra(OtherActivity.extra_id, other);
        OtherActivity profile = Robolectric.buildActivity(OtherActivity.class, start).setup().get();
        await(() -> withText(profile.getWindow().getDecorView(), "阿冬") != null);
        TextView follow = profile.findViewById(R.id.other_follow_tv);
        // The click goes to the container around the label; only the label's text changes.
        profile.findViewById(R.id.other_follow_rl).performClick();
        await(() -> follow.getText().toString().equals("已关注"));

        // Starting MainActivity is what reads the relations, which the wait on UsersManager
        // depends on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> UsersManager.getInstance().isFollowing(other));
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        // Runs the tab switch's fragment transaction so followers_ll exists before it is clicked.
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.followers_ll).performClick();
        Intent followings = shadowOf(main).getNextStartedActivity();
        // A default of 0 makes a missing tab index fail, since the following tab is index 1.
        assertEquals(1, followings.getIntExtra(FriendsActivity.TAB_INDEX_KEY, 0));
        FriendsActivity listed = Robolectric.buildActivity(FriendsActivity.class, followings).setup().get();
        await(() -> withText(listed.findViewById(R.id.friend_following_rv), "阿冬") != null);

        // Unfollows on the same profile screen as before, with no reload.
        profile.findViewById(R.id.other_follow_rl).performClick();
        await(() -> follow.getText().toString().equals("关注"));
        assertFalse(UsersManager.getInstance().isFollowing(other));
        // A fresh screen from the same intent reloads the list; an empty list hides its refresh
        // layout.
        FriendsActivity emptied = Robolectric.buildActivity(FriendsActivity.class, followings).setup().get();
        await(() -> emptied.findViewById(R.id.friend_following_srl).getVisibility() == View.GONE);
    }
}
