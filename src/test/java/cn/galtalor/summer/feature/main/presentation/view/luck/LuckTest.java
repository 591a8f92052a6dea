/*
 * Drives the daily-luck screens under Robolectric against the test server. Each test signs users
 * in, seeds server state through Seed and direct use-case runs, then builds each activity from the
 * intent the previous screen started and polls with await until network replies change the views.
 * callForLuck leaves 阿秋 as the current user, so a test must call MainRest.as with its own user
 * before touching any screen. The first user's screen shows the match only when it queries after
 * 阿秋 has called.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.Lucky;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetLuckyUseCase;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.LuckyOrCouplingsActivity;
import cn.galtalor.summer.feature.main.presentation.view.LuckyUserActivity;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.kcode.lib.dialog.DownLoadLuckyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 每日缘分 (summer://luck): today's luck pairs two users who call for it; the lucky user is picked and shown, 定制
 * saves the ages wanted; before another calls, a tap calls the luck again.
 * With no lucky users left (summer://lucky_ad), the companion app is offered.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckTest {

    /** 阿秋 of 秋天大学, born on 1 June, signs in on her phone and calls for today's luck. */
    private static Lucky callForLuck() {
        // The nickname field replaces the default 小夏. The birthday falls in Gemini, which is why
        // the first test expects the age text to end with 双子.
        LuckScreens.signIn("\"nickname\":\"阿秋\"", "\"gender\":2", "\"birthday\":\"2000-06-01\"");
        // 秋天大学 is the school the matched-user card is later expected to show.
        Screens.studentOf("8", "秋天大学");
        // Runs the luck call directly through the use case rather than a screen; ok() unwraps the
        // reply so the second test can read isIn_time.
        return MainRest.run(new GetLuckyUseCase(new UserRepo()), new DefaultReq()).ok();
    }

    @Test
    public void todaysLuckyUserIsPickedAndCustomAgesSaved() throws Exception {
        // Signed in first and kept, so the test can switch back to this user after 阿秋 has called.
        User me = LuckScreens.signIn();
        callForLuck(); // 阿秋, a Gemini, has called for hers today, so hers and mine come together
        // callForLuck left 阿秋 signed in; without this the screens below would load her luck, not
        // mine.
        MainRest.as(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.route(main, "summer://luck");
        // Built from the intent the route started, so the activity gets the same extras a real
        // navigation would pass.
        LuckyOrCouplingsActivity luck = Robolectric.buildActivity(LuckyOrCouplingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView button = luck.findViewById(R.id.luck_btn);
        // The label turns to 缘分已降临 only after the server reply arrives, so the clicks below must
        // wait for it.
        await(() -> "缘分已降临".equals(button.getText().toString()));

        button.performClick();
        assertEquals(View.VISIBLE, luck.findViewById(R.id.rl_choose_one).getVisibility());
        // Runs the posted work before the next click, so that click is not swallowed by the
        // debounce the button click started.
        LuckScreens.idle();
        luck.findViewById(R.id.iv_choose_2).performClick();
        assertEquals(View.VISIBLE, luck.findViewById(R.id.rl_match_user).getVisibility());
        assertEquals(View.GONE, button.getVisibility());
        assertEquals("秋天大学", ((TextView) luck.findViewById(R.id.school_tv)).getText().toString());
        assertTrue(((TextView) luck.findViewById(R.id.age_tv)).getText().toString().endsWith("双子"));

        luck.findViewById(R.id.toolbar_menu_title).performClick();
        CustomLuckyActivity custom = Robolectric.buildActivity(CustomLuckyActivity.class,
                shadowOf(luck).getNextStartedActivity()).setup().get();
        custom.findViewById(R.id.age_ll).performClick();
        Intent select = shadowOf(custom).getNextStartedActivity();
        assertEquals(SelectLuckyProfileActivity.TYPE_AGE, select.getIntExtra(SelectLuckyProfileActivity.TYPE_KEY, -1));
        SelectLuckyProfileActivity ages = Robolectric.buildActivity(SelectLuckyProfileActivity.class, select).setup().get();
        RecyclerView list = ages.findViewById(R.id.rv);
        // Robolectric does no layout pass on its own; measuring and laying out by hand is what
        // creates view holders. The 4000-pixel height is enough to bind position 3.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // The fourth entry of the age list; the server check at the end expects ["20"] to be saved
        // from it.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        ages.findViewById(R.id.toolbar_menu_title).performClick();
        // The activity finishes only once the save has gone through, so the server read below sees
        // the new limit.
        await(ages::isFinishing);
        assertEquals("[\"20\"]", Seed.send("GET", "user/luck/limit", null).getAsJsonObject().get("ages").toString());
    }

    @Test
    public void beforeItsTimeTheLuckIsCalledAgainOnATap() throws Exception {
        User me = LuckScreens.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the luck screen directly with TYPE_LUCKY rather than through the route.
        LuckyOrCouplingsActivity.startSelf(main, LuckyOrCouplingsActivity.TYPE_LUCKY);
        LuckyOrCouplingsActivity luck = Robolectric.buildActivity(LuckyOrCouplingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView button = luck.findViewById(R.id.luck_btn);
        // Nobody else has called yet, so the first load reports that it is not time.
        await(() -> "未到降临时间".equals(button.getText().toString()));

        assertTrue(callForLuck().isIn_time()); // then 阿秋 calls for hers: we are each other's today
        MainRest.as(me);
        // This tap asks the server again; it comes after 阿秋's call, so the reply now carries the
        // match.
        button.performClick();
        assertEquals("呼唤缘分降临...", ShadowToast.getTextOfLatestToast());
        await(() -> "缘分已降临".equals(button.getText().toString()));
        // A match found this way does not open the matched-user card by itself; it stays hidden
        // until the chooser is used.
        assertEquals(View.GONE, luck.findViewById(R.id.rl_match_user).getVisibility());
    }

    @Test
    public void withNoLuckyUsersLeftTheCompanionAppIsOffered() throws Exception {
        LuckScreens.signIn();
        // A freshly signed-in user has no lucky users, so the screen opens a popup window offering
        // the companion app.
        LuckyUserActivity lucky = Robolectric.buildActivity(LuckyUserActivity.class).setup().get();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View sure = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_dialog_sure);
        // Shifting the ARGB colour right by 24 bits leaves only the alpha byte; 0xff means the
        // button sits on a fully opaque backdrop.
        assertEquals(0xff, Screens.backdrop(sure) >>> 24); // on a card
        sure.performClick();
        Intent offer = shadowOf(lucky).getNextStartedActivity();
        // declared, so Android starts it
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(offer, 0));
        Activity download = Robolectric.buildActivity(DownLoadLuckyActivity.class, offer).setup().get();
        // The download screen started from the offer must show the not-installed prompt.
        assertNotNull(Screens.withText(download.getWindow().getDecorView(), "还没有安装这个应用，去下载吗？"));
    }
}
