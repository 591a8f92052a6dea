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
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.Gson;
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

    private static final String ZONE = "{\"id\":\"9\",\"name\":\"夏天大学\",\"school_zone\":true,\"current_ranking\":2,"
            + "\"pre_ranking\":2,\"popularity_count\":120,\"managers_count\":1,\"managers_maximum_count\":3,\"school_manager_id\":\"21\"}";

    /** Signs a student of 夏天大学 in (a manager of its zone or not) and puts the zone the server keeps for them. */
    private static void signInAtOpenZone(boolean manager) {
        MainRest.signIn();
        SummerApplication.getInstance().setUser(new Gson().fromJson(Seed.send("PUT", "user", "{\"nickname\":\"小夏\","
                + "\"is_school_manager\":" + manager + ",\"school\":{\"id\":\"9\",\"name\":\"夏天大学\"}}"), User.class));
        Seed.send("PUT", "user/school_zone", manager ? ZONE : ZONE.replace(",\"school_manager_id\":\"21\"", ""));
    }

    private static WallMySchoolActivity openZoneFromTheWall() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_wall_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        await(() -> withText(main.getWindow().getDecorView(), "夏天大学·专区") != null);
        row(withText(main.getWindow().getDecorView(), "夏天大学·专区")).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WallMySchoolActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(WallMySchoolActivity.class, open).setup().get();
    }

    @Test
    public void theWallsSchoolHeaderOpensTheZoneItsRankingAndManagers() throws Exception {
        signInAtOpenZone(false);
        Seed.send("POST", "school_zones/ranks", "{\"id\":\"8\",\"name\":\"秋水学院\",\"current_ranking\":1,\"popularity_count\":300}");
        Seed.send("POST", "school_zones/ranks", ZONE);
        Seed.send("POST", "school_zones/9/managers", "{\"user\":{\"id\":\"77\",\"nickname\":\"班长阿明\"},\"votes_count\":2}");

        WallMySchoolActivity school = openZoneFromTheWall();
        TextView rank = school.findViewById(R.id.tv_school_ranking);
        await(() -> rank.getText().toString().equals("学校人气排名：2"));
        assertEquals("同学热度：120", ((TextView) school.findViewById(R.id.tv_hot_count)).getText().toString());

        rank.performClick();
        Intent ranking = shadowOf(school).getNextStartedActivity();
        WallMySchoolRankingActivity ranks = Robolectric.buildActivity(WallMySchoolRankingActivity.class, ranking).setup().get();
        await(() -> withText(ranks.getWindow().getDecorView(), "秋水学院") != null);

        school.findViewById(R.id.ll_manager).performClick();
        Intent managers = shadowOf(school).getNextStartedActivity();
        WallMySchoolManagersActivity list = Robolectric.buildActivity(WallMySchoolManagersActivity.class, managers).setup().get();
        await(() -> withText(list.getWindow().getDecorView(), "班长阿明") != null);
        TextView apply = list.findViewById(R.id.tv_can_apply_count);
        assertEquals("剩余2个可申请", apply.getText().toString());

        apply.performClick();
        WallMySchoolApplyManagerActivity applying = Robolectric.buildActivity(WallMySchoolApplyManagerActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) applying.findViewById(R.id.et_reason)).setText("想为同学们做点事");
        ((EditText) applying.findViewById(R.id.et_wechat_number)).setText("xia2024");
        applying.findViewById(R.id.confirm_tv).performClick();
        await(() -> applying.getSupportFragmentManager().findFragmentByTag("success_dialog") != null);
        JsonArray applications = Seed.list("school_managers");
        assertEquals("想为同学们做点事", applications.get(0).getAsJsonObject().get("reason").getAsString());
    }

    @Test
    public void aManagerEditsTheSchoolNotice() throws Exception {
        signInAtOpenZone(true);
        // the notice a manager published before (the request the notice editor sends)
        Seed.send("POST", "school_zones/9/notices", "{\"title\":\"运动会\",\"content\":\"周五下午操场集合\",\"school_id\":\"9\"}");
        WallMySchoolActivity school = openZoneFromTheWall();
        await(() -> withText(school.getWindow().getDecorView(), "周五下午操场集合") != null);
        withText(school.getWindow().getDecorView(), "周五下午操场集合").performClick();
        Intent open = shadowOf(school).getNextStartedActivity();
        assertEquals(WallMySchooNoticesActivity.class.getName(), open.getComponent().getClassName());

        WallMySchooNoticesActivity notice = Robolectric.buildActivity(WallMySchooNoticesActivity.class, open).setup().get();
        assertEquals("运动会", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        notice.findViewById(R.id.toolbar_menu_title).performClick();
        Intent edit = shadowOf(notice).getNextStartedActivity();
        WallMySchooNoticesEditActivity editor = Robolectric.buildActivity(WallMySchooNoticesEditActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_title)).setText("运动会改期");
        ((EditText) editor.findViewById(R.id.et_content)).setText("改到下周五");
        editor.findViewById(R.id.toolbar_menu_title).performClick();
        await(editor::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("运动会改期", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
    }
}
