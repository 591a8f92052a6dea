/*
 * Drives the school zone screens under Robolectric: helpers sign students in, post zone boosts and
 * ranking helps through the app's use cases, make the last signed-in student an approved manager,
 * and open the zone from the wall tab's "name·专区" header. Each test sets up server state first, so
 * the order of the helper calls decides which user is signed in when the screens open. Every later
 * screen is built from the intent the previous one started, so its extras reach it. One test
 * follows the rank to the ranking and managers pages and applies as a manager; the other publishes
 * a notice as a manager and then edits it.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetUserUseCase;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.PostHelpMySchoolRankingUseCase;
import cn.galtalor.summer.feature.main.domain.PostMySchoolApplyManagerUseCase;
import cn.galtalor.summer.feature.main.domain.PostMySchoolBoostUseCase;
import cn.galtalor.summer.feature.main.domain.PostMySchoolEditNoticesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.ApplyMySchoolReq;
import cn.galtalor.summer.feature.main.presentation.model.req.EditMySchoolNoticeReq;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * My school's zone: the wall's school header opens it, with the school's name and rank; from there the ranking of
 * schools and the school's managers open, where a student applies to be one, and a manager edits the school's notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SchoolZoneTest {

    /** Signs a student of the school in through the app, who boosts its zone and helps its ranking as often as given. */
    private static void student(String id, String school, String nickname, int helps) {
        // each student starts with a fresh sign-in, and the nickname is set before the school so
        // the managers list can show it later
        MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"" + nickname + "\"}");
        // ties the signed-in user to this school id and name, so the boost and helps below count
        // for that school
        Screens.studentOf(id, school);
        MainRest.run(new PostMySchoolBoostUseCase(new QuestionsRepo()), null).ok();
        // with helps of 0 only the boost is posted; the loop runs exactly helps times
        for (int i = 0; i < helps; i++) {
            MainRest.run(new PostHelpMySchoolRankingUseCase(new QuestionsRepo()), null).ok();
        }
    }

    /** The student applies through the app to manage their school's zone, and the staff approve it (an admin's act). */
    private static String manage() {
        // applies as whoever is signed in at the time, so callers choose the manager by the order
        // of their student calls
        MainRest.run(new PostMySchoolApplyManagerUseCase(new QuestionsRepo()), new ApplyMySchoolReq("xia2024", "想为同学们做点事")).ok();
        // takes the first record of school_managers: each test calls manage once and before any
        // other application, so that first record is this one
        String id = Seed.list("school_managers").get(0).getAsJsonObject().get("id").getAsString();
        // approval goes straight to the server, the way an admin would give it, not through the
        // app
        Seed.send("PUT", "school_managers/" + id, "{\"approved\":true}");
        return id;
    }

    /**
     * the zone is reached only through the wall tab, so the header must be loaded before it can be
     * tapped
     */
    private static WallMySchoolActivity openZoneFromTheWall(String name) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_wall_tv).performClick();
        // attaches the wall fragment now, so its views exist before the header is searched for
        main.getSupportFragmentManager().executePendingTransactions();
        // the header text is the school's name followed by "·专区", and it appears only once the
        // wall has loaded
        await(() -> withText(main.getWindow().getDecorView(), name + "·专区") != null);
        row(withText(main.getWindow().getDecorView(), name + "·专区")).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // checks that the tap targets the zone activity before that activity is built from the
        // same intent
        assertEquals(WallMySchoolActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(WallMySchoolActivity.class, open).setup().get();
    }

    @Test
    public void theWallsSchoolHeaderOpensTheZoneItsRankingAndManagers() throws Exception {
        // order matters: 秋水学院 gets 2 helps; 班长阿明 joins 夏天大学 and becomes its manager; 小夏 joins 夏天大学
        // last with 1 help and stays signed in, so 夏天大学 (1 help against 2) is expected at rank 2
        student("19", "秋水学院", "小秋", 2);
        student("9", "夏天大学", "班长阿明", 0);
        manage();
        student("9", "夏天大学", "小夏", 1);

        WallMySchoolActivity school = openZoneFromTheWall("夏天大学");
        TextView rank = school.findViewById(R.id.tv_school_ranking);
        // the rank loads asynchronously, so the test waits for the text before checking the heat
        // count beside it
        await(() -> rank.getText().toString().equals("学校人气排名：2"));
        assertEquals("同学热度：1", ((TextView) school.findViewById(R.id.tv_hot_count)).getText().toString());

        rank.performClick();
        Intent ranking = shadowOf(school).getNextStartedActivity();
        WallMySchoolRankingActivity ranks = Robolectric.buildActivity(WallMySchoolRankingActivity.class, ranking).setup().get();
        // the ranking page lists the other school, 秋水学院, which ranks above this one
        await(() -> withText(ranks.getWindow().getDecorView(), "秋水学院") != null);

        school.findViewById(R.id.ll_manager).performClick();
        Intent managers = shadowOf(school).getNextStartedActivity();
        WallMySchoolManagersActivity list = Robolectric.buildActivity(WallMySchoolManagersActivity.class, managers).setup().get();
        await(() -> withText(list.getWindow().getDecorView(), "班长阿明") != null);
        TextView apply = list.findViewById(R.id.tv_can_apply_count);
        // with 班长阿明 approved, the page shows two places left to apply for
        assertEquals("剩余2个可申请", apply.getText().toString());

        apply.performClick();
        WallMySchoolApplyManagerActivity applying = Robolectric.buildActivity(WallMySchoolApplyManagerActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) applying.findViewById(R.id.et_reason)).setText("想为同学们做点事");
        ((EditText) applying.findViewById(R.id.et_wechat_number)).setText("xia2024");
        applying.findViewById(R.id.confirm_tv).performClick();
        // the success dialog, found by its fragment tag, shows that the application was sent
        await(() -> applying.getSupportFragmentManager().findFragmentByTag("success_dialog") != null);
        JsonArray applications = Seed.list("school_managers");
        assertEquals("想为同学们做点事", applications.get(0).getAsJsonObject().get("reason").getAsString());
    }

    @Test
    public void aManagerEditsTheSchoolNotice() throws Exception {
        student("10", "春风大学", "小美", 0);
        // 小夏 is signed in last, so manage(), which runs as an argument of the notice request
        // below, makes 小夏 the approved manager before the notice is posted with that manager's id
        student("10", "春风大学", "小夏", 0);
        // the notice the manager published before, then their account as the app reads it again
        MainRest.run(new PostMySchoolEditNoticesUseCase(new QuestionsRepo()), new EditMySchoolNoticeReq("运动会", "周五下午操场集合", "10", manage())).ok();
        MainRest.as(MainRest.run(new GetUserUseCase(new UserRepo()), new DefaultReq()).ok());
        WallMySchoolActivity school = openZoneFromTheWall("春风大学");
        await(() -> withText(school.getWindow().getDecorView(), "周五下午操场集合") != null);
        // tapping the notice text on the zone page opens the notice's own page
        withText(school.getWindow().getDecorView(), "周五下午操场集合").performClick();
        Intent open = shadowOf(school).getNextStartedActivity();
        assertEquals(WallMySchooNoticesActivity.class.getName(), open.getComponent().getClassName());

        WallMySchooNoticesActivity notice = Robolectric.buildActivity(WallMySchooNoticesActivity.class, open).setup().get();
        assertEquals("运动会", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        // on the notice page the toolbar's menu title opens the editor
        notice.findViewById(R.id.toolbar_menu_title).performClick();
        Intent edit = shadowOf(notice).getNextStartedActivity();
        WallMySchooNoticesEditActivity editor = Robolectric.buildActivity(WallMySchooNoticesEditActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_title)).setText("运动会改期");
        ((EditText) editor.findViewById(R.id.et_content)).setText("改到下周五");
        editor.findViewById(R.id.toolbar_menu_title).performClick();
        // the editor finishes only after the save, so waiting for that gives the update time to
        // finish before the toast is read
        await(editor::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // the notice page is not rebuilt, so this checks that the page still open shows the edited
        // title
        assertEquals("运动会改期", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
    }
}
