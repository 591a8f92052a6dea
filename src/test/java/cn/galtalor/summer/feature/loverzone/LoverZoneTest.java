/*
 * Robolectric tests of the lover zone screens against the test REST server; each test signs in
 * through MainRest and reads or writes server data through Seed. Small helpers open the create or
 * join dialog, wait until the zone page is in the fragment container with its settings menu
 * showing, create a zone, reopen it from the mine tab and publish a post in it. The tests chain
 * these helpers to check several things: creation and renaming, joining by invite code, the unlock
 * dialog after a profile change, lifecycle interruptions while a request is pending, and which
 * posts a zone lists. Calling MainRest.signIn again switches to another user, and MainRest.as
 * returns to an earlier one.
 */
package cn.galtalor.summer.feature.loverzone;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.domain.PostActivitiesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.PostActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.ProfileActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.backdrop;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lover zone against the REST stand-in: a zone is created (its title bar over its header), edited from its
 * settings, joined with its code, and lists the posts its lovers made in it; being in love (恋爱中), set on the
 * profile, unlocks it in a dialog that says so.
 */
@RunWith(RobolectricTestRunner.class)
public class LoverZoneTest {

    /** Opens the welcome page, taps create or join, and returns the dialog it opens. */
    private static View dialog(LoverZoneMainActivity activity, int button, String tag) {
        // Idling runs the click's dialog commit, so the fragment can be found by its tag.
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** The zone's page, once it shows its zone (its settings menu, for a member). */
    private static LoverZoneDetailFragment zone(LoverZoneMainActivity activity) throws Exception {
        // Polls until the container holds the detail fragment and its menu is visible, which is
        // how the tests tell a zone has opened.
        Seed.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout) instanceof LoverZoneDetailFragment
                && activity.findViewById(R.id.menu_tv).getVisibility() == View.VISIBLE);
        return (LoverZoneDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout);
    }

    /**
     * Creates a zone through the create dialog and returns without waiting; callers pass the
     * activity to zone to wait for the result.
     */
    private static LoverZoneMainActivity create(String name) throws Exception {
        LoverZoneMainActivity activity = Robolectric.buildActivity(LoverZoneMainActivity.class).setup().get();
        View dialog = dialog(activity, R.id.create_tv, "create_lover_zone_dialog");
        // backdrop returns a colour whose top byte, kept by the shift, must be 0xff, meaning the
        // name field sits on an opaque surface.
        assertEquals(0xff, backdrop(dialog.findViewById(R.id.name_et)) >>> 24); // on its own card
        dialog.findViewById(R.id.confirm_tv).performClick();
        // Confirming with an empty name is refused with a toast and the dialog stays open, so the
        // same views are filled next.
        assertEquals("空间名称不能为空", ShadowToast.getTextOfLatestToast());
        // Idling runs the work the refused click queued before the fields change.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.name_et)).setText(name);
        ((TextView) dialog.findViewById(R.id.start_time_tv)).setText("2023-05-20");
        // The second confirm, with a name and the start date set straight on its text view, sends
        // the create request.
        dialog.findViewById(R.id.confirm_tv).performClick();
        return activity;
    }

    @Test
    public void aNewZoneIsOnesOwnAndIsRenamedFromItsSettings() throws Exception {
        MainRest.signIn();
        LoverZoneMainActivity activity = create("小窝");
        zone(activity);
        // An empty zone's list shows this prompt once its posts load; contentEquals compares the
        // TextView's CharSequence without converting it first.
        Seed.await(() -> "快去发布一条情侣动态吧".contentEquals(((TextView) activity.findViewById(R.id.load_empty_tv)).getText()));
        // the zone, its lover not in it yet, asks its creator to invite them
        shadowOf(Looper.getMainLooper()).idle();
        View invite = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("invite_lover_zone_member_dialog")).getView();
        assertEquals("另一半还没有加入，邀请TA加入情侣空间吧", ((TextView) invite.findViewById(R.id.message_tv)).getText().toString());
        // Dismissing the dialog and idling removes it before the title bar is checked.
        invite.findViewById(R.id.cancel_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the title bar lies over the zone's header picture, names the screen, and its white 设置 reads on it
        TextView title = activity.findViewById(R.id.title_tv);
        assertTrue(title.isShown());
        assertEquals("情侣空间", title.getText().toString());
        TextView menu = activity.findViewById(R.id.menu_tv);
        View header = activity.findViewById(R.id.header_rl);
        // Uses the screen coordinates of the menu and the header: the menu's top and bottom must
        // both fall inside the header's vertical span.
        int[] at = new int[2];
        int[] under = new int[2];
        menu.getLocationOnScreen(at);
        header.getLocationOnScreen(under);
        assertTrue(at[1] >= under[1] && at[1] + menu.getHeight() <= under[1] + header.getHeight());
        // The header background is a plain ColorDrawable. The menu text must reach a contrast
        // ratio above 3 against it, where calculateContrast gives 1 for equal colours and up to 21
        // for black on white.
        int picture = ((ColorDrawable) header.getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(menu.getCurrentTextColor(), picture) > 3);

        activity.findViewById(R.id.menu_tv).performClick();
        // The menu starts the settings screen, built here from the recorded intent.
        LoverZoneSettingActivity settings = Robolectric.buildActivity(LoverZoneSettingActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView name = settings.findViewById(R.id.name_tv);
        assertEquals("小窝", name.getText().toString());
        // Tapping the name row opens another LoverZoneSettingActivity to edit the name, again
        // built from its intent.
        settings.findViewById(R.id.name_ll).performClick();
        LoverZoneSettingActivity naming = Robolectric.buildActivity(LoverZoneSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ((EditText) naming.findViewById(R.id.name_et)).setText("我们的家");
        // Saving from the toolbar finishes the editor, and the first settings screen's name row
        // then shows the new name without being rebuilt.
        naming.findViewById(R.id.toolbar_menu_title).performClick();
        Seed.await(naming::isFinishing);
        assertEquals("我们的家", name.getText().toString());
    }

    /** The signed-in user's zone, opened from its entry on the mine tab once that shows. */
    private static LoverZoneMainActivity fromMineTab() throws Exception {
        // Builds MainActivity without an intent, shows the mine tab and waits until the zone entry
        // becomes visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        Seed.await(() -> main.findViewById(R.id.mine_lover_zone_ll).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.mine_lover_zone_ll).performClick();
        // The entry's recorded intent starts the zone screen.
        return Robolectric.buildActivity(LoverZoneMainActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void onesOwnZoneReopensFromTheMineTab() throws Exception {
        MainRest.signIn();
        // Creates the zone in one activity; a fresh one opened from the mine tab must then show
        // the same empty zone.
        zone(create("小屋"));

        LoverZoneMainActivity activity = fromMineTab();
        zone(activity);
        Seed.await(() -> "快去发布一条情侣动态吧".contentEquals(((TextView) activity.findViewById(R.id.load_empty_tv)).getText()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void beingInLoveSetOnTheProfileUnlocksTheZoneInADialogThatSaysSo() throws Exception {
        signInAtSchool();
        // The PUT's response becomes the app's current user, so the profile screen opens with
        // these values; the relationship is changed below through the profile's radio button.
        SummerApplication.getInstance().setUser(new Gson().fromJson(Seed.send("PUT", "user",
                "{\"avatar\":\"http://127.0.0.1/a.jpg\",\"relationship_status\":1,\"birthday\":\"2001-06-01\",\"bio\":\"你好\"}"), User.class));
        // Kept as a controller so the activity can be paused and resumed later.
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = started.get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.mine_profile_rl).performClick();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Choosing the in-love option and saving from the toolbar sends the profile, and the test
        // waits until the profile screen finishes.
        profile.findViewById(R.id.profile_loving_rb).performClick();
        profile.findViewById(R.id.toolbar_menu_title).performClick();
        Seed.await(profile::isFinishing);

        // back on the mine tab, the zone's entry shows, and a dialog asks whether to go and see it
        started.pause().resume();
        Seed.await(() -> main.getSupportFragmentManager().findFragmentByTag("unlock_lover_zone_dialog") != null);
        // Idling creates the dialog's view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View unlock = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("unlock_lover_zone_dialog")).getView();
        assertEquals("恭喜你解锁了情侣空间，现在去看看吗？", ((TextView) unlock.findViewById(R.id.message_tv)).getText().toString());
        // Confirming must start LoverZoneMainActivity.
        unlock.findViewById(R.id.confirm_tv).performClick();
        assertEquals(LoverZoneMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoverJoinsTheZoneWithItsCodeAndItIsThenActive() throws Exception {
        MainRest.signIn();
        // Creates the zone as the first user; it is the only zone on the server, so its invite
        // code is the first entry of love_zones.
        zone(create("树洞"));
        String code = Seed.list("love_zones").get(0).getAsJsonObject().get("code").getAsString();

        // Signs in as a second user, the one who joins.
        MainRest.signIn();
        LoverZoneMainActivity activity = Robolectric.buildActivity(LoverZoneMainActivity.class).setup().get();
        View dialog = dialog(activity, R.id.join_tv, "join_lover_zone_dialog");
        EditText codeET = dialog.findViewById(R.id.code_et);
        assertEquals(0xff, backdrop(codeET) >>> 24);
        // Prefixing x makes the code unknown to the server, which answers with an invalid-code
        // toast while the dialog stays open for the retry.
        codeET.setText("x" + code);
        dialog.findViewById(R.id.confirm_tv).performClick();
        Seed.await(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        // Idling finishes the refused attempt before the right code is typed.
        shadowOf(Looper.getMainLooper()).idle();
        codeET.setText(code);
        dialog.findViewById(R.id.confirm_tv).performClick();
        // With the right code the page changes to the joined zone.
        zone(activity);
        // once its posts have loaded, when a zone without its lover asks to invite them
        Seed.await(() -> "快去发布一条情侣动态吧".contentEquals(((TextView) activity.findViewById(R.id.load_empty_tv)).getText()));
        // Idling lets any invite dialog be shown, since a zone joined by both lovers must not show
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        // an active zone asks its members to invite no one
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("invite_lover_zone_member_dialog"));
    }

    @Test
    public void aZoneCreatedOrJoinedWhileTheScreenIsInTheBackgroundStillOpens() throws Exception {
        MainRest.signIn();
        // Kept as a controller so the screen can be sent to the background mid-request.
        ActivityController<LoverZoneMainActivity> creating = Robolectric.buildActivity(LoverZoneMainActivity.class).setup();
        View create = dialog(creating.get(), R.id.create_tv, "create_lover_zone_dialog");
        ((EditText) create.findViewById(R.id.name_et)).setText("港湾");
        ((TextView) create.findViewById(R.id.start_time_tv)).setText("2023-05-20");
        create.findViewById(R.id.confirm_tv).performClick();
        // Right after confirming, the activity is paused, its state saved and stopped. The reply
        // therefore arrives after onSaveInstanceState, when ordinary fragment transactions are no
        // longer allowed.
        creating.pause().saveInstanceState(new Bundle()).stop();
        // The dialog must still be dismissed while the screen is stopped, and the test waits for
        // that.
        Seed.await(() -> creating.get().getSupportFragmentManager().findFragmentByTag("create_lover_zone_dialog") == null);
        // Back in the foreground, the created zone must open.
        creating.restart().resume();
        zone(creating.get());
        String code = Seed.list("love_zones").get(0).getAsJsonObject().get("code").getAsString();
        // A second user joins the zone in the same way.
        MainRest.signIn();
        ActivityController<LoverZoneMainActivity> started = Robolectric.buildActivity(LoverZoneMainActivity.class).setup();
        View join = dialog(started.get(), R.id.join_tv, "join_lover_zone_dialog");
        ((EditText) join.findViewById(R.id.code_et)).setText(code);
        // Clearing recorded toasts means the check below sees only a toast raised by the join's
        // answer.
        ShadowToast.reset();
        join.findViewById(R.id.confirm_tv).performClick();
        // the user leaves the app before the answer comes
        started.pause().saveInstanceState(new Bundle()).stop();
        // The wait ends when either a toast appears or the dialog is gone. The assert then
        // requires that no toast was shown, so the only passing outcome is a dismissed dialog.
        Seed.await(() -> ShadowToast.getTextOfLatestToast() != null
                || started.get().getSupportFragmentManager().findFragmentByTag("join_lover_zone_dialog") == null);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Resumed, the screen must open the joined zone.
        started.restart().resume();
        zone(started.get());
    }

    /** A post written from the zone page's publish button. */
    private static void postInZone(LoverZoneMainActivity activity, String content) throws Exception {
        // The floating button starts PublishActivity from the zone, built from the recorded
        // intent.
        activity.findViewById(R.id.publish_activity_fab).performClick();
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) publish.findViewById(R.id.publish_content_et)).setText(content);
        // Publishing is triggered from the toolbar; the test waits until the screen finishes.
        publish.findViewById(R.id.toolbar_menu_title).performClick();
        Seed.await(publish::isFinishing);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theZoneListsThePostsBothLoversMadeInIt() throws Exception {
        // The creator is kept so the test can switch back to them later.
        User me = MainRest.signIn();
        LoverZoneMainActivity mine = create("小窝");
        zone(mine);
        postInZone(mine, "在一起一周年啦");
        // A post published through the use case with the global scope, outside the zone screens,
        // which the zone must not list.
        MainRest.run(new PostActivitiesUseCase(new UserRepo()), new PostActivitiesReq(null, "校园里的普通动态", null, "global")).ok();
        String code = Seed.list("love_zones").get(0).getAsJsonObject().get("code").getAsString();
        // Signs in as the lover, who joins with the code and posts from their side.
        MainRest.signIn();
        LoverZoneMainActivity lovers = Robolectric.buildActivity(LoverZoneMainActivity.class).setup().get();
        View join = dialog(lovers, R.id.join_tv, "join_lover_zone_dialog");
        ((EditText) join.findViewById(R.id.code_et)).setText(code);
        join.findViewById(R.id.confirm_tv).performClick();
        zone(lovers);
        postInZone(lovers, "一起去看海吧");

        // the creator opens the zone from the mine tab
        MainRest.as(me);
        LoverZoneMainActivity activity = fromMineTab();
        // The zone fragment's post list, searched for each post's text.
        View posts = zone(activity).getView().findViewById(R.id.discover_activity_rv);
        Seed.await(() -> withText(posts, "一起去看海吧") != null && withText(posts, "在一起一周年啦") != null);
        assertNull(withText(posts, "普通动态"));
    }
}
