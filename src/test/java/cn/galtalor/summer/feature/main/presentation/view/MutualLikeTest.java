package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.third.ease.ChatActivity;
import cn.galtalor.summer.third.ease.ChatTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A student's like counts on the other's 我. Two students who like each other (心动 on each other's profile) are
 * matched: each is the other's friend, offered 聊天 on the other's profile, and their chat holds the 缘分 messages that
 * their apps send on the match; a like of oneself is refused, and counts no friend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MutualLikeTest {

    /** The signed-in student's 我 tab, opened. */
    private static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    /** The signed-in student likes the other on the other's profile. */
    private static void like(User other, String name) throws Exception {
        OtherActivity profile = Screens.openProfile(other.getId(), name);
        profile.findViewById(R.id.other_love_iv).performClick();
        await(() -> UsersManager.getInstance().isLover(other.getId()));
    }

    /** The signed-in student, a friend of the other, opens their chat from 聊天 on the other's profile: it shows the words. */
    private static void chatShows(User other, String name, String... words) throws Exception {
        await(() -> UsersManager.getInstance().isFriend(other.getId()));
        OtherActivity profile = Screens.openProfile(other.getId(), name);
        assertTrue(profile.findViewById(R.id.other_talk_tv).isShown());
        profile.findViewById(R.id.other_talk_rl).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        View screen = chat.getWindow().getDecorView();
        for (String text : words) {
            await(() -> Screens.shown(screen, text) == 1);
        }
    }

    @Test
    public void twoWhoLikeEachOtherAreFriendsWithTheirMatchMessagesInTheirChat() throws Exception {
        User me = ChatTest.logIn("小夏");
        User her = ChatTest.logIn("阿秋");
        like(me, "小夏");

        // 我 tells me how many like me
        ChatTest.as(me);
        MainActivity main = mine();
        await(() -> "1人".equals(((TextView) main.findViewById(R.id.mine_lover_cnt_tv)).getText().toString()));
        like(her, "阿秋");
        chatShows(her, "阿秋", "我也喜欢了你，缘分就是这么奇妙~");

        // she, signed in again, is told of the match too: her app sends how long she liked me
        ChatTest.as(her);
        chatShows(me, "小夏", "我也喜欢了你，缘分就是这么奇妙~", "缘分真的很奇妙，终于等到你！");
    }

    @Test
    public void aLikeOfOneselfIsRefusedWithTheServersMessageAndCountsNoFriend() throws Exception {
        User me = Screens.signInAtSchool();
        MainActivity main = mine();
        await(() -> SummerApplication.getInstance().getCurrentUser() != me); // 我 has the user afresh
        main.findViewById(R.id.iv_preview).performClick();
        OtherActivity profile = Robolectric.buildActivity(OtherActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> Screens.withText(profile.getWindow().getDecorView(), "小夏") != null);
        profile.findViewById(R.id.other_love_iv).performClick();
        await(() -> "不能喜欢自己".equals(ShadowToast.getTextOfLatestToast()));

        // 我, opened again, once it has the user afresh counts no friend
        User before = SummerApplication.getInstance().getCurrentUser();
        MainActivity again = mine();
        await(() -> SummerApplication.getInstance().getCurrentUser() != before);
        assertEquals("0", ((TextView) again.findViewById(R.id.friends_num)).getText().toString());
    }
}
