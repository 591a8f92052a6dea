/*
 * Sets birthdays through UpdateUserInfoUseCase and nicknames through Seed, switching users by
 * signing in again, and then drives the birthday pages. sameBirthday follows the 同生日 entry from
 * the first row of BirthdayGreetingsActivity and returns either the matched list or null. The
 * greeting test finds a row by nickname, opens the send dialog, and tries an empty send and then a
 * real one. It then switches the auth token and current user to the receiver to read
 * ReceivedBirthdayGreetingsActivity. The order of sign-ins decides which user each request acts
 * as.
 */
package cn.galtalor.summer.feature.birthdaygreetings;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Birthday greetings against the REST stand-in: a student whose birthday is today is listed, a greeting is sent
 * only with words, and its receiver finds it among the greetings received.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthdayGreetingsTest {

    /** The signed-in user sets their real birthday, as the birthday page's calendar sends it. */
    private static User bornOn(String day) {
        // The updated user is returned so the caller can make it current again with MainRest.as
        // after other users have signed in.
        UpdateUserInfoReq birthday = new UpdateUserInfoReq();
        birthday.real_birthday = day;
        birthday.real_birthday_type = 1;
        return MainRest.as(MainRest.run(new UpdateUserInfoUseCase(new UserRepo()), birthday).ok());
    }

    /** 同生日 on the birthday page, once it has loaded: the list, or null where its note says none matched. */
    private static RecyclerView sameBirthday() throws Exception {
        BirthdayGreetingsActivity page = Robolectric.buildActivity(BirthdayGreetingsActivity.class).setup().get();
        RecyclerView greetings = page.findViewById(R.id.rv);
        // The list needs a measure and layout pass before any row views exist. Its first row holds
        // the 同生日 entry.
        greetings.measure(0, 0);
        greetings.layout(0, 0, 1080, 1920);
        TextView same = greetings.getChildAt(0).findViewById(R.id.same_birthday_tv);
        assertEquals("同生日", same.getText().toString());
        same.performClick();
        SameBirthdayUsersListActivity list = Robolectric.buildActivity(SameBirthdayUsersListActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        View none = list.findViewById(R.id.load_empty_rl);
        View users = list.findViewById(R.id.friend_follower_srl);
        // Waits until one of the two states has settled, with either the empty note or the list
        // hidden. Whichever is still shown then decides the return value.
        Seed.await(() -> none.getVisibility() == View.GONE || users.getVisibility() == View.GONE);
        return none.isShown() ? null : list.findViewById(R.id.friend_follower_rv);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theStudentsBornOnMyBirthdayAreListed() throws Exception {
        MainRest.signIn();
        User me = bornOn("2003-05-20");
        // No other user is born on 05-20 yet, so the empty note shows and null comes back.
        assertNull(sameBirthday());

        // Matching goes by month and day only. 阿春 (2001) and 阿冬 (2004) share 05-20 with 2003-05-20
        // and are listed, but 阿秋's 06-20 is not.
        String[][] students = {{"阿春", "2001-05-20"}, {"阿秋", "2003-06-20"}, {"阿冬", "2004-05-20"}};
        for (String[] student : students) {
            MainRest.signIn();
            // Each student signs in anew before naming themself, so the nickname and birthday land
            // on that student.
            Seed.send("PUT", "user", "{\"nickname\":\"" + student[0] + "\"}");
            bornOn(student[1]);
        }
        // Switches back to the first user, whose birthday is the one compared against.
        MainRest.as(me);
        RecyclerView list = sameBirthday();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Each match must appear exactly once, not merely at least once.
        assertEquals(1, Screens.shown(list, "阿春"));
        assertEquals(1, Screens.shown(list, "阿冬"));
        assertEquals(0, Screens.shown(list, "阿秋"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aGreetingSentOnlyWithWordsReachesItsReceiver() throws Exception {
        User receiver = MainRest.signIn();
        // toString() gives yyyy-MM-dd, and substring(4) keeps the -MM-dd part after the year. The
        // receiver's birthday is therefore today's month and day in 2000.
        Seed.send("PUT", "user", "{\"nickname\":\"小夏\",\"birthday\":\"2000" + LocalDate.now().toString().substring(4) + "\"}");
        Screens.studentOf("9", "夏天大学");
        // A second sign-in makes the sender a different user. That user is named 小秋 so the
        // receiver can recognise the greeting's sender.
        MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"小秋\"}");
        BirthdayGreetingsActivity activity = Robolectric.buildActivity(BirthdayGreetingsActivity.class).setup().get();
        // The greetings list loads asynchronously, so the test waits for 小夏's row to appear.
        Seed.await(() -> withText(activity.findViewById(R.id.rv), "小夏") != null);
        View listed = row(withText(activity.findViewById(R.id.rv), "小夏"));
        // born in a leap year (2000), on her birthday she is her full age (after February, not a day of the year short)
        String age = ((TextView) listed.findViewById(R.id.nearby_user_item_age)).getText().toString();
        // The age text begins with a sex sign and the age, up to the first space. The expected age
        // is the current year minus 2000.
        assertEquals("♀" + (LocalDate.now().getYear() - 2000), age.substring(0, age.indexOf(' ')));
        TextView greetings = listed.findViewById(R.id.greetings_tv);
        // No greetings have been sent yet, so the count reads 0人. Tapping it opens the send
        // dialog.
        assertEquals("0人", greetings.getText().toString());
        greetings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = null;
        // The dialog may be hosted by a child fragment manager of any of the activity's fragments.
        // The loop keeps the first one found and falls back to the activity's own manager.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            dialog = dialog != null ? dialog : f.getChildFragmentManager().findFragmentByTag("send_greetings");
        }
        dialog = dialog != null ? dialog : activity.getSupportFragmentManager().findFragmentByTag("send_greetings");
        // The top byte of the backdrop colour is its alpha, so 0xff means the input sits on a
        // fully opaque surface.
        assertEquals(0xff, Screens.backdrop(dialog.getView().findViewById(R.id.input_et)) >>> 24); // on its card
        // Sending with an empty input is refused with a toast, and the row's count stays
        // unchanged.
        dialog.getView().findViewById(R.id.send_tv).performClick();
        assertEquals("请写下你的祝福语吧~", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.getView().findViewById(R.id.input_et)).setText("生日快乐");
        dialog.getView().findViewById(R.id.send_tv).performClick();
        Seed.await(() -> "祝福已发送".equals(ShadowToast.getTextOfLatestToast()));
        // After the sent toast, the same row's count must refresh to 1人 without reopening the
        // page.
        Seed.await(() -> "1人".contentEquals(((TextView) row(withText(activity.findViewById(R.id.rv), "小夏"))
                .findViewById(R.id.greetings_tv)).getText()));

        // the receiver, signed in, finds it with its sender
        ServiceGenerator.refreshAuthToken(receiver.getToken());
        SummerApplication.getInstance().setUser(receiver);
        ReceivedBirthdayGreetingsActivity received = Robolectric.buildActivity(ReceivedBirthdayGreetingsActivity.class).setup().get();
        Seed.await(() -> withText(received.findViewById(R.id.rv), "生日快乐") != null);
        assertNotNull(withText(row(withText(received.findViewById(R.id.rv), "生日快乐")), "小秋"));
    }
}
