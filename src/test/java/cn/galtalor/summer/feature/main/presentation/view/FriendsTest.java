/*
 * Robolectric test of the mine tab's friends entry on a 360 by 640 dp screen. Two users are made
 * friends through Screens.befriend, and MainActivity's mine tab must count one friend, one
 * following and one fan. The three count boxes must lie side by side within the first screen, and
 * the bio must show a number. Tapping the friends box opens FriendsActivity, and tapping the
 * friend's row opens her profile. Unfollowing her there leaves a new FriendsActivity with an empty
 * friends list.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.mine.FriendsActivity;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The mine tab's friends entry: the friends, followings and followers the server keeps are counted on the tab (beside
 * the user's summer number), the friends listed, and one opens their profile, where unfollowing her ends the friendship.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FriendsTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void friendsAreCountedListedAndOpenTheirProfileWhereAnUnfollowEndsTheFriendship() throws Exception {
        User other = MainRest.signIn();
        String friend = other.getId();
        Seed.send("PUT", "user", "{\"nickname\":\"阿秋\"}");
        User me = signInAtSchool();
        // After befriending, each user follows the other, which the counts of one following and
        // one fan below rely on.
        Screens.befriend(me, other);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // The friend count arrives after the server answers, so the test waits for it;
        // contentEquals compares the CharSequence directly.
        await(() -> "1".contentEquals(((TextView) main.findViewById(R.id.friends_num)).getText()));
        assertEquals("1", ((TextView) main.findViewById(R.id.followers_num)).getText().toString()); // whom I follow
        assertEquals("1", ((TextView) main.findViewById(R.id.fans_num)).getText().toString());
        // on the phone's first screen each number stands over its word in its box, the three boxes side by side
        shadowOf(main.getMainLooper()).idle();
        // Each pair holds a box and the number shown inside it, in the same order as the words.
        int[][] boxes = {{R.id.friends_ll, R.id.friends_num}, {R.id.followers_ll, R.id.followers_num}, {R.id.fans_ll, R.id.fans_num}};
        String[] words = {"好友", "关注", "粉丝"};
        Rect before = null;
        for (int i = 0; i < 3; i++) {
            View box = main.findViewById(boxes[i][0]);
            Rect at = Screens.onScreen(box);
            Rect number = Screens.onScreen(main.findViewById(boxes[i][1]));
            Rect word = Screens.onScreen(withText(box, words[i]));
            // The number must lie above its word, and both inside their box.
            assertTrue(at.contains(number) && at.contains(word) && number.bottom <= word.top);
            // The centres may differ by up to half the word's width, e.g. a 60 px word allows 30
            // px.
            assertTrue(Math.abs(number.centerX() - word.centerX()) <= word.width() / 2);
            assertTrue(box.isShown() && at.bottom <= main.getWindow().getDecorView().getHeight());
            // Each box must start at or after the previous box's right edge, on the same top. &&
            // binds tighter than ||, so the first box passes on null.
            assertTrue(before == null || before.right <= at.left && before.top == at.top);
            before = at;
        }
        // The bio reads "summer号:" followed by one or more digits.
        assertTrue(((TextView) main.findViewById(R.id.mine_bio_tv)).getText().toString().matches("summer号:\\d+"));
        main.findViewById(R.id.friends_ll).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(FriendsActivity.class.getName(), start.getComponent().getClassName());

        FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class, start).setup().get();
        await(() -> withText(friends.getWindow().getDecorView(), "阿秋") != null);
        row(withText(friends.getWindow().getDecorView(), "阿秋")).performClick();
        Intent profile = shadowOf(friends).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent must carry the friend's id, not the viewer's.
        assertEquals(friend, profile.getStringExtra(OtherActivity.extra_id));

        await(() -> UsersManager.getInstance().isFollowing(friend)); // the relations read at start
        OtherActivity her = Robolectric.buildActivity(OtherActivity.class, profile).setup().get();
        TextView follow = her.findViewById(R.id.other_follow_tv);
        await(() -> "已关注".contentEquals(follow.getText()));
        await(() -> withText(her.getWindow().getDecorView(), "阿秋") != null); // her profile loaded: the button acts
        // Unfollowing the friend is what ends the friendship checked below.
        her.findViewById(R.id.other_follow_rl).performClick();
        await(() -> "关注".contentEquals(follow.getText()));
        // Rebuilding from the same intent makes the friends list load again from the server.
        FriendsActivity after = Robolectric.buildActivity(FriendsActivity.class, start).setup().get();
        await(() -> after.findViewById(R.id.friend_friend_srl).getVisibility() == View.GONE); // the empty list's note instead
    }
}
