package cn.galtalor.summer.feature.pretendlovers;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.SelectPayDialogFragment;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.third.ease.ChatActivity;
import cn.galtalor.summer.third.ease.ChatTest;

import com.hyphenate.easeui.ui.EaseChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.backdrop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pretend lovers against the REST stand-in: two users waiting for a match are paired in one chat; the free matches a
 * new user has, each spent on a match that finds nobody in 60 s; with none left the page offers to buy more, which
 * ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PretendLoversTest {

    /** The signed-in user's pretend lovers page, as the app opens it, on which a match is started and made. */
    private static PretendLoversActivity matching() throws Exception {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        Router.route(host, "summer://pretend_lovers");
        PretendLoversActivity activity = Robolectric.buildActivity(PretendLoversActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Seed.await(() -> "3次".contentEquals(((TextView) activity.findViewById(R.id.remain_time_tv)).getText()));
        activity.findViewById(R.id.match_start_iv).performClick();
        Seed.await(() -> Seed.send("GET", "random_calls/remaining_matches", null).getAsJsonObject().get("count").getAsInt() == 2);
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void twoUsersWaitingForAMatchArePutInOneChat() throws Exception {
        User waiting = ChatTest.logIn("阿秋");
        Seed.send("DELETE", "random_calls", null); // nobody else waits for a match
        PretendLoversActivity first = matching();
        ChatTest.logIn("小夏");
        PretendLoversActivity second = matching();

        // paired with the one who waited, the app opens their chat, in which the user speaks first
        Intent[] chat = new Intent[1];
        Seed.await(() -> (chat[0] = shadowOf(second).getNextStartedActivity()) != null);
        ChatActivity mine = Robolectric.buildActivity(ChatActivity.class, chat[0]).setup().get();
        EaseChatFragment talk = (EaseChatFragment) mine.getSupportFragmentManager().findFragmentById(R.id.container);
        talk.getEaseChatInputMenu().getEditText().setText("你好");
        Screens.withText(talk.getView(), "发送").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the one who waited, back on this phone, is told of the match and put in the same chat
        ChatTest.as(waiting);
        Seed.await(() -> (chat[0] = shadowOf(first).getNextStartedActivity()) != null);
        ChatActivity theirs = Robolectric.buildActivity(ChatActivity.class, chat[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Screens.shown(theirs.getWindow().getDecorView(), "你好"));
    }

    @Test
    public void aMatchThatFoundNobodyInTimeIsLeftSoNobodyIsPairedWithItLater() throws Exception {
        ChatTest.logIn("阿秋");
        Seed.send("DELETE", "random_calls", null); // nobody else waits for a match
        PretendLoversActivity first = matching();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNotNull(first.getSupportFragmentManager().findFragmentByTag("match_failed_dialog"));

        // another user looks for a match later: nobody waits any more, so they too find nobody in 60 s
        ChatTest.logIn("小夏");
        PretendLoversActivity second = matching();
        Seed.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(second).peekNextStartedActivity() != null
                    || second.getSupportFragmentManager().findFragmentByTag("match_failed_dialog") != null;
        });
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void matchesFindingNobodyUseUpTheFreeOnesAndBuyingMoreEndsUnpaid() throws Exception {
        MainRest.signIn();
        Seed.send("DELETE", "random_calls", null); // nobody else waits for a match
        Seed.send("POST", "products", "{\"id\":\"p1\",\"duration\":12,\"price\":\"30\",\"avg_price\":\"2.5\"}");
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        Router.route(host, "summer://pretend_lovers");
        PretendLoversActivity activity = Robolectric.buildActivity(PretendLoversActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView remain = activity.findViewById(R.id.remain_time_tv);
        Seed.await(() -> "3次".contentEquals(remain.getText()));

        activity.findViewById(R.id.match_start_iv).performClick();
        TextView matching = activity.findViewById(R.id.matching_tv);
        assertEquals("正在匹配(60s)...", matching.getText().toString());
        for (int left = 2; left >= 0; left--) {
            // the match made spends one; finding nobody, the failed dialog's button tries again
            int spent = left;
            Seed.await(() -> Seed.send("GET", "random_calls/remaining_matches", null).getAsJsonObject().get("count").getAsInt() == spent);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            Fragment failed = activity.getSupportFragmentManager().findFragmentByTag("match_failed_dialog");
            assertEquals(View.VISIBLE, activity.findViewById(R.id.match_start_iv).getVisibility());
            assertEquals(0xff, backdrop(failed.getView().findViewById(R.id.confirm_tv)) >>> 24); // on its card
            failed.getView().findViewById(R.id.confirm_tv).performClick();
        }

        // none left: the server refuses (412) and the page offers to buy matches
        Fragment[] sheet = new Fragment[1];
        Seed.await(() -> (sheet[0] = activity.getSupportFragmentManager().findFragmentByTag("buy_match_times_dialog")) != null
                && sheet[0].getView() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.match_start_iv).getVisibility());
        sheet[0].getView().findViewById(R.id.pay_btn_tv).performClick();
        PayDialogFragment[] pay = new PayDialogFragment[1];
        // paying needs the products, which the dialog loads after it shows
        Seed.await(() -> (pay[0] = (PayDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pay_dialog")) != null
                && pay[0].getView() != null && "¥30".contentEquals(((TextView) pay[0].getView().findViewById(R.id.price_1_tv)).getText()));
        pay[0].getView().findViewById(R.id.pay_btn_tv).performClick();
        Fragment[] select = new Fragment[1];
        Seed.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof SelectPayDialogFragment && f.getView() != null) {
                    select[0] = f;
                }
            }
            return select[0] != null;
        });
        select[0].getView().findViewById(R.id.btn_dialog_alipay).performClick();
        Seed.await(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SummerApplication.getInstance().getCurrentUser().isVip());
        assertEquals("3次", remain.getText().toString());
    }
}
