/*
 * Drives DormitoryRoomActivity for users with no dormitory, finding each dialog by its fragment
 * tag. The room opens not_join_dialog, whose buttons lead to create_dialog or join_dialog, and a
 * dormitory with one member then raises invite_dialog. The create test checks validation, trimming
 * and readability, then follows the details and sign-in history screens. The join test reads the
 * invite code from the server's dormitories and has a second user use it. Each dialog and list is
 * awaited because the room's answers arrive asynchronously.
 */
package cn.galtalor.summer.feature.dormitory;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.backdrop;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dormitories against the REST stand-in: one with none creates or joins one from the room, checks in and sees it. */
@RunWith(RobolectricTestRunner.class)
public class DormitoryTest {

    /** The room's dialog with this tag, once it shows. */
    private static View dialog(DormitoryRoomActivity room, String tag) throws Exception {
        // Waits for both the fragment and its view. A DialogFragment can be found by tag before
        // its view is created, and getView is null until then.
        Seed.await(() -> room.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        return ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** The room of a user in no dormitory, once the check-in's answer (none) offers to create or join one. */
    private static DormitoryRoomActivity roomWithoutDormitory() throws Exception {
        MainRest.signIn();
        DormitoryRoomActivity room = Robolectric.buildActivity(DormitoryRoomActivity.class).setup().get();
        // Returns only once the offer shows, so callers can interact with the room straight away.
        dialog(room, "not_join_dialog");
        return room;
    }

    /** The dialog's input lies on its own opaque card, its hint and text readable there. */
    private static void readable(EditText input) {
        // An alpha byte of 0xff means an opaque card. The hint and the text must each reach a
        // contrast ratio above 3 against that card.
        assertEquals(0xff, backdrop(input) >>> 24);
        assertTrue(ColorUtils.calculateContrast(input.getCurrentHintTextColor(), backdrop(input)) > 3);
        assertTrue(ColorUtils.calculateContrast(input.getCurrentTextColor(), backdrop(input)) > 3);
    }

    /** The list's rows; none before its adapter is set. */
    private static int count(View view, int list) {
        RecyclerView.Adapter adapter = ((RecyclerView) view.findViewById(list)).getAdapter();
        // Treating a missing adapter as 0 rows lets waits poll a list before it has been
        // populated.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void aCreatedDormitoryIsCheckedInAndShowsItsDetailsAndSignIns() throws Exception {
        DormitoryRoomActivity room = roomWithoutDormitory();
        // the offer says why it shows and which button does what
        View offer = dialog(room, "not_join_dialog");
        assertEquals("你还没有加入宿舍，可以创建一个宿舍，或者用室友的邀请码加入宿舍",
                ((TextView) offer.findViewById(R.id.message_tv)).getText().toString());
        // The cancel button is labelled 加入宿舍, so on this dialog cancel leads to joining. The
        // second test relies on this when it clicks cancel_tv.
        assertEquals("加入宿舍", ((TextView) offer.findViewById(R.id.cancel_tv)).getText().toString());
        withText(offer, "创建宿舍").performClick();
        View create = dialog(room, "create_dialog");
        // each input says what goes in it
        assertEquals("宿舍名称", ((EditText) create.findViewById(R.id.name_et)).getHint().toString());
        assertEquals("宿舍口号", ((EditText) create.findViewById(R.id.slogan_et)).getHint().toString());
        readable(create.findViewById(R.id.name_et));
        ((EditText) create.findViewById(R.id.slogan_et)).setText("早睡早起");
        // The slogan alone is not enough: an empty name is refused with a toast, and no dormitory
        // is created.
        create.findViewById(R.id.confirm_tv).performClick();
        assertEquals("宿舍名称不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) create.findViewById(R.id.name_et)).setText("  301  ");
        create.findViewById(R.id.confirm_tv).performClick();
        TextView title = room.findViewById(R.id.title_tv);
        Seed.await(() -> "301".contentEquals(title.getText()));
        // alone in it: the room asks for roommates
        TextView ask = dialog(room, "invite_dialog").findViewById(R.id.message_tv);
        assertEquals(0xff, backdrop(ask) >>> 24);
        assertEquals("宿舍还没有室友，去邀请室友加入宿舍吧", ask.getText().toString());
        // Dismisses the invite prompt so that the later clicks on the room's icons are not blocked
        // by it.
        dialog(room, "invite_dialog").findViewById(R.id.cancel_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        room.findViewById(R.id.dormitory_detail_iv).performClick();
        DormitoryDetailsActivity details = Robolectric.buildActivity(DormitoryDetailsActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        assertEquals("301", ((TextView) details.findViewById(R.id.name_et)).getText().toString());
        assertEquals("早睡早起", ((TextView) details.findViewById(R.id.slogan_et)).getText().toString());
        // the member and the cell that invites one more, shown under their title
        assertEquals(2, count(details.getWindow().getDecorView(), R.id.member_list));
        View members = details.findViewById(R.id.member_list);
        // A positive height shows the list is laid out visibly, not just given an adapter.
        assertTrue(members.isShown() && members.getHeight() > 0);
        assertTrue(details.findViewById(R.id.member_title_tv).isShown());
        shadowOf(Looper.getMainLooper()).idle();

        room.findViewById(R.id.sign_record_iv).performClick();
        View history = dialog(room, "signin_history_dialog");
        // Creating the dormitory checked the user in, so the history holds exactly one record.
        Seed.await(() -> count(history, R.id.signin_list) == 1);
        assertEquals("未点亮", ((TextView) history.findViewById(R.id.light_tv)).getText().toString());
        assertEquals(0xff, backdrop(history.findViewById(R.id.info_tv)) >>> 24);
        shadowOf(Looper.getMainLooper()).idle();
        history.findViewById(R.id.more_signin_history_tv).performClick();
        DormitorySignInListActivity list = Robolectric.buildActivity(DormitorySignInListActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        // Sign-ins are grouped under a date heading in DateUtils' Chinese form. The list under
        // today's heading, found through the heading's parent, must hold that one record.
        String today = DateUtils.getChineseDate(LocalDate.now().toString());
        Seed.await(() -> withText(list.getWindow().getDecorView(), today) != null);
        assertEquals(1, count((View) withText(list.getWindow().getDecorView(), today).getParent(), R.id.signin_list));
    }

    @Test
    public void aRoommateJoinsWithTheDormitorysCodeAndIsNotAskedForMore() throws Exception {
        DormitoryRoomActivity first = roomWithoutDormitory();
        // On this dialog confirm_tv creates a dormitory and cancel_tv joins one, as the first
        // test's labels show.
        dialog(first, "not_join_dialog").findViewById(R.id.confirm_tv).performClick();
        View create = dialog(first, "create_dialog");
        ((EditText) create.findViewById(R.id.name_et)).setText("502");
        ((EditText) create.findViewById(R.id.slogan_et)).setText("团结");
        create.findViewById(R.id.confirm_tv).performClick();
        dialog(first, "invite_dialog");
        // The code is read from the server's first dormitory, the only one this test created.
        String code = Seed.list("dormitories").get(0).getAsJsonObject().get("code").getAsString();

        // roomWithoutDormitory signs in a new user, who becomes the roommate.
        DormitoryRoomActivity room = roomWithoutDormitory();
        dialog(room, "not_join_dialog").findViewById(R.id.cancel_tv).performClick();
        View join = dialog(room, "join_dialog");
        assertEquals("室友的邀请码", ((EditText) join.findViewById(R.id.code_et)).getHint().toString());
        readable(join.findViewById(R.id.code_et));
        ((EditText) join.findViewById(R.id.code_et)).setText(code);
        join.findViewById(R.id.confirm_tv).performClick();
        TextView title = room.findViewById(R.id.title_tv);
        Seed.await(() -> "502".contentEquals(title.getText()));
        shadowOf(Looper.getMainLooper()).idle();
        // With a second member in the dormitory, the invite prompt is never added.
        assertNull(room.getSupportFragmentManager().findFragmentByTag("invite_dialog"));
        room.findViewById(R.id.dormitory_detail_iv).performClick();
        DormitoryDetailsActivity details = Robolectric.buildActivity(DormitoryDetailsActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        // The three cells are the two members and the invite cell.
        assertEquals(3, count(details.getWindow().getDecorView(), R.id.member_list));
    }
}
