/*
 * Drives a voice room from entry to floating bubble and back with Robolectric. A room is created
 * on the server, RoomActivity joins it, and the back key finishes the activity. The service start
 * it records is then built by hand from that intent. The system's list of running services and
 * processes is set before another screen comes up. The bubble's window is then found among the
 * window manager's views and clicked.
 */
package cn.galtalor.summer.feature.room;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.radio.RadioMainActivity;
import cn.galtalor.summer.feature.room.activity.RoomActivity;
import cn.galtalor.summer.feature.room.view.MyFloatRoom;
import cn.galtalor.summer.feature.vip.Seed;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A room left with the back key goes on as a floating bubble over the other screens, which opens it again. */
@RunWith(RobolectricTestRunner.class)
public class RoomFloatTest {

    /**
     * JUnit runs this after every test in the class, whether the test passed or failed.
     */
    @After
    public void leaveTheRoom() {
        Rooms.leaveRtc();
    }

    @Test
    public void theRoomFloatsAndReopens() throws Exception {
        User me = MainRest.signIn();
        Screens.allowRecording();
        ShadowSettings.setCanDrawOverlays(true);
        String roomId = Seed.send("POST", "voice_rooms", "{\"title\":\"读书会\"}").getAsJsonObject().get("id").getAsString();
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, new Intent().putExtra("room_id", roomId)).setup().get();
        // Advances the main looper's clock by one second and runs every task due in that span, so
        // work RoomActivity posted with a delay during setup gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // in the channel, and the room's details (its owner, whom the bubble shows) have come back
        Seed.await(() -> RTCManager.ins().getUserEntity(me.getId()) != null && roomId.equals(RTCManager.ins().getCurrentChannel()));

        room.onBackPressed();
        Seed.await(room::isFinishing);
        // Takes the oldest service start Robolectric recorded. Building the service from this same
        // intent hands its extras to onStartCommand.
        Intent started = shadowOf(RuntimeEnvironment.application).getNextStartedService();
        assertEquals(MyFloatRoom.class.getName(), started.getComponent().getClassName());
        // create() then startCommand with flags 0 and start id 1, as a first start would arrive.
        ServiceController<MyFloatRoom> floating = Robolectric.buildService(MyFloatRoom.class, started).create().startCommand(0, 1);
        MyFloatRoom service = floating.get();
        // Any code asking ActivityManager for running services or processes now sees MyFloatRoom
        // running and this app's own process at foreground importance.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(RuntimeEnvironment.application, MyFloatRoom.class);
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.application.getApplicationInfo().processName, android.os.Process.myPid(), null);
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // what the system reports: the room's service runs, the app is in front
        ActivityManager system = (ActivityManager) RuntimeEnvironment.application.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(system).setServices(Collections.singletonList(running));
        shadowOf(system).setProcesses(Collections.singletonList(app));
        // The room's activity has finished, yet the RTC channel is still this room.
        assertEquals(roomId, RTCManager.ins().getCurrentChannel());

        Robolectric.buildActivity(RadioMainActivity.class).setup();
        Seed.await(MyFloatRoom::isShow);
        View bubble = null;
        // Keeps the last window view that contains R.id.red_point. If none does, bubble stays null
        // and the click below throws.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(service.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            bubble = v.findViewById(R.id.red_point) != null ? v : bubble;
        }
        bubble.performClick();
        // The tap on the bubble is expected to start RoomActivity with the same room_id the room
        // was opened with.
        Intent reopen = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(roomId, reopen.getStringExtra("room_id"));
        // Runs the service's onDestroy through its controller.
        floating.destroy();
    }
}
