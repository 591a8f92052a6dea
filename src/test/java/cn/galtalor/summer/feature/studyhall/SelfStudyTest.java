/*
 * Drives self-study plans through the study-hall screens against the test server. A plan is made
 * either through the create form, which needs a goal and two picked times, or directly by running
 * PostSelfStudyUseCase. Results are checked in the server's self_studies list or on screen. Each
 * test signs in first, and Seed.await idles the main looper until the asynchronous answers appear.
 */
package cn.galtalor.summer.feature.studyhall;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.studyhall.domain.PostSelfStudyUseCase;
import cn.galtalor.summer.feature.studyhall.domain.StudyHallRepo;
import cn.galtalor.summer.feature.studyhall.model.PostSelfStudyReq;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The study hall's self-study plans against the REST stand-in: one is created from the form, one is started, and 我的自习
 * lists the user's own.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfStudyTest {

    /** A plan of the signed-in user, made as the form makes it; its id. */
    private static String plan(String goal) {
        // Runs the use case without any screen, using fixed 08:00 to 09:00 times on one day. ok()
        // unwraps the result, and its id names the plan for the detail page.
        return MainRest.run(new PostSelfStudyUseCase(new StudyHallRepo()), new PostSelfStudyReq(goal,
                "2024-05-01T08:00:00.000000+0800", "2024-05-01T09:00:00.000000+0800", false)).ok().id;
    }

    /** Sets a time of the form through its picker, as a user does. */
    private static void pickTime(Activity activity, int id, int hour, int minute) {
        // Clicking the field opens a TimePickerDialog, taken as the latest dialog; the cast fails
        // if the click opened any other dialog. Idling afterwards lets the positive button's
        // listener update the form before the next step.
        activity.findViewById(id).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPlanIsCreatedOnlyWithAGoal() throws Exception {
        MainRest.signIn();
        // Counted first, so the later check compares against whatever the server already holds.
        int before = Seed.list("self_studies").size();
        CreateSelfStudyActivity activity = Robolectric.buildActivity(CreateSelfStudyActivity.class).setup().get();
        // Submitting with an empty goal must only show a toast and post nothing.
        activity.findViewById(R.id.toolbar_menu_title).performClick();
        assertEquals("请填写自习目标", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.desc_et)).setText("背完第三单元");
        // the form starts at the clock's time and ends an hour later, past midnight after 23:00
        pickTime(activity, R.id.start_time_tv, 8, 0);
        pickTime(activity, R.id.end_time_tv, 9, 0);
        activity.findViewById(R.id.toolbar_menu_title).performClick();
        // The activity finishing is the sign that the post succeeded.
        Seed.await(activity::isFinishing);
        assertEquals(before + 1, Seed.list("self_studies").size());
        // Treats index 0 as the plan just made, so this check depends on the server listing the
        // newest plan first.
        assertEquals("背完第三单元", Seed.list("self_studies").get(0).getAsJsonObject().get("content").getAsString());
    }

    /**
     * The h1200dp qualifier gives a tall window, and the wait below also requires start_tv to be
     * shown.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void anOwnPlanIsStartedFromItsPage() throws Exception {
        MainRest.signIn();
        String id = plan("背单词");
        SelfStudyDetailActivity activity = Robolectric.buildActivity(SelfStudyDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // the row is laid out (unbound, as inflated) before the plan arrives: wait for the plan's own status
        Seed.await(() -> activity.findViewById(R.id.status_tv) != null
                && "未开始".contentEquals(((TextView) activity.findViewById(R.id.status_tv)).getText())
                && activity.findViewById(R.id.start_tv).isEnabled() && activity.findViewById(R.id.start_tv).isShown());
        // Starting a plan first asks for confirmation through a ConfirmDialogFragment.
        activity.findViewById(R.id.start_tv).performClick();
        // A one-element holder, because the lambda can only capture effectively final locals.
        ConfirmDialogFragment[] found = new ConfirmDialogFragment[1];
        Seed.await(() -> {
            // The dialog may sit in the activity's manager or in the child manager of one of its
            // fragments, so both levels are searched and the last match wins.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    found[0] = child instanceof ConfirmDialogFragment ? (ConfirmDialogFragment) child : found[0];
                }
                found[0] = f instanceof ConfirmDialogFragment ? (ConfirmDialogFragment) f : found[0];
            }
            // Also waits for the dialog's view, since the confirm button is looked up inside it.
            return found[0] != null && found[0].getView() != null;
        });
        ConfirmDialogFragment confirm = found[0];
        confirm.getView().findViewById(R.id.dialog_confirm_confirm_tv).performClick();
        // end_tv turning enabled marks that the start went through and the page refreshed. At that
        // point start_tv must be disabled and the status must read 进行中.
        Seed.await(() -> activity.findViewById(R.id.end_tv).isEnabled());
        assertFalse(activity.findViewById(R.id.start_tv).isEnabled());
        assertEquals("进行中", ((TextView) activity.findViewById(R.id.status_tv)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void mineListsTheUsersOwnPlans() throws Exception {
        MainRest.signIn();
        plan("练习口语");
        // Signing in again before the next plans leaves 练习口语 with the first account, so the second
        // account's list must leave it out.
        MainRest.signIn();
        plan("背完第三单元");
        plan("刷两套真题");

        SelfStudyMainActivity hall = Robolectric.buildActivity(SelfStudyMainActivity.class).setup().get();
        ((View) Screens.withText(hall.findViewById(R.id.tab_layout), "我的自习").getParent()).performClick();
        ViewPager pager = hall.findViewById(R.id.view_pager);
        // Takes the fragment the adapter gives for the selected position; that fragment's view
        // holds the list.
        View mine = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // a list this short shows no spinner while it loads, so its rows are what is awaited
        Seed.await(() -> {
            Screens.awaitLoaded(mine.findViewById(R.id.rv));
            return Screens.withText(mine, "背完第三单元") != null && Screens.withText(mine, "刷两套真题") != null;
        });
        // The other account's plan must not appear in this list.
        assertNull(Screens.withText(mine, "练习口语"));
    }
}
