/*
 * Tests what another student's settings keep, and the self Q&A and hobbies on the signed-in
 * student's hobby page. The static other holds the profile owner's id, so openProfile can reopen
 * that profile by id and nickname. openSettings and settingsOf reach the settings through the
 * profile's 更多 button, and block switches the blacklist on and confirms it. pick and answer run
 * one self-question round trip and pass the result back to the hobby page by hand. The state a
 * test checks comes from the seeded server, and the block test also restarts the app.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeperRestartTest;
import cn.galtalor.summer.SummerTokenKeeper;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.mine.FriendsActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.HobbyActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.OthersSetRemarkNameActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.OthersSettingMainActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.SelectSelfQAQuestionActivity;
import cn.galtalor.summer.feature.vip.Seed;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A profile and what is kept about it: another student blocked or given a remark from their settings (which offer
 * no chat roaming or background to one not a friend), as their reopened profile (and, for a block, the settings after
 * a restart) shows it, and a block ends two friends' follows and friendship for both; the self Q&A a student answers,
 * on their hobby page, and a hobby added there, a row of its word.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ProfilesTest {

    /** A student named 阿冬, whose profile a signed-in student opens; its id. */
    private static String other;

    /**
     * This waits for the name 阿冬, so other must be set to a student with that nickname before it
     * is called.
     */
    private static OtherActivity openProfile() throws Exception {
        return Screens.openProfile(other, "阿冬");
    }

    private static OthersSettingMainActivity openSettings() throws Exception {
        // The owner signs in and takes the nickname before signInAtSchool switches to the viewer,
        // and other is set here before openProfile reads it.
        other = MainRest.signIn().getId();
        Seed.send("PUT", "user", "{\"nickname\":\"阿冬\"}");
        signInAtSchool();
        return settingsOf(openProfile());
    }

    /** The settings that a profile's 更多 opens, for the student it shows. */
    private static OthersSettingMainActivity settingsOf(OtherActivity profile) {
        // The action bar is visible before any block, so the GONE that block tests expect later is
        // a real change.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.bottom_btn_box).getVisibility());
        profile.findViewById(R.id.other_more_iv).performClick();
        Intent settings = shadowOf(profile).getNextStartedActivity();
        assertEquals(OthersSettingMainActivity.class.getName(), settings.getComponent().getClassName());
        return Robolectric.buildActivity(OthersSettingMainActivity.class, settings).setup().get();
    }

    /** The settings' blacklist switch turned on, and the block confirmed (确定拉黑); the switch. */
    private static SwitchCompat block(OthersSettingMainActivity settings) throws Exception {
        SwitchCompat blacklist = settings.findViewById(R.id.black_list_sc);
        // The switch is marked pressed before the click, as a finger would leave it.
        blacklist.setPressed(true);
        blacklist.performClick();
        // The confirmation dialog is added through the fragment manager, so the main looper is
        // idled before looking it up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("shield_message");
        confirm.getView().findViewById(R.id.dialog_confirm_confirm_tv).performClick();
        // The block finishes once the server answers, and the toast marks that moment.
        await(() -> "已加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
        return blacklist;
    }

    @Test
    public void aBlockedStudentStaysOnTheBlacklistAndTheirProfileLosesItsButtons() throws Exception {
        OthersSettingMainActivity settings = openSettings();
        SwitchCompat blacklist = block(settings);
        assertTrue(blacklist.isChecked());

        // A newly built profile reads the block again rather than reusing the old activity's
        // state.
        OtherActivity reopened = openProfile();
        assertEquals(View.GONE, reopened.findViewById(R.id.bottom_btn_box).getVisibility());
        // neither 关注 nor 做TA的考卷 shows on it
        assertFalse(reopened.findViewById(R.id.other_follow_tv).isShown());
        assertFalse(withText(reopened.findViewById(R.id.other_glance_question_rl), "做TA的考卷").isShown());

        // after a restart the main screen learns the blocks with the other relations: the settings show the switch on
        SummerTokenKeeper.writeAuthToken(settings, SummerApplication.getInstance().getCurrentUser().getToken());
        SummerKeeperRestartTest.restart();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen loads the block list asynchronously, so the settings are opened only
        // once UsersManager reports the block.
        await(() -> UsersManager.getInstance().isBlocker(other));
        OtherActivity profile = openProfile();
        profile.findViewById(R.id.other_more_iv).performClick();
        OthersSettingMainActivity again = Robolectric.buildActivity(OthersSettingMainActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.black_list_sc)).isChecked());
    }

    @Test
    public void aBlockEndsTheFollowsAndTheFriendshipOfBoth() throws Exception {
        // them signs in first, so me (signed in second by signInAtSchool) is the one who
        // befriends, blocks and stays signed in.
        User them = MainRest.signIn();
        other = them.getId();
        Seed.send("PUT", "user", "{\"nickname\":\"阿冬\"}");
        User me = signInAtSchool();
        Screens.befriend(me, them);
        block(settingsOf(openProfile()));

        // neither sees 聊天 or 已关注 on the other's profile, nor lists the other among their friends (好友)
        for (User user : new User[]{me, them}) {
            // MainRest.as changes the signed-in user, so each pass sees the profile and friends
            // list from that side.
            MainRest.as(user);
            // me opens the blocked student's profile, while them opens me's profile under the name
            // signInAtSchool gave.
            OtherActivity profile = user == me ? openProfile() : Screens.openProfile(me.getId(), "小夏");
            assertFalse(profile.findViewById(R.id.other_talk_tv).isShown());
            assertFalse(profile.findViewById(R.id.other_follow_tv).isShown());
            // Tab index 0 opens the list that the empty check below looks at.
            FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    FriendsActivity.class).putExtra(FriendsActivity.TAB_INDEX_KEY, 0)).setup().get();
            await(() -> friends.findViewById(R.id.friend_friend_srl).getVisibility() == View.GONE); // the empty list's note instead
        }
    }

    @Test
    public void aRemarkShowsOnTheReopenedProfile() throws Exception {
        OthersSettingMainActivity settings = openSettings();
        // not a friend: no chat roaming or chat background to set
        assertFalse(settings.findViewById(R.id.roam_tv).isShown());
        assertFalse(settings.findViewById(R.id.set_bg_ll).isShown());
        // The remark editor opens from the settings as a new activity, which the test builds from
        // the intent it was started with.
        settings.findViewById(R.id.remark_name_ll).performClick();
        Intent remark = shadowOf(settings).getNextStartedActivity();
        OthersSetRemarkNameActivity naming = Robolectric.buildActivity(OthersSetRemarkNameActivity.class, remark).setup().get();
        ((EditText) naming.findViewById(R.id.remark_name_et)).setText("冬哥");
        naming.getToolbarHelper().getToolbar().findViewById(R.id.toolbar_menu_title).performClick();
        // The remark is saved before the editor finishes, so the profile is reopened only after
        // that.
        await(naming::isFinishing);

        OtherActivity reopened = openProfile();
        assertEquals("冬哥", ((TextView) reopened.findViewById(R.id.other_mark_name_tv)).getText().toString());
        // Once a remark is set, it takes the main name line and the nickname moves under it with
        // the 昵称： prefix.
        assertEquals("昵称：阿冬", ((TextView) reopened.findViewById(R.id.other_nickname_tv)).getText().toString());
    }

    /** The hobby page's self Q&A: a question picked among the unanswered ones, answered, is listed with its answer. */
    private static SelectSelfQAQuestionActivity pick(HobbyActivity hobby, String question) throws Exception {
        // The click starts the picker for a result. Peeking, rather than taking, leaves that
        // request queued for answer to take when it returns the result.
        hobby.findViewById(R.id.add_self_qa_ll).performClick();
        SelectSelfQAQuestionActivity select = Robolectric.buildActivity(SelectSelfQAQuestionActivity.class,
                shadowOf(hobby).peekNextStartedActivityForResult().intent).setup().get();
        await(() -> withText(select.findViewById(R.id.rv), question) != null);
        return select;
    }

    private static void answer(HobbyActivity hobby, SelectSelfQAQuestionActivity select, String question, String answer) throws Exception {
        // row climbs from the matching text view up to the list's child, whose click picks the
        // question.
        row(withText(select.findViewById(R.id.rv), question)).performClick();
        // Picking a question opens its answer form as a fragment, committed here so that
        // content_et exists.
        select.getSupportFragmentManager().executePendingTransactions();
        ((EditText) select.findViewById(R.id.content_et)).setText(answer);
        select.getToolbarHelper().getToolbar().findViewById(R.id.toolbar_menu_title).performClick();
        await(select::isFinishing);
        // Robolectric does not send results between activities on its own, so the picker's result
        // code and intent go to the hobby page under its original request.
        shadowOf(hobby).receiveResult(shadowOf(hobby).getNextStartedActivityForResult().intent,
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertNotNull(withText(hobby.findViewById(R.id.self_qa_ll), answer));
    }

    @Test
    public void twoAnsweredSelfQuestionsAreListedOnTheHobbyPage() throws Exception {
        signInAtSchool();
        // the questions are the server's own
        Seed.send("POST", "own_questions", "{\"content\":\"最想去的城市？\"}");
        Seed.send("POST", "own_questions", "{\"content\":\"最爱的一本书？\"}");
        HobbyActivity hobby = Robolectric.buildActivity(HobbyActivity.class).setup().get();
        answer(hobby, pick(hobby, "最想去的城市？"), "最想去的城市？", "大理");
        SelectSelfQAQuestionActivity second = pick(hobby, "最爱的一本书？");
        // A question already answered is left off the picker, so only unanswered ones remain.
        assertNull(withText(second.findViewById(R.id.rv), "最想去的城市？"));
        answer(hobby, second, "最爱的一本书？", "围城");

        LinearLayout reopened = Robolectric.buildActivity(HobbyActivity.class).setup().get().findViewById(R.id.self_qa_ll);
        // A new hobby page loads its self Q&A from the server, one child per answer.
        await(() -> reopened.getChildCount() == 2);
        assertNotNull(withText(reopened, "最想去的城市？"));
        assertNotNull(withText(reopened, "围城"));
    }

    @Test
    public void aHobbyAddedOnTheHobbyPageIsARowOfItsWordAndItsDelete() throws Exception {
        signInAtSchool();
        HobbyActivity hobby = Robolectric.buildActivity(HobbyActivity.class).setup().get();
        ((ViewGroup) hobby.findViewById(R.id.item_container)).getChildAt(0).performClick();
        hobby.getSupportFragmentManager().executePendingTransactions();
        ((EditText) hobby.findViewById(R.id.detail_hobby_input_et)).setText("篮球");
        hobby.findViewById(R.id.detail_hobby_add_tv).performClick();
        View added = ((ViewGroup) hobby.findViewById(R.id.added_list)).getChildAt(0);
        assertEquals("篮球", ((TextView) added.findViewById(R.id.register_hobby_tv)).getText().toString());
        assertTrue(added.findViewById(R.id.register_hobby_delete_iv).isShown());
        // FOCUSABLES_ALL collects every focusable view in the added row, so an editable field
        // anywhere in it would show up here.
        ArrayList<View> inputs = new ArrayList<>();
        added.addFocusables(inputs, View.FOCUS_DOWN, View.FOCUSABLES_ALL);
        assertFalse(inputs.stream().anyMatch(view -> view instanceof EditText));
    }
}
