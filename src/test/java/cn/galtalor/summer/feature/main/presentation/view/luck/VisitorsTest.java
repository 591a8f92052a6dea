/*
 * Tests the visitor screens reached from the Mine tab. A visit is made by signing in another
 * student and running the use case a screen runs when a profile (GetUserUseCase) or a diary
 * (GetUserActivitiesUseCase) is opened, then switching back with MainRest.as. The screens are
 * built from the intents MainActivity starts. VIP status is seeded as a user field at sign-in, and
 * the tests check what depends on it: names masked and the pay dialog for a non-VIP, names shown
 * and the profile opened for a VIP. Two tests pin a 360×640dp xxhdpi screen to check positions.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommonUsersListFragment;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.domain.GetUserActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserReq;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.main.presentation.view.mine.UserDiaryVisitorsActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.VisitorsHistoryActivity;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;

/**
 * Mine tab > visitors: who opened my profile today counted and explained, masked for a non-VIP, who is offered VIP and
 * told of no expiry; a VIP sees who opened the diary, with no offer.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorsTest {
    /** A student of 春天大学 with this name, signed in. */
    private static User student(String name) {
        // Each call signs a new user in, so calling it twice with one name makes two different
        // students.
        MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"" + name + "\"}");
        return Screens.studentOf("12", "春天大学");
    }

    /** 阿春 of 春天大学 signs in and does what makes her my visitor (opens my profile or my diary); then I am back. */
    private static <Q extends IReq> void visitedBy(User me, UseCase<Q, ?> visit, Q req) {
        // A new 阿春 on every call: two calls give two visitors who have each visited once, which
        // the layout test expects as two rows reading 1次.
        student("阿春");
        MainRest.run(visit, req).ok();
        MainRest.as(me);
    }

    /** 我 > 访客. */
    private static VisitorsHistoryActivity visitors() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        // Runs the tab switch now, so the Mine page's views, visitors_rl among them, exist for the
        // click.
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.visitors_rl).performClick();
        return Robolectric.buildActivity(VisitorsHistoryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** 我 > 访客 > 我看过谁, once it has loaded. */
    private static RecyclerView visited() throws Exception {
        VisitorsHistoryActivity visitors = visitors();
        Screens.withText(visitors.findViewById(R.id.magic_indicator), "我看过谁").performClick();
        // Advances the looper clock by a second so the pager's scroll to the tab completes and the
        // page's list exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager has turned to it
        Fragment pages = visitors.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout);
        RecyclerView list = null;
        for (Fragment page : pages.getChildFragmentManager().getFragments()) {
            // The last CommonUsersListFragment among the pager's children supplies the list; any
            // other page keeps the value found so far.
            list = page instanceof CommonUsersListFragment ? page.getView().findViewById(R.id.rv) : list;
        }
        Screens.awaitLoaded(list);
        return list;
    }

    private static View firstRow(AppCompatActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rv);
        // Two items are one visitor row plus one extra item; the test with two visitors waits for
        // three.
        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        // Laid out by hand so position 0 has a bound view holder.
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void todaysVisitorsAreCountedAndMaskedForANonVip() throws Exception {
        User me = LuckScreens.signIn();
        // Opening my profile is what counts 阿春 as today's visitor.
        visitedBy(me, new GetUserUseCase(new UsersRepo()), new GetUserReq(me.getId()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        TextView today = main.findViewById(R.id.today_visitors_num);
        // The Mine page loads the count asynchronously, so the test waits for +1 before opening
        // the visitors screen.
        await(() -> "+1".equals(today.getText().toString()));
        main.findViewById(R.id.visitors_rl).performClick();
        VisitorsHistoryActivity visitors = Robolectric.buildActivity(VisitorsHistoryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("+1", ((TextView) visitors.findViewById(R.id.tv_visitors_count)).getText().toString());
        // never a VIP: no expiry tip, and the bar that opens VIP
        assertFalse(visitors.findViewById(R.id.tv_vip_expired_tip).isShown());
        assertTrue(visitors.findViewById(R.id.pay_btn).isShown());

        visitors.findViewById(R.id.rl_vistors_day_note).performClick();
        LuckScreens.idle();
        // The tap on the note row shows this dialog under today_visitors_dialog once the looper
        // has run.
        Fragment note = visitors.getSupportFragmentManager().findFragmentByTag("today_visitors_dialog");
        assertEquals("+1", ((TextView) note.getView().findViewById(R.id.today_visitors_num)).getText().toString());
        note.getView().findViewById(R.id.confirm_tv).performClick();
        LuckScreens.idle();
        // Confirming dismisses the note, so the fragment is no longer added.
        assertEquals(false, ((DialogFragment) note).isAdded());

        View row = firstRow(visitors);
        // For a non-VIP the visitor's nickname is blank while the school still shows.
        assertEquals("", ((TextView) row.findViewById(R.id.nearby_user_item_nickname)).getText().toString());
        assertEquals("春天大学", ((TextView) row.findViewById(R.id.nearby_user_item_school)).getText().toString());
        row.performClick();
        LuckScreens.idle();
        Fragment pages = visitors.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout);
        // Tapping a masked row opens the pay dialog in the pager fragment's child manager, not the
        // activity's.
        assertNotNull(pages.getChildFragmentManager().findFragmentByTag("pay_dialog"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void twoVisitorsShowOnThePhonesFirstScreenUnderTheBarAndTabs() throws Exception {
        User me = LuckScreens.signIn("\"vip\":true");
        visitedBy(me, new GetUserUseCase(new UsersRepo()), new GetUserReq(me.getId()));
        // A second, separate 阿春 visits too, giving two rows.
        visitedBy(me, new GetUserUseCase(new UsersRepo()), new GetUserReq(me.getId()));
        VisitorsHistoryActivity visitors = visitors();
        RecyclerView list = visitors.findViewById(R.id.rv);
        await(() -> list.getAdapter().getItemCount() == 3);
        // Lets the layout settle after loading so the screen positions below are final.
        LuckScreens.idle();
        // 返回, then the tabs, then the list
        Rect back = Screens.onScreen(visitors.findViewById(R.id.iv_back));
        Rect tabs = Screens.onScreen(visitors.findViewById(R.id.magic_indicator));
        Rect shown = Screens.onScreen(list);
        // Back button above the tabs, and the tabs above the list.
        assertTrue(back.bottom <= tabs.top && tabs.bottom <= shown.top);
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            Rect at = Screens.onScreen(row);
            // Each row lies wholly inside the list, and the list ends within the window, so both
            // rows are on the first screen without scrolling.
            assertTrue(at.top >= shown.top && at.bottom <= shown.bottom
                    && shown.bottom <= visitors.getWindow().getDecorView().getHeight());
            TextView name = row.findViewById(R.id.nearby_user_item_nickname);
            TextView times = row.findViewById(R.id.visit_times_count_tv);
            assertEquals("阿春", name.getText().toString());
            assertEquals("1次", times.getText().toString());
            assertEquals("刚刚", ((TextView) row.findViewById(R.id.visit_time_tv)).getText().toString());
            assertTrue(name.isShown() && times.isShown() && Screens.onScreen(times).bottom <= at.bottom);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theStudentsWhoseProfileOrDiaryIOpenedAreListedTheLastFirst() throws Exception {
        User chun = student("阿春");
        User qiu = student("阿秋");
        // 阿冬 is never visited; listing only two names shows that only opened students appear.
        student("阿冬");
        User me = LuckScreens.signIn();
        assertEquals(1, visited().getAdapter().getItemCount()); // its footer alone

        // The profile is opened through the real screen; the diary visit below goes through its
        // use case.
        Screens.openProfile(chun.getId(), "阿春");
        MainRest.run(new GetUserActivitiesUseCase(new UsersRepo()), new GetUserActivitiesReq(qiu.getId(), null, 20, 0, true)).ok();
        RecyclerView list = visited();
        // 阿秋's diary was opened after 阿春's profile, so she comes first.
        String[] names = {"阿秋", "阿春"};
        // One row per student plus the footer.
        assertEquals(names.length + 1, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((TextView) row.findViewById(R.id.nickname_tv)).getText().toString());
            assertEquals("刚刚", ((TextView) row.findViewById(R.id.visit_time_tv)).getText().toString());
            assertEquals("1次", ((TextView) row.findViewById(R.id.visits_count_tv)).getText().toString());
        }
    }

    @Test
    public void aVipSeesWhoVisitedTheDiary() throws Exception {
        User me = LuckScreens.signIn("\"vip\":true");
        // The visit here is to the diary, not the profile, so it shows in the diary visitors list.
        visitedBy(me, new GetUserActivitiesUseCase(new UsersRepo()), new GetUserActivitiesReq(me.getId(), null, 20, 0, true));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserDiaryVisitorsActivity.startSelf(main);
        UserDiaryVisitorsActivity visitors = Robolectric.buildActivity(UserDiaryVisitorsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // A VIP is offered no payment bar.
        assertFalse(visitors.findViewById(R.id.pay_btn).isShown());
        View row = firstRow(visitors);
        assertEquals("阿春", ((TextView) row.findViewById(R.id.nearby_user_item_nickname)).getText().toString());
        row.performClick();
        // For a VIP a tap on a row opens that user's profile screen.
        assertEquals(OtherActivity.class.getName(), shadowOf(visitors).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVisitorsAgeShowsInTheVisitorsAndTheDiaryVisitors() throws Exception {
        User me = LuckScreens.signIn("\"vip\":true");
        // Two visits by one visitor with a birthday, one to the profile and one to the diary, so
        // both lists get a row for her.
        MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"阿春\",\"birthday\":\"2000-01-01\"}");
        Screens.studentOf("12", "春天大学");
        MainRest.run(new GetUserUseCase(new UsersRepo()), new GetUserReq(me.getId())).ok();
        MainRest.run(new GetUserActivitiesUseCase(new UsersRepo()), new GetUserActivitiesReq(me.getId(), null, 20, 0, true)).ok();
        MainRest.as(me);
        // The birthday is the first day of a year, which has always passed, so the age is the
        // current year minus 2000.
        String age = String.valueOf(Period.between(LocalDate.of(2000, 1, 1), LocalDate.now()).getYears());

        View row = firstRow(visitors());
        assertEquals("阿春", ((TextView) row.findViewById(R.id.nearby_user_item_nickname)).getText().toString());
        assertEquals(age, ((TextView) row.findViewById(R.id.nearby_user_item_age)).getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserDiaryVisitorsActivity.startSelf(main);
        row = firstRow(Robolectric.buildActivity(UserDiaryVisitorsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get());
        // The diary visitors list must show the same age as the profile visitors list.
        assertEquals(age, ((TextView) row.findViewById(R.id.nearby_user_item_age)).getText().toString());
    }
}
