/*
 * Runs a voice room through its owner's screens; each test starts from a freshly signed-in owner
 * with recording allowed. Rooms are made on the server or through CreateRoomActivity, then opened
 * in RoomActivity by the open helper. Each click is followed by building the next activity from
 * the intent Robolectric recorded. Results are checked on screen, on the server through Seed and
 * the seat helper, and in RTCManager's current channel and mute state. Helpers lay views out at
 * 1080 by 1920 pixels and read a TextView by id; contrast checks compare text colors with the
 * opaque colors behind them.
 */
package cn.galtalor.summer.feature.room;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.gift.GiftDetailListActivity;
import cn.galtalor.summer.feature.gift.MyGiftsActivity;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.room.activity.CreateRoomActivity;
import cn.galtalor.summer.feature.room.activity.RoomActivity;
import cn.galtalor.summer.feature.room.activity.RoomBGListActivity;
import cn.galtalor.summer.feature.room.activity.RoomListenerListActivity;
import cn.galtalor.summer.feature.room.activity.RoomMoreSettingActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.backdrop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A voice room as its owner uses it, against the REST stand-in and the RTC engine's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {
    /**
     * Assigned by signIn before every test; the owner whose seat, follows and gifts are checked.
     */
    private User me;

    @After
    public void leaveTheRoom() {
        // After every test, pass or fail.
        Rooms.leaveRtc();
    }

    @Before
    public void signIn() {
        me = MainRest.signIn();
        Screens.allowRecording();
    }

    /** The room as its page opens it, once its owner's seat shows. */
    private static RoomActivity open(Intent intent) throws Exception {
        // setup() creates, starts and resumes the activity. The looper is then advanced one second
        // before the wait on ll_root's visibility.
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Seed.await(() -> room.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE);
        return room;
    }

    private static void layout(View view) {
        // Exact specs at 1080 by 1920 pixels, then layout at that size, so lists and pagers create
        // their children before they are read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static String text(View row, int id) {
        // Throws ClassCastException if the id names something other than a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aRoomIsMadeWithTheMicCommentedInGivenANewBackgroundAndLeft() throws Exception {
        Seed.send("PUT", "user", "{\"nickname\":\"小夏\"}");
        Seed.send("POST", "voice_room_bgs", "{\"url\":\"http://127.0.0.1/bg1.png\"}");
        Seed.send("POST", "voice_room_bgs", "{\"url\":\"http://127.0.0.1/bg2.png\"}");
        // The second background's id. With bg1 posted and then bg2, the list's first entry is bg2.
        // That is the one picked at adapter position 0 below and checked by its url at the end.
        String second = Seed.list("voice_room_bgs").get(0).getAsJsonObject().get("id").getAsString();
        MainActivity main = Rooms.wallRooms();
        main.findViewById(R.id.img_create_room).performClick();
        Intent form = shadowOf(main).getNextStartedActivity();
        // The room page's create button must open the creation form, which is then built from that
        // intent.
        assertEquals(CreateRoomActivity.class.getName(), form.getComponent().getClassName());
        CreateRoomActivity create = Robolectric.buildActivity(CreateRoomActivity.class, form).setup().get();
        ((EditText) create.findViewById(R.id.et_title)).setText("周末夜聊");
        create.findViewById(R.id.comment_sc).performClick(); // comments allowed
        create.findViewById(R.id.tv_create_room).performClick();
        // Creating finishes the form and starts the room with its new id.
        Seed.await(create::isFinishing);
        Intent open = shadowOf(create).getNextStartedActivity();
        String roomId = open.getStringExtra("room_id");

        // in, on the owner's seat with the mic open
        RoomActivity room = open(open);
        View voice = room.findViewById(R.id.img_voice);
        // The room is ready once the owner's RTC entity exists, the mic button shows and audio is
        // not muted.
        Seed.await(() -> RTCManager.ins().getUserEntity(me.getId()) != null && voice.getVisibility() == View.VISIBLE
                && !RTCManager.ins().getRuntimeConfig().muteAudio);
        assertEquals(roomId, RTCManager.ins().getCurrentChannel());
        assertEquals("周末夜聊", text(room.getWindow().getDecorView(), R.id.tv_title));
        // Exact text with two spaces; no listeners have joined.
        assertEquals("听众  0", text(room.getWindow().getDecorView(), R.id.tv_listener_num));
        voice.performClick();
        // The mic button toggles mute in the RTC runtime config.
        Seed.await(() -> RTCManager.ins().getRuntimeConfig().muteAudio);
        // Muting is kept on the server too: the owner's seat reads mic_close.
        assertEquals("mic_close", seat(roomId, me.getId()).get("mic_status").getAsString());

        RecyclerView chat = room.findViewById(R.id.recycler_view_gift);
        for (String said : new String[]{"大家好", "今晚聊电影"}) {
            // Taken before each send, so the wait wants one more item than before, whatever was
            // already shown.
            int shown = chat.getAdapter().getItemCount();
            room.findViewById(R.id.tv_input).performClick();
            assertEquals(View.VISIBLE, room.findViewById(R.id.rl_input).getVisibility());
            ((EditText) room.findViewById(R.id.et_input)).setText(said);
            room.findViewById(R.id.tv_send).performClick();
            Seed.await(() -> chat.getAdapter().getItemCount() == shown + 1);
        }
        layout(chat);
        // Read by adapter position rather than child index, so the check holds the order of the
        // two comments.
        assertEquals("大家好", text(chat.findViewHolderForAdapterPosition(0).itemView, R.id.tv_content));
        assertEquals("今晚聊电影", text(chat.findViewHolderForAdapterPosition(1).itemView, R.id.tv_content));
        // the comment and the owner's seat name read on the room's dark background
        int backdrop = ((ColorDrawable) room.findViewById(R.id.img_bg).getBackground()).getColor();
        TextView said = chat.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertTrue(ColorUtils.calculateContrast(said.getCurrentTextColor(), backdrop) > 3);
        RecyclerView seats = room.findViewById(R.id.recycler_view);
        layout(seats);
        TextView name = seats.getChildAt(0).findViewById(R.id.tv_name);
        // The first seat is the owner's, named after the nickname set at the start.
        assertEquals("小夏", name.getText().toString());
        assertTrue(ColorUtils.calculateContrast(name.getCurrentTextColor(), backdrop) > 3);

        // a new background, from the room's more sheet
        room.findViewById(R.id.img_more).performClick();
        RoomMoreSettingActivity sheet = Robolectric.buildActivity(RoomMoreSettingActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        sheet.findViewById(R.id.tv_change_bg).performClick();
        RoomBGListActivity backgrounds = Robolectric.buildActivity(RoomBGListActivity.class,
                shadowOf(sheet).getNextStartedActivity()).setup().get();
        RecyclerView list = backgrounds.findViewById(R.id.recyclerview);
        // Both posted backgrounds must be listed before the list is laid out.
        Seed.await(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        // Child index and adapter position can differ, so the child at position 0 is found and its
        // first inner view clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAdapterPosition(list.getChildAt(i)) == 0) {
                ((ViewGroup) list.getChildAt(i)).getChildAt(0).performClick();
            }
        }
        ((ViewGroup) backgrounds.getTitleBar()).getChildAt(2).performClick();
        // The pick is confirmed through the title bar's third child, after which the list screen
        // finishes.
        Seed.await(backgrounds::isFinishing);
        room.findViewById(R.id.img_more).performClick();
        // Reopening the more sheet shows that the room now carries the picked background's id.
        assertEquals(second, shadowOf(room).getNextStartedActivity().getStringExtra("voice_room_bg_id"));
        assertEquals("http://127.0.0.1/bg2.png", Seed.send("GET", "voice_rooms/" + roomId, null).getAsJsonObject()
                .getAsJsonObject("voice_room_bg").get("url").getAsString());

        room.findViewById(R.id.img_close).performClick();
        // The confirmation comes up as a popup window, the latest one Robolectric recorded for the
        // app.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        // >>> 24 keeps the top byte of the ARGB color, its alpha; 0xff means the color behind the
        // confirm button is fully opaque.
        assertEquals(0xff, backdrop(confirm.getContentView().findViewById(R.id.btn_dialog_sure)) >>> 24); // on a card
        confirm.getContentView().findViewById(R.id.btn_dialog_sure).performClick();
        Seed.await(room::isFinishing);
        // After closing, RTCManager reports "unknown" as its channel, and the server marks the
        // room "closed".
        assertEquals("unknown", RTCManager.ins().getCurrentChannel());
        assertEquals("closed", Seed.send("GET", "voice_rooms/" + roomId, null).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void aListenerIsGivenAGiftThatShowsInTheRoomAndInMyGifts() throws Exception {
        // A 10-point gift. Below, the owner is given 100 coins both on the server and on the app's
        // in-memory current user.
        Seed.send("POST", "coin_gifts", "{\"name\":\"玫瑰\",\"points\":10,\"icon\":\"rose.png\"}");
        String roomId = Seed.send("POST", "voice_rooms", "{\"title\":\"读书会\",\"enable_messages\":\"true\"}")
                .getAsJsonObject().get("id").getAsString();
        Rooms.joins(roomId, "小林", me);
        Seed.send("PUT", "user", "{\"summer_coins_count\":100}");
        SummerApplication.getInstance().getCurrentUser().summer_coins_count = 100;
        RoomActivity room = open(new Intent().putExtra("room_id", roomId));
        TextView listeners = room.findViewById(R.id.tv_listener_num);
        // One listener joined, so the count reads 1 with the same two-space layout.
        assertEquals("听众  1", listeners.getText().toString());

        listeners.performClick();
        RoomListenerListActivity list = Robolectric.buildActivity(RoomListenerListActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        Seed.await(() -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        assertEquals("小林", text(rows.getChildAt(0), R.id.tv_name));
        // The avatar opens the listener's detail sheet, built next from the list's recorded
        // intent.
        rows.getChildAt(0).findViewById(R.id.avatar).performClick();
        RoomUserDetialActivity him = Robolectric.buildActivity(RoomUserDetialActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The follow button showing marks the listener's details as loaded, before the toggles are
        // checked.
        Seed.await(() -> him.findViewById(R.id.tv_follow).getVisibility() == View.VISIBLE);
        // a listener's sheet offers no administrator toggle, and its 关注 reads on its lilac button
        assertEquals(View.GONE, him.findViewById(R.id.tv_set_as_administrator).getVisibility());
        assertEquals(View.GONE, him.findViewById(R.id.tv_cancle_administrator).getVisibility());
        TextView follow = him.findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        // The background must be a BitmapDrawable; its pixel at (12, 12) is taken as the button's
        // color in the contrast check.
        int lilac = ((BitmapDrawable) follow.getBackground()).getBitmap().getPixel(12, 12);
        assertTrue(ColorUtils.calculateContrast(follow.getCurrentTextColor(), lilac) > 3);
        him.findViewById(R.id.img_gift).performClick();
        RoomSendGiftActivity sheet = Robolectric.buildActivity(RoomSendGiftActivity.class,
                shadowOf(him).getNextStartedActivity()).setup().get();
        // The gift sheet opens for the listener whose sheet it came from.
        assertEquals("小林", text(sheet.getWindow().getDecorView(), R.id.tv_nick));
        ViewPager pager = sheet.findViewById(R.id.view_pager);
        // Gifts come from the server, so the pager's adapter is awaited before the first page is
        // laid out and its first cell clicked.
        Seed.await(() -> pager.getAdapter().getCount() > 0);
        layout(pager);
        ((GridView) pager.getChildAt(0)).getChildAt(0).performClick();
        sheet.findViewById(R.id.tv_send).performClick();
        Seed.await(sheet::isFinishing);
        // Read right after the finish, as the latest toast.
        assertEquals("礼物赠送成功", ShadowToast.getTextOfLatestToast());

        // the room shows the gift among its comments
        RecyclerView chat = room.findViewById(R.id.recycler_view_gift);
        Seed.await(() -> chat.getAdapter().getItemCount() == 1);
        layout(chat);
        // The room's one comment row shows the listener's name in tv_send_name.
        assertEquals("小林", text(chat.getChildAt(0), R.id.tv_send_name));
        // and my gifts list it as sent, to him
        MyGiftsActivity mine = Robolectric.buildActivity(MyGiftsActivity.class, new Intent()
                .putExtra(MyGiftsActivity.TAB_INDEX, MyGiftsActivity.TAB_SEND)).setup().get();
        ViewPager tabs = mine.findViewById(R.id.vp);
        // The fragment at the pager's current item, the send tab asked for through TAB_INDEX; its
        // view holds the list.
        RecyclerView gifts = ((FragmentStatePagerAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()).getView()
                .findViewById(R.id.rv);
        Seed.await(() -> gifts.getAdapter().getItemCount() > 1);
        layout(gifts);
        assertEquals("玫瑰", text(gifts.getChildAt(0), R.id.name_tv));
        gifts.getChildAt(0).performClick();
        // Read from the application's shadow, which records activity starts from any context.
        Intent sent = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        GiftDetailListActivity details = Robolectric.buildActivity(GiftDetailListActivity.class, sent).setup().get();
        RecyclerView receivers = details.findViewById(R.id.rv);
        Seed.await(() -> receivers.getAdapter().getItemCount() > 1);
        layout(receivers);
        assertEquals("小林", text(receivers.getChildAt(0), R.id.name_tv));
    }

    /**
     * The qualifiers give 360 by 640 dp at xxhdpi, three pixels per dp, so 1080 by 1920 pixels,
     * the same size the layout helper uses.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aListenerFollowedFromHisSheetIsShownFollowedWhenItOpensAgainAndUnfollowedThere() throws Exception {
        String roomId = Seed.send("POST", "voice_rooms", "{\"title\":\"读书会\"}").getAsJsonObject().get("id").getAsString();
        Rooms.joins(roomId, "小林", me);
        RoomActivity room = open(new Intent().putExtra("room_id", roomId));
        room.findViewById(R.id.tv_listener_num).performClick();
        RoomListenerListActivity list = Robolectric.buildActivity(RoomListenerListActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        Seed.await(() -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        // his sheet opened, its 关注 tapped; then opened again, it reads 已关注, and its tap unfollows him
        for (String[] shownThenTapped : new String[][]{{"关注", "已关注"}, {"已关注", "关注"}}) {
            // Each pass builds a new sheet from the list's next started intent, so the label comes
            // from freshly loaded state.
            rows.getChildAt(0).findViewById(R.id.avatar).performClick();
            RoomUserDetialActivity him = Robolectric.buildActivity(RoomUserDetialActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup().get();
            TextView follow = him.findViewById(R.id.tv_follow);
            Seed.await(() -> follow.getVisibility() == View.VISIBLE);
            assertEquals(shownThenTapped[0], follow.getText().toString());
            follow.performClick();
            // contentEquals compares the CharSequence from getText without making a String.
            Seed.await(() -> shownThenTapped[1].contentEquals(follow.getText()));
        }
    }

    @Test
    public void aListenerWhoFollowsMeIsShownFollowedOnceIFollowHimBack() throws Exception {
        String roomId = Seed.send("POST", "voice_rooms", "{\"title\":\"读书会\"}").getAsJsonObject().get("id").getAsString();
        User him = Rooms.joins(roomId, "小林", me);
        MainRest.as(him);
        // Only he follows the owner here, which alone must not make the sheet read as followed.
        Seed.send("POST", "user/followings/" + me.getId(), "{}");
        MainRest.as(me);
        Intent his = new Intent().putExtra("id", him.getId()).putExtra("role", "listener").putExtra("room_id", roomId);
        // his sheet reads 关注, its tap follows him back; opened again, it still reads 已关注
        RoomUserDetialActivity sheet = Robolectric.buildActivity(RoomUserDetialActivity.class, his).setup().get();
        TextView follow = sheet.findViewById(R.id.tv_follow);
        Seed.await(() -> follow.getVisibility() == View.VISIBLE);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        Seed.await(() -> "已关注".contentEquals(follow.getText()));
        // A second sheet from the same intent reads the follow from a fresh load.
        TextView again = Robolectric.buildActivity(RoomUserDetialActivity.class, his).setup().get().findViewById(R.id.tv_follow);
        Seed.await(() -> again.getVisibility() == View.VISIBLE);
        assertEquals("已关注", again.getText().toString());
    }

    @Test
    public void theOwnerInvitesAListenerWhoTakesASeatAndIsMadeAnAdministrator() throws Exception {
        String roomId = Seed.send("POST", "voice_rooms", "{\"title\":\"读书会\"}").getAsJsonObject().get("id").getAsString();
        User him = Rooms.joins(roomId, "小林", me);
        // Opened directly with extras rather than through the list, with is_moderator true and
        // role listener, as the owner sees a listener.
        RoomUserDetialActivity sheet = Robolectric.buildActivity(RoomUserDetialActivity.class, new Intent()
                .putExtra("id", him.getId()).putExtra("role", "listener").putExtra("room_id", roomId)
                .putExtra("is_moderator", true)).setup().get();
        View invite = sheet.findViewById(R.id.tv_invite_open_microphone);
        // once his details have come back, a listener's sheet offers the seat and not the move to the audience
        Seed.await(() -> invite.getVisibility() == View.VISIBLE
                && sheet.findViewById(R.id.tv_move_to_auditorium).getVisibility() != View.VISIBLE);
        invite.performClick();
        Seed.await(sheet::isFinishing);
        // The first invite kept by the server names him; its id is used to accept it.
        JsonObject kept = Seed.list("voice_rooms/" + roomId + "/speaker_invites").get(0).getAsJsonObject();
        assertEquals(him.getId(), kept.get("user_id").getAsString());

        // he takes the seat (on his phone), and the owner makes him an administrator
        MainRest.as(him);
        // Accepted by PUT, sent as him, with the invite's id as a query parameter.
        Seed.send("PUT", "voice_rooms/" + roomId + "/speaker_invites?speaker_invite_id=" + kept.get("id").getAsString(), "{}");
        MainRest.as(me);
        // Accepting made him a speaker on the server.
        assertEquals("speaker", seat(roomId, him.getId()).get("role").getAsString());
        // A new sheet with role speaker is expected to offer the administrator toggle.
        RoomUserDetialActivity speaker = Robolectric.buildActivity(RoomUserDetialActivity.class, new Intent()
                .putExtra("id", him.getId()).putExtra("role", "speaker").putExtra("room_id", roomId)
                .putExtra("is_moderator", true)).setup().get();
        View admin = speaker.findViewById(R.id.tv_set_as_administrator);
        Seed.await(() -> admin.getVisibility() == View.VISIBLE);
        admin.performClick();
        Seed.await(speaker::isFinishing);
        // is_manager is compared as the string "true".
        assertEquals("true", seat(roomId, him.getId()).get("is_manager").getAsString());
    }

    @Test
    public void aSilencedListenerIsShownAsSuch() throws Exception {
        String roomId = Seed.send("POST", "voice_rooms", "{\"title\":\"读书会\"}").getAsJsonObject().get("id").getAsString();
        User him = Rooms.joins(roomId, "小林", me);
        Intent his = new Intent().putExtra("id", him.getId()).putExtra("role", "listener").putExtra("room_id", roomId)
                .putExtra("is_moderator", true);
        RoomUserDetialActivity sheet = Robolectric.buildActivity(RoomUserDetialActivity.class, his).setup().get();
        View forbid = sheet.findViewById(R.id.tv_forbid_comment);
        Seed.await(() -> forbid.getVisibility() == View.VISIBLE);
        // Silencing ends the sheet; reopening must then offer the opposite toggle.
        forbid.performClick();
        Seed.await(sheet::isFinishing);
        // The same intent opens both sheets, so this one shows state reloaded after the ban.
        RoomUserDetialActivity again = Robolectric.buildActivity(RoomUserDetialActivity.class, his).setup().get();
        Seed.await(() -> again.findViewById(R.id.tv_allow_comment).getVisibility() == View.VISIBLE);
    }

    @Test
    public void formMistakesAreRefused() throws Exception {
        // Baselines for the two server lists that must keep their size after the refused actions.
        int rooms = Seed.list("voice_rooms").size();
        int gifts = Seed.list("coin_gift_logs?scope=presented").size();
        CreateRoomActivity create = Robolectric.buildActivity(CreateRoomActivity.class).setup().get();
        create.findViewById(R.id.tv_create_room).performClick();
        Seed.await(() -> ShadowToast.showedToast("请填写标题"));
        // The refusal leaves the create button enabled for another try.
        assertTrue(create.findViewById(R.id.tv_create_room).isEnabled());
        assertEquals(rooms, Seed.list("voice_rooms").size());

        RoomUserBean self = new RoomUserBean();
        // The sheet's bean carries the owner's own id, which the send must refuse.
        self.setId(me.getId());
        RoomSendGiftActivity sheet = Robolectric.buildActivity(RoomSendGiftActivity.class, new Intent()
                .putExtra("room_id", "9").putExtra("bean", self)).setup().get();
        sheet.findViewById(R.id.tv_send).performClick();
        // Checked without waiting, as the latest toast right after the click.
        assertEquals("无法给自己送礼物", ShadowToast.getTextOfLatestToast());
        assertEquals(gifts, Seed.list("coin_gift_logs?scope=presented").size());
    }

    /** A member's seat as the server keeps it. */
    private static JsonObject seat(String roomId, String userId) {
        // Reads one member's record in the room, with role, mic_status and is_manager as the tests
        // use them.
        return Seed.send("GET", "voice_rooms/" + roomId + "/members/" + userId, null).getAsJsonObject();
    }
}
