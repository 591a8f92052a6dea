/*
 * Drives the level screens in Robolectric against the test server. Each test signs in through
 * MainRest, seeds server data with Seed.send, and builds an activity. It then checks the texts the
 * activity fills in and the Intent a click starts, using the same Intent to build the next screen.
 * The second test first pushes an app configuration and blocks until AppConfigCenter reports it
 * synced, so the configuration is in place before the level page is built.
 */
package cn.galtalor.summer.feature.level;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.AppConfigCenter;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Levels and points against the REST stand-in: the level page shows the user's level as the server names it, the points
 * still needed for the next, and its tasks, and leads to the points log.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Test
    @Config(qualifiers = "h1200dp")
    public void theLevelPageShowsTheLevelTheServerGivesItsTasksAndThePointsLog() throws Exception {
        MainRest.signIn();
        // the tasks are the server's own
        Seed.send("POST", "user/score_tasks/all", "{\"name\":\"发一条动态\",\"points\":5,\"task_type\":1}");

        MyLevelActivity activity = Robolectric.buildActivity(MyLevelActivity.class).setup().get();
        // These views may not exist until the server has answered, so the condition is polled
        // instead of waiting a fixed time.
        Seed.await(() -> activity.findViewById(R.id.level_title_tv) != null && activity.findViewById(R.id.go_tv) != null);
        // a new account is at the first level, which the server names, with the points it still needs for the next
        assertEquals("1 萌新", ((TextView) activity.findViewById(R.id.level_title_tv)).getText().toString());
        // The expected subtitle embeds the gap to the next level: 100 for a new account, whose
        // points log below shows 0.
        assertEquals("距离下一等级还需100成长值", ((TextView) activity.findViewById(R.id.level_sub_title_tv)).getText().toString());
        assertEquals("去完成", ((TextView) activity.findViewById(R.id.go_tv)).getText().toString());

        activity.findViewById(R.id.points_ll).performClick();
        // getNextStartedActivity also removes the Intent from the shadow's queue. The log screen
        // is built from that same Intent, so it gets whatever extras the level page put in it.
        Intent log = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreLogActivity.class.getName(), log.getComponent().getClassName());
        ScoreLogActivity logActivity = Robolectric.buildActivity(ScoreLogActivity.class, log).setup().get();
        Seed.await(() -> logActivity.findViewById(R.id.coins_num_tv) != null);
        // The seeded task is only listed, not done, so the new account's count is still 0.
        assertEquals("0", ((TextView) logActivity.findViewById(R.id.coins_num_tv)).getText().toString());
    }

    @Test
    public void theLevelDescriptionOpensWithThePicturesTheServerConfigGives() throws Exception {
        MainRest.signIn();
        Seed.send("PUT", "app_configs", "{\"level_direction\":{\"level_url\":\"https://img.example/level.png\","
                + "\"growth_url\":\"https://img.example/growth.png\",\"score_url\":\"https://img.example/score.png\"}}");
        boolean[] synced = new boolean[1];
        // syncConfiguration reports completion through a callback. The one-element array lets the
        // lambda set a flag that the await condition reads, since a captured local must be
        // effectively final.
        AppConfigCenter.getInstance().syncConfiguration(() -> synced[0] = true);
        Seed.await(() -> synced[0]);

        MyLevelActivity activity = Robolectric.buildActivity(MyLevelActivity.class).setup().get();
        activity.findViewById(R.id.toolbar_menu_title).performClick();
        Intent intro = shadowOf(activity).getNextStartedActivity();
        // The default of -1 makes a missing TAB_INDEX extra fail the assert instead of passing by
        // accident.
        assertEquals(LevelIntroductionActivity.TAB_LEVEL, intro.getIntExtra(LevelIntroductionActivity.TAB_INDEX, -1));
        LevelIntroductionActivity page = Robolectric.buildActivity(LevelIntroductionActivity.class, intro).setup().get();
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        // The introduction has three tabs, the second titled 成长值, and its pager starts on item 0.
        assertEquals(3, tabs.getTabCount());
        assertEquals("成长值", tabs.getTabAt(1).getText().toString());
        assertEquals(0, ((ViewPager) page.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
