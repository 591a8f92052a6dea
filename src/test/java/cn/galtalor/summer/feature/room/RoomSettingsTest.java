/*
 * Exercises the owner's sheets for one room, created in @Before with comments on, a title and a
 * description. Each test builds a sheet's activity with the extras the room would pass, clicks
 * through it, and checks the outcome on the server. It reads back the room, its members,
 * applications or invites. A helper lays out lists at a fixed size so rows can be read.
 * applicationsSheet has each named listener join and apply under his own identity, then switches
 * back to the owner to fetch the applications the sheet is built from.
 */
package cn.galtalor.summer.feature.room;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.room.activity.ApplyOnLineListActivity;
import cn.galtalor.summer.feature.room.activity.EditRoomActivity;
import cn.galtalor.summer.feature.room.activity.RoomCommentSettingActivity;
import cn.galtalor.summer.feature.room.activity.RoomInviteActivity;
import cn.galtalor.summer.feature.room.activity.RoomListenerListActivity;
import cn.galtalor.summer.feature.room.activity.RoomMoreSettingActivity;
import cn.galtalor.summer.feature.room.domain.GetApplyOpenMicrophoneRoomCase;
import cn.galtalor.summer.feature.room.domain.GetRoomDetialRoomCase;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.domain.RoomReq;
import cn.galtalor.summer.feature.room.entity.RoomApplyOnLineBean;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a room's owner sets from the room's sheets, against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingsTest {
    private String roomId;
    private User me;

    @Before
    public void aRoomOfMine() {
        me = MainRest.signIn();
        Screens.allowRecording();
        // enable_messages is sent as the string "true", which is why the comment switch below
        // starts checked.
        roomId = Seed.send("POST", "voice_rooms", "{\"title\":\"夜聊\",\"description\":\"随便聊\",\"enable_messages\":\"true\"}")
                .getAsJsonObject().get("id").getAsString();
    }

    /** The more-settings sheet as the room's owner opens it (RoomActivity, img_more). */
    private RoomMoreSettingActivity moreSheet() {
        // The extras give the owner's view: is_moderator true and enable_messages "true", matching
        // the room as created.
        return Robolectric.buildActivity(RoomMoreSettingActivity.class, new Intent().putExtra("room_id", roomId)
                .putExtra("is_moderator", true).putExtra("enable_messages", "true")).setup().get();
    }

    private static void layout(RecyclerView list) {
        // Exact 1080 by 1920 pixel specs, then layout at the same size, make RecyclerView create
        // and bind its visible rows so getChildAt works.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static JsonObject room(String id) {
        // Fetches the room afresh on each call, so polling it inside Seed.await sees each change.
        return Seed.send("GET", "voice_rooms/" + id, null).getAsJsonObject();
    }

    @Test
    public void commentsAreTurnedOff() throws Exception {
        RoomMoreSettingActivity sheet = moreSheet();
        sheet.findViewById(R.id.tv_comments_setting).performClick();
        Intent open = shadowOf(sheet).getNextStartedActivity();
        RoomCommentSettingActivity settings = Robolectric.buildActivity(RoomCommentSettingActivity.class, open).setup().get();
        CompoundButton comments = settings.findViewById(R.id.comment_sc);
        assertTrue(comments.isChecked());
        comments.performClick();
        // Each check reads the room again from the server, so the switch's click must have been
        // sent.
        Seed.await(() -> "false".equals(room(roomId).get("enable_messages").getAsString()));
    }

    @Test
    public void theRoomIsRenamed() throws Exception {
        // The edit screen is given the room as the detail use case returns it, not as it was
        // posted.
        RoomBean bean = MainRest.run(new GetRoomDetialRoomCase(new RoomModel()), new RoomReq(roomId)).ok();
        EditRoomActivity edit = Robolectric.buildActivity(EditRoomActivity.class, new Intent().putExtra("bean", bean)).setup().get();
        EditText title = edit.findViewById(R.id.et_title);
        assertEquals("夜聊", title.getText().toString());
        title.setText("周末夜聊");
        edit.findViewById(R.id.tv_create_room).performClick();
        Seed.await(edit::isFinishing);
        assertEquals("周末夜聊", room(roomId).get("title").getAsString());
        // The description posted in @Before must survive the rename.
        assertEquals("随便聊", room(roomId).get("description").getAsString());
    }

    @Test
    public void theListenersAreListedAndOpen() throws Exception {
        // Rooms.joins returns the joining user under the name given; he is the room's only
        // listener.
        User him = Rooms.joins(roomId, "小林", me);
        RoomListenerListActivity listeners = Robolectric.buildActivity(RoomListenerListActivity.class, new Intent()
                .putExtra("room_id", roomId).putExtra("is_moderator", true)).setup().get();
        RecyclerView list = listeners.findViewById(R.id.recyclerview);
        Seed.await(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        assertEquals("小林", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.avatar).performClick();
        Intent open = shadowOf(listeners).getNextStartedActivity();
        assertEquals(him.getId(), open.getStringExtra("id"));
        // The tapped avatar passes on the listener's id and the sheet's is_moderator flag.
        assertTrue(open.getBooleanExtra("is_moderator", false));
    }

    @Test
    public void speakerApplicationsAreApprovedOneByOne() throws Exception {
        ApplyOnLineListActivity sheet = applicationsSheet("小林", "阿杰");
        RecyclerView list = sheet.findViewById(R.id.recyclerview);
        layout(list);
        // Two applications give exactly two rows.
        assertEquals(2, list.getChildCount());
        // The second row's name is read before the first is approved, since that applicant is
        // expected to move up to index 0.
        String next = ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString();
        list.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        Seed.await(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals(1, list.getChildCount());
        assertEquals(next, ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        // Approving the last application ends the sheet.
        Seed.await(sheet::isFinishing);
        assertEquals(0, Seed.list("voice_rooms/" + roomId + "/speaker_applications").size());
        // Three members: the owner plus the two listeners just approved.
        assertEquals(3, Seed.list("voice_rooms/" + roomId + "/members?role=moderator_and_speaker").size());
    }

    @Test
    public void twoApplicationsApprovedInARowLeaveTheThirdListed() throws Exception {
        RecyclerView list = applicationsSheet("小林", "阿杰", "小美").findViewById(R.id.recyclerview);
        layout(list);
        // With three rows laid out, the third name is kept to check that it is the only one left.
        String third = ((TextView) list.getChildAt(2).findViewById(R.id.tv_name)).getText().toString();
        list.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        // the second row is approved once the server has the first, before the first answer reaches the sheet
        long end = System.currentTimeMillis() + 10000;
        while (Seed.list("voice_rooms/" + roomId + "/speaker_applications").size() != 2) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        list.getChildAt(1).findViewById(R.id.tv_agree).performClick();
        // After both answers, one row must remain, and it must be the third applicant's.
        Seed.await(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals(third, ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Each named listener joins and asks to speak; the owner opens the sheet of their applications. */
    private ApplyOnLineListActivity applicationsSheet(String... names) throws Exception {
        List<User> listeners = new ArrayList<>();
        // All listeners join first; the applications follow in the same order.
        for (String name : names) {
            listeners.add(Rooms.joins(roomId, name, me));
        }
        for (User listener : listeners) {
            MainRest.as(listener); // asks on his phone
            Seed.send("POST", "voice_rooms/" + roomId + "/speaker_applications", "{}");
        }
        // Back to the owner before the applications are fetched and before the sheet is built.
        MainRest.as(me);
        // The use case result is copied into an ArrayList, the type the beans extra is given as.
        ArrayList<RoomApplyOnLineBean> applications = new ArrayList<>(MainRest.run(
                new GetApplyOpenMicrophoneRoomCase(new RoomModel()), new RoomReq(roomId)).ok());
        // Extras: a height of 600, the room id and the fetched applications as "beans".
        return Robolectric.buildActivity(ApplyOnLineListActivity.class, new Intent()
                .putExtra("height", 600).putExtra("room_id", roomId).putExtra("beans", applications)).setup().get();
    }

    @Test
    public void friendsAreInvitedIn() throws Exception {
        User friend = MainRest.signIn(); // we follow each other
        Seed.send("POST", "user/followings/" + me.getId(), "{}");
        // Back as the owner before the follow back, so each user follows the other.
        MainRest.as(me);
        Seed.send("POST", "user/followings/" + friend.getId(), "{}");
        RoomMoreSettingActivity sheet = moreSheet();
        sheet.findViewById(R.id.tv_invite).performClick();
        Intent open = shadowOf(sheet).getNextStartedActivity();
        RoomInviteActivity invite = Robolectric.buildActivity(RoomInviteActivity.class, open).setup().get();
        RecyclerView friends = invite.findViewById(R.id.recycler_view_invite);
        Seed.await(() -> friends.getAdapter().getItemCount() > 0);
        layout(friends);
        // Clicking the first row selects that friend before the invite button is pressed.
        friends.getChildAt(0).performClick();
        invite.findViewById(R.id.tv_invite).performClick();
        Seed.await(invite::isFinishing);
        JsonObject kept = Seed.list("voice_rooms/" + roomId + "/invites").get(0).getAsJsonObject();
        // Gson prints the array compactly, so the check wants exactly one id with no spaces.
        assertEquals("[\"" + friend.getId() + "\"]", kept.get("user_ids").toString());
    }
}
