package cn.galtalor.summer.feature.room;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.vip.Seed;

import org.robolectric.Robolectric;

/** What the room tests share. */
final class Rooms {
    private Rooms() {
    }

    /**
     * What leaving a room resets (as RoomActivity.leaveRoomSDK does): the RTC manager is a process singleton and
     * outlives the host's application between tests, so a room left open would still hold the engine's channel.
     */
    static void leaveRtc() {
        RTCManager.ins().getRtcEngine().leaveChannel();
        RTCManager.ins().setCurrentChannel("");
        RTCManager.ins().setHomeownersId("");
        RTCManager.ins().clearChatMessages();
        RTCManager.ins().setIs_manager(false);
        RTCManager.ins().setCurrentMusic(null);
        RTCManager.ins().cleanRuntime();
        RTCManager.ins().resetRuntimeConfig();
        RTCManager.ins().destroyEngine();
    }

    /** The main screen on the wall tab's voice-room page, as a signed-in user opens it. */
    static MainActivity wallRooms() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_wall_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        withText(main.getWindow().getDecorView(), "语音房").performClick();
        return main;
    }

    /** Another user, so named, who joins the room on their own phone (the room list's tap); then me again. */
    static User joins(String roomId, String nickname, User me) {
        User other = MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"" + nickname + "\"}");
        Seed.send("POST", "voice_rooms/" + roomId + "/members", "{}");
        MainRest.as(me);
        return other;
    }

    /** The shown text view under view that shows exactly this text, or null. */
    static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
