/*
 * Covers minimising a voice call while drawing over other apps is not allowed. The tap shows a
 * confirmation dialog, whose confirm button opens the system overlay-permission screen for a
 * result while the call screen stays open. When that result comes back with the permission now
 * granted, the screen finishes and starts FloatVoiceCallService. resumeCall then reopens the
 * screen, whose centre button ends the call.
 */
package cn.galtalor.summer.third.floatwindowpermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.third.ease.EaseUserManger;
import cn.galtalor.summer.third.ease.FloatVoiceCallService;
import cn.galtalor.summer.third.ease.VoiceCallActivity;

import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/**
 * The float-window permission: minimizing a voice call without it asks, opens the system's
 * overlay setting, and once granted there the call goes on in the floating window.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {

    @Test
    public void aCallIsMinimizedOnceTheOverlayIsAllowed() throws Exception {
        // Server sign-in, SDK start and chat login are done by hand here, one after the other,
        // before any call is placed.
        MainRest.signIn();
        SummerApplication.getInstance().initSomeSdk();
        EaseUserManger.getInstance().login();
        // Overlay drawing is denied, so minimising has to ask for it first.
        ShadowSettings.setCanDrawOverlays(false);
        VoiceCallActivity.sendNewCall(SummerApplication.getInstance(), "friend_im");
        Intent call = shadowOf(SummerApplication.getInstance()).getNextStartedActivity();
        ActivityController<VoiceCallActivity> controller = Robolectric.buildActivity(VoiceCallActivity.class, call).setup();
        VoiceCallActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.minimize_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment ask = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("permission_confirm");
        ask.getView().findViewById(R.id.dialog_confirm_confirm_tv).performClick();
        // The settings screen is started for a result, and the call screen keeps running while the
        // user is away in settings.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        assertFalse(activity.isFinishing());

        // The permission is granted before the result is delivered, because the screen checks the
        // permission again when the result arrives.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        Intent floating = shadowOf(activity).getNextStartedService();
        assertEquals(FloatVoiceCallService.class.getName(), floating.getComponent().getClassName());
        controller.destroy();

        // a tap on the floating window brings the call back, where it is hung up
        VoiceCallActivity.resumeCall(SummerApplication.getInstance(), "friend_im", 0, false, false);
        ActivityController<VoiceCallActivity> back = Robolectric.buildActivity(VoiceCallActivity.class,
                shadowOf(SummerApplication.getInstance()).getNextStartedActivity()).setup();
        back.get().findViewById(R.id.center_btn_ll).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(EMClient.getInstance().callManager().getCurrentCallSession());
        back.destroy();
    }
}
