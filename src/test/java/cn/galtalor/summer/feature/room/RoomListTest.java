/*
 * Checks the room list, and a listener's path into a room, against the server the tests post to
 * through Seed. One test posts a room and reads its title off the first row of RoomListActivity.
 * The other creates a room as one user, then signs in as a second and finds the room's row on the
 * main screen's room page. It follows the started intent into RoomActivity, raises a hand and
 * sends a comment, checking each step on the server's lists.
 */
package cn.galtalor.summer.feature.room;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.room.activity.RoomActivity;
import cn.galtalor.summer.feature.room.activity.RoomListActivity;
import cn.galtalor.summer.feature.room.view.HintLayout;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The voice-room list through its data-bound screen, against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoomListTest {

    /**
     * Runs after each test, passed or failed.
     */
    @After
    public void leaveTheRoom() {
        Rooms.leaveRtc();
    }

    @Test
    public void theRoomsOnTheServerAreListed() throws Exception {
        MainRest.signIn();
        Seed.send("POST", "voice_rooms", "{\"title\":\"夜聊\"}");
        RoomListActivity activity = Robolectric.buildActivity(RoomListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Seed.await(() -> list.getAdapter().getItemCount() > 0);
        // measure(0, 0) passes MeasureSpec UNSPECIFIED with size 0 for both axes. With the layout
        // below at 1080 by 1920 pixels, the RecyclerView then binds its rows; otherwise
        // getChildAt(0) would find no child under Robolectric.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("夜聊", title.getText().toString());
        assertFalse(((HintLayout) activity.findViewById(R.id.hintLayout)).isShow());
    }

    @Test
    public void aListenerJoinsFromTheWallTabAsksToSpeakAndComments() throws Exception {
        MainRest.signIn(); // the owner, on another phone
        String roomId = Seed.send("POST", "voice_rooms", "{\"title\":\"读书会\",\"enable_messages\":\"true\"}")
                .getAsJsonObject().get("id").getAsString();
        // This second sign-in is the listener whose membership and requests are checked below; the
        // room still belongs to the first user.
        User me = MainRest.signIn();
        Screens.allowRecording();
        // the wall tab's voice-room page
        MainActivity main = Rooms.wallRooms();
        View decor = main.getWindow().getDecorView();
        Seed.await(() -> Rooms.withText(decor, "读书会") != null);
        View row = Rooms.withText(decor, "读书会");
        // Climbs from the text view until its grandparent is the RecyclerView, so row ends as a
        // child of the list item's root. If the text already sits at that depth, the loop does not
        // run.
        while (!(row.getParent().getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // peek leaves the intent in place, so the getNextStartedActivity below still finds it.
        Seed.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(roomId, open.getStringExtra("room_id"));
        // Before RoomActivity is even built, the server already lists exactly one listener,
        // checked below to be this user.
        Seed.await(() -> Seed.list("voice_rooms/" + roomId + "/members?role=listener").size() == 1);
        JsonObject joined = Seed.list("voice_rooms/" + roomId + "/members?role=listener").get(0).getAsJsonObject();
        assertEquals(me.getId(), joined.get("user_id").getAsString());

        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View handUp = room.findViewById(R.id.img_handup);
        // The hand-up button is clicked only once visible. The request is then checked on the
        // server, by its user_id, and by the toast.
        Seed.await(() -> handUp.getVisibility() == View.VISIBLE);
        handUp.performClick();
        Seed.await(() -> Seed.list("voice_rooms/" + roomId + "/speaker_applications").size() == 1);
        JsonObject asked = Seed.list("voice_rooms/" + roomId + "/speaker_applications").get(0).getAsJsonObject();
        assertEquals(me.getId(), asked.get("user_id").getAsString());
        Seed.await(() -> ShadowToast.showedToast("已发送上麦申请"));

        // and says something in the room
        room.findViewById(R.id.tv_input).performClick();
        // Tapping the input hint must reveal the input bar before text is typed and sent.
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_input).getVisibility());
        ((EditText) room.findViewById(R.id.et_input)).setText("大家好");
        room.findViewById(R.id.tv_send).performClick();
        RecyclerView chat = room.findViewById(R.id.recycler_view_gift);
        Seed.await(() -> chat.getAdapter().getItemCount() == 1);
        // Laid out like the room list above, so the single comment row exists to read.
        chat.measure(0, 0);
        chat.layout(0, 0, 1080, 1920);
        assertEquals("大家好", ((TextView) chat.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}
