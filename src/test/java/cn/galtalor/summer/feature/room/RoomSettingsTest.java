package cn.galtalor.summer.feature.room;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.room.activity.ApplyOnLineListActivity;
import cn.galtalor.summer.feature.room.activity.EditRoomActivity;
import cn.galtalor.summer.feature.room.activity.RoomBGListActivity;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a room's owner sets from the room's sheets, against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingsTest {
    private String roomId;

    @Before
    public void aRoomOfMine() {
        MainRest.signIn();
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        roomId = Seed.send("POST", "voice_rooms", "{\"title\":\"夜聊\",\"description\":\"随便聊\",\"enable_messages\":\"true\"}")
                .getAsJsonObject().get("id").getAsString();
    }

    /** The more-settings sheet as the room's owner opens it (RoomActivity, img_more). */
    private RoomMoreSettingActivity moreSheet(String bgId) {
        return Robolectric.buildActivity(RoomMoreSettingActivity.class, new Intent().putExtra("room_id", roomId)
                .putExtra("is_moderator", true).putExtra("enable_messages", "true").putExtra("voice_room_bg_id", bgId))
                .setup().get();
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static JsonObject room(String id) {
        return Seed.send("GET", "voice_rooms/" + id, null).getAsJsonObject();
    }

    @Test
    public void aNewBackgroundIsChosenAndSaved() throws Exception {
        Seed.send("POST", "voice_room_bgs", "{\"url\":\"http://127.0.0.1/bg1.png\"}");
        Seed.send("POST", "voice_room_bgs", "{\"url\":\"http://127.0.0.1/bg2.png\"}");
        String second = Seed.list("voice_room_bgs").get(0).getAsJsonObject().get("id").getAsString();
        String first = Seed.list("voice_room_bgs").get(1).getAsJsonObject().get("id").getAsString();
        RoomMoreSettingActivity sheet = moreSheet(first);
        sheet.findViewById(R.id.tv_change_bg).performClick();
        Intent open = shadowOf(sheet).getNextStartedActivity();
        RoomBGListActivity backgrounds = Robolectric.buildActivity(RoomBGListActivity.class, open).setup().get();
        RecyclerView list = backgrounds.findViewById(R.id.recyclerview);
        Seed.await(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        View pick = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAdapterPosition(list.getChildAt(i)) == 0) {
                pick = ((ViewGroup) list.getChildAt(i)).getChildAt(0);
            }
        }
        pick.performClick();
        View save = ((ViewGroup) backgrounds.getTitleBar()).getChildAt(2);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        Seed.await(backgrounds::isFinishing);
        assertEquals(second, room(roomId).get("voice_room_bg_id").getAsString());
    }

    @Test
    public void commentsAreTurnedOff() throws Exception {
        RoomMoreSettingActivity sheet = moreSheet(null);
        sheet.findViewById(R.id.tv_comments_setting).performClick();
        Intent open = shadowOf(sheet).getNextStartedActivity();
        RoomCommentSettingActivity settings = Robolectric.buildActivity(RoomCommentSettingActivity.class, open).setup().get();
        CompoundButton comments = settings.findViewById(R.id.comment_sc);
        assertTrue(comments.isChecked());
        comments.performClick();
        Seed.await(() -> "false".equals(room(roomId).get("enable_messages").getAsString()));
    }

    @Test
    public void theRoomIsRenamed() throws Exception {
        RoomBean bean = MainRest.run(new GetRoomDetialRoomCase(new RoomModel()), new RoomReq(roomId)).ok();
        EditRoomActivity edit = Robolectric.buildActivity(EditRoomActivity.class, new Intent().putExtra("bean", bean)).setup().get();
        EditText title = edit.findViewById(R.id.et_title);
        assertEquals("夜聊", title.getText().toString());
        title.setText("周末夜聊");
        edit.findViewById(R.id.tv_create_room).performClick();
        Seed.await(edit::isFinishing);
        assertEquals("周末夜聊", room(roomId).get("title").getAsString());
        assertEquals("随便聊", room(roomId).get("description").getAsString());
    }

    @Test
    public void theListenersAreListedAndOpen() throws Exception {
        Seed.send("PUT", "voice_rooms/" + roomId + "/members/77", "{\"id\":\"77\",\"role\":\"listener\",\"nickname\":\"小林\"}");
        RoomListenerListActivity listeners = Robolectric.buildActivity(RoomListenerListActivity.class, new Intent()
                .putExtra("room_id", roomId).putExtra("is_moderator", true)).setup().get();
        RecyclerView list = listeners.findViewById(R.id.recyclerview);
        Seed.await(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        assertEquals("小林", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.avatar).performClick();
        Intent open = shadowOf(listeners).getNextStartedActivity();
        assertEquals("77", open.getStringExtra("id"));
        assertTrue(open.getBooleanExtra("is_moderator", false));
    }

    @Test
    public void speakerApplicationsAreApprovedOneByOne() throws Exception {
        Seed.send("POST", "voice_rooms/" + roomId + "/speaker_applications", "{\"user\":{\"id\":\"77\",\"nickname\":\"小林\"}}");
        Seed.send("POST", "voice_rooms/" + roomId + "/speaker_applications", "{\"user\":{\"id\":\"78\",\"nickname\":\"阿杰\"}}");
        ArrayList<RoomApplyOnLineBean> applications = new ArrayList<>(MainRest.run(
                new GetApplyOpenMicrophoneRoomCase(new RoomModel()), new RoomReq(roomId)).ok());
        ApplyOnLineListActivity sheet = Robolectric.buildActivity(ApplyOnLineListActivity.class, new Intent()
                .putExtra("height", 600).putExtra("room_id", roomId).putExtra("beans", applications)).setup().get();
        RecyclerView list = sheet.findViewById(R.id.recyclerview);
        layout(list);
        assertEquals(2, list.getChildCount());
        String next = ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString();
        list.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        Seed.await(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals(1, list.getChildCount());
        assertEquals(next, ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        Seed.await(sheet::isFinishing);
    }

    @Test
    public void friendsAreInvitedIn() throws Exception {
        Seed.send("PUT", "user/friends/66", "{\"id\":\"66\",\"nickname\":\"阿杰\"}");
        RoomMoreSettingActivity sheet = moreSheet(null);
        sheet.findViewById(R.id.tv_invite).performClick();
        Intent open = shadowOf(sheet).getNextStartedActivity();
        RoomInviteActivity invite = Robolectric.buildActivity(RoomInviteActivity.class, open).setup().get();
        RecyclerView friends = invite.findViewById(R.id.recycler_view_invite);
        Seed.await(() -> friends.getAdapter().getItemCount() > 0);
        layout(friends);
        friends.getChildAt(0).performClick();
        invite.findViewById(R.id.tv_invite).performClick();
        Seed.await(invite::isFinishing);
        JsonObject kept = Seed.list("voice_rooms/" + roomId + "/invites").get(0).getAsJsonObject();
        assertEquals("[\"66\"]", kept.get("user_ids").toString());
    }
}
