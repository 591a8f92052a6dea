package cn.galtalor.summer.feature.room;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.room.activity.CreateRoomActivity;
import cn.galtalor.summer.feature.room.activity.RoomActivity;
import cn.galtalor.summer.feature.room.activity.RoomSendGiftActivity;
import cn.galtalor.summer.feature.room.activity.RoomUserDetialActivity;
import cn.galtalor.summer.feature.room.entity.RoomUserBean;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A voice room as its owner uses it, against the REST stand-in and the RTC engine's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {
    private User me;

    @After
    public void leaveTheRoom() {
        Rooms.leaveRtc();
    }

    @Before
    public void signIn() {
        me = MainRest.signIn();
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** What the server adds to a room: its owner, its counts and the owner's seat on the mic. */
    private void serverMakesOwnerSeat(String roomId) {
        Seed.send("PUT", "voice_rooms/" + roomId, "{\"user\":{\"id\":\"" + me.getId() + "\"},\"listeners_count\":\"0\","
                + "\"enable_messages\":\"true\"}");
        Seed.send("PUT", "voice_rooms/" + roomId + "/members/" + me.getId(), "{\"id\":\"" + me.getId()
                + "\",\"role\":\"moderator\",\"mic_status\":\"mic_open\"}");
    }

    @Test
    public void aRoomIsCreatedJoinedWithTheMicAndLeft() throws Exception {
        MainActivity main = Rooms.wallRooms();
        main.findViewById(R.id.img_create_room).performClick();
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateRoomActivity.class.getName(), form.getComponent().getClassName());
        CreateRoomActivity create = Robolectric.buildActivity(CreateRoomActivity.class, form).setup().get();
        ((EditText) create.findViewById(R.id.et_title)).setText("周末夜聊");
        create.findViewById(R.id.tv_create_room).performClick();
        Seed.await(create::isFinishing);
        Intent open = shadowOf(create).getNextStartedActivity();
        String roomId = open.getStringExtra("room_id");
        assertEquals("周末夜聊", Seed.send("GET", "voice_rooms/" + roomId, null).getAsJsonObject().get("title").getAsString());
        serverMakesOwnerSeat(roomId);

        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View voice = room.findViewById(R.id.img_voice);
        // in, on the owner's seat with the mic open
        Seed.await(() -> RTCManager.ins().getUserEntity(me.getId()) != null && voice.getVisibility() == View.VISIBLE
                && !RTCManager.ins().getRuntimeConfig().muteAudio);
        assertEquals(roomId, RTCManager.ins().getCurrentChannel());

        voice.performClick();
        Seed.await(() -> RTCManager.ins().getRuntimeConfig().muteAudio);
        assertEquals("mic_close", mic(roomId).get("mic_status").getAsString());
        voice.performClick();
        Seed.await(() -> !RTCManager.ins().getRuntimeConfig().muteAudio);
        assertEquals("mic_open", mic(roomId).get("mic_status").getAsString());

        room.findViewById(R.id.img_close).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.btn_dialog_sure).performClick();
        Seed.await(room::isFinishing);
        assertEquals("unknown", RTCManager.ins().getCurrentChannel());
    }

    @Test
    public void theOwnerInvitesAListenerToSpeak() throws Exception {
        String roomId = Seed.send("POST", "voice_rooms", "{\"title\":\"读书会\"}").getAsJsonObject().get("id").getAsString();
        serverMakesOwnerSeat(roomId);
        Seed.send("PUT", "voice_rooms/" + roomId + "/members/77/detail", "{\"id\":\"77\",\"nickname\":\"小林\",\"enable_messages\":true}");
        RoomUserDetialActivity sheet = Robolectric.buildActivity(RoomUserDetialActivity.class, new Intent()
                .putExtra("id", "77").putExtra("role", "listener").putExtra("room_id", roomId)
                .putExtra("is_moderator", true)).setup().get();
        View invite = sheet.findViewById(R.id.tv_invite_open_microphone);
        Seed.await(() -> invite.getVisibility() == View.VISIBLE);
        invite.performClick();
        Seed.await(sheet::isFinishing);
        JsonObject kept = Seed.list("voice_rooms/" + roomId + "/speaker_invites").get(0).getAsJsonObject();
        assertEquals("77", kept.get("user_id").getAsString());
        assertNotNull(kept.get("id"));
        assertTrue(sheet.findViewById(R.id.tv_move_to_auditorium).getVisibility() != View.VISIBLE);
    }

    @Test
    public void theOwnerSilencesAListenerAndMakesASpeakerAnAdministrator() throws Exception {
        String roomId = Seed.send("POST", "voice_rooms", "{\"title\":\"读书会\"}").getAsJsonObject().get("id").getAsString();
        serverMakesOwnerSeat(roomId);
        Seed.send("PUT", "voice_rooms/" + roomId + "/members/77/detail", "{\"id\":\"77\",\"nickname\":\"小林\",\"enable_messages\":true}");
        Seed.send("PUT", "voice_rooms/" + roomId + "/members/78/detail", "{\"id\":\"78\",\"nickname\":\"阿杰\",\"enable_messages\":true}");
        RoomUserDetialActivity listener = Robolectric.buildActivity(RoomUserDetialActivity.class, new Intent()
                .putExtra("id", "77").putExtra("role", "listener").putExtra("room_id", roomId)
                .putExtra("is_moderator", true)).setup().get();
        View forbid = listener.findViewById(R.id.tv_forbid_comment);
        Seed.await(() -> forbid.getVisibility() == View.VISIBLE);
        forbid.performClick();
        Seed.await(listener::isFinishing);
        JsonObject silenced = Seed.send("GET", "voice_rooms/" + roomId + "/members/messages", null).getAsJsonObject();
        assertEquals("77", silenced.get("user_id").getAsString());
        assertEquals("false", silenced.get("enable_messages").getAsString());

        RoomUserDetialActivity speaker = Robolectric.buildActivity(RoomUserDetialActivity.class, new Intent()
                .putExtra("id", "78").putExtra("role", "speaker").putExtra("room_id", roomId)
                .putExtra("is_moderator", true)).setup().get();
        View admin = speaker.findViewById(R.id.tv_set_as_administrator);
        Seed.await(() -> admin.getVisibility() == View.VISIBLE);
        admin.performClick();
        Seed.await(speaker::isFinishing);
        JsonObject manager = Seed.send("GET", "voice_rooms/" + roomId + "/manager", null).getAsJsonObject();
        assertEquals("78", manager.get("user_id").getAsString());
        assertEquals("true", manager.get("manager").getAsString());
    }

    @Test
    public void aGiftIsSentToASpeaker() throws Exception {
        Seed.send("POST", "coin_gifts", "{\"name\":\"玫瑰\",\"points\":10,\"icon\":\"rose.png\"}");
        Seed.send("PUT", "user", "{\"summer_coins_count\":100}");
        SummerApplication.getInstance().getUser_2().summer_coins_count = 100;
        RoomUserBean speaker = new RoomUserBean();
        speaker.setId("88");
        speaker.setNickname("阿杰");
        RoomSendGiftActivity sheet = Robolectric.buildActivity(RoomSendGiftActivity.class, new Intent()
                .putExtra("room_id", "9").putExtra("bean", speaker)).setup().get();
        ViewPager pager = sheet.findViewById(R.id.view_pager);
        Seed.await(() -> pager.getAdapter().getCount() > 0);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 800);
        ((GridView) pager.getChildAt(0)).getChildAt(0).performClick();
        sheet.findViewById(R.id.tv_send).performClick();
        Seed.await(sheet::isFinishing);
        JsonObject log = Seed.list("coin_gift_logs").get(0).getAsJsonObject();
        assertEquals("88", log.get("to_user_id").getAsString());
        assertEquals("礼物赠送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formMistakesAreRefused() throws Exception {
        int rooms = Seed.list("voice_rooms").size();
        int gifts = Seed.list("coin_gift_logs").size();
        CreateRoomActivity create = Robolectric.buildActivity(CreateRoomActivity.class).setup().get();
        create.findViewById(R.id.tv_create_room).performClick();
        Seed.await(() -> ShadowToast.showedToast("请填写标题"));
        assertTrue(create.findViewById(R.id.tv_create_room).isEnabled());
        assertEquals(rooms, Seed.list("voice_rooms").size());

        RoomUserBean self = new RoomUserBean();
        self.setId(me.getId());
        RoomSendGiftActivity sheet = Robolectric.buildActivity(RoomSendGiftActivity.class, new Intent()
                .putExtra("room_id", "9").putExtra("bean", self)).setup().get();
        sheet.findViewById(R.id.tv_send).performClick();
        assertEquals("无法给自己送礼物", ShadowToast.getTextOfLatestToast());
        assertEquals(gifts, Seed.list("coin_gift_logs").size());
    }

    private static JsonObject mic(String roomId) {
        return Seed.send("GET", "voice_rooms/" + roomId + "/members/mic", null).getAsJsonObject();
    }
}
