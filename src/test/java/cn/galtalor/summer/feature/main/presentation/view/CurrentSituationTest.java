/*
 * Robolectric tests for the current-situation status, run against the test server through MainRest
 * and Seed. The student helper seeds other users straight through the use cases, with a nearby
 * lookup and an optional status. The checkedIn helper opens the 24-hour list the way the status
 * screen does. One test counts who that list shows. The other picks a situation on
 * CurrentSituationActivity and then reads it back on the user's profile page, OtherActivity.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommonUsersListActivity;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.main.domain.GetAtTheMomentItemUseCase;
import cn.galtalor.summer.feature.main.domain.NearbyUseCase;
import cn.galtalor.summer.feature.main.presentation.model.SelectAtTheMomentBean;
import cn.galtalor.summer.feature.main.presentation.model.req.GetAtTheMomentItemReq;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbyReq;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The status: with the settings the app fetches at start, a situation picked from the server's list and confirmed
 * opens the 24-hour list, and the user's profile then reads "此刻：" with it; the 24-hour list holds those nearby who set one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CurrentSituationTest {

    /** A student who looked for people nearby from here and, where given, then set this status, as the status screen sets it. */
    private static void student(String name, String situation) {
        // Signs in through MainRest, so the calls below run as this student, who then takes the
        // nickname given.
        MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"" + name + "\"}");
        // The nearby lookup is made at a point close to the one the viewer is given in
        // theDayListShowsOnlyWhoSetAStatus.
        MainRest.run(new NearbyUseCase(new NearbyRepo()), new NearbyReq(29.871, 121.55, 20, 0)).ok();
        // Looks the situation up by its name in the server's list and sends that entry's id. A
        // null situation never equals any name, so the student sets no status at all.
        for (SelectAtTheMomentBean listed : MainRest.run(new GetAtTheMomentItemUseCase(new UserRepo()), new GetAtTheMomentItemReq()).ok()) {
            if (listed.getName().equals(situation)) {
                UpdateUserInfoReq status = new UpdateUserInfoReq();
                // Only the situation id is filled in; every other field of the request stays at
                // its default.
                status.current_situation_id = listed.getId();
                MainRest.run(new UpdateUserInfoUseCase(new UserRepo()), status).ok();
            }
        }
    }

    /** The 24-hour list, opened as the status screen opens it, once it has loaded. */
    private static RecyclerView checkedIn() throws Exception {
        // A bare activity hosts the start call, because startNearbyTravel24h needs a context.
        // Robolectric only records the intent, so the list screen is built from it below.
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        CommonUsersListActivity.startNearbyTravel24h(host, "current_situation", "24h内签到的人");
        CommonUsersListActivity list = Robolectric.buildActivity(CommonUsersListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView users = list.findViewById(R.id.rv);
        // Waits for the first load, so the counts below are not read from a list that is still
        // empty.
        Screens.awaitLoaded(users);
        return users;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theDayListShowsOnlyWhoSetAStatus() throws Exception {
        // 小枣 looks for people nearby but sets no status, so she must stay off the 24-hour list.
        student("小枣", null);
        User me = signInAtSchool();
        me.setLat(29.87); // where the phone is
        me.setLng(121.55);
        // Screens.shown counts rows with the text; zero here means a nearby user without a status
        // is left out.
        assertEquals(0, Screens.shown(checkedIn(), "小枣"));

        student("小桃", "在图书馆");
        student("小梨", "在操场");
        // Switches back to the viewer, since each student call signed in as someone else.
        MainRest.as(me);
        RecyclerView list = checkedIn();
        assertEquals(1, Screens.shown(list, "小桃"));
        // Exactly one row carries the status line, prefixed "此刻：", which belongs to 小桃.
        assertEquals(1, Screens.shown(list, "此刻：在图书馆"));
        assertEquals(1, Screens.shown(list, "小梨"));
        assertEquals(0, Screens.shown(list, "小枣"));
    }

    @Test
    public void aPickedSituationIsTheStatusOnTheProfile() throws Exception {
        String me = signInAtSchool().getId();
        // Starting MainActivity makes the app fetch its settings. The status screen is only opened
        // once readConfig returns them.
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> SummerKeeper.readConfig() != null);

        CurrentSituationActivity status = Robolectric.buildActivity(CurrentSituationActivity.class).setup().get();
        View screen = status.getWindow().getDecorView();
        await(() -> withText(screen, "在食堂") != null);
        ((View) withText(screen, "在食堂").getParent()).performClick();
        status.findViewById(R.id.confirm_tv).performClick();
        // Confirming must both finish the status screen and start the user list.
        await(status::isFinishing);
        assertEquals(CommonUsersListActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());

        // Signs in again and opens the first user's profile by id, so the status shown comes back
        // from the server rather than from the screen that set it.
        signInAtSchool();
        OtherActivity profile = Robolectric.buildActivity(OtherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class).putExtra(OtherActivity.extra_id, me)).setup().get();
        await(() -> withText(profile.getWindow().getDecorView(), "此刻：在食堂") != null);
    }
}
