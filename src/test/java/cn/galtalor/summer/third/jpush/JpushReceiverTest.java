/*
 * Sends the broadcast JPush uses when a notification is opened, with the app's package as category
 * and a JSON extra pointing at a User. It then checks that MainActivity starts first. Built from
 * that intent, MainActivity in turn starts OtherActivity with the target's id.
 */
package cn.galtalor.summer.third.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A JPush notification, as its service broadcasts it, reaches JpushReceiver through its manifest filter. */
@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {

    @Test
    public void anOpenedNotificationOpensItsTargetOverTheMainScreen() {
        // The first sign-in creates the user the notification points at and keeps only its id. The
        // second becomes the signed-in user who opens it.
        String other = MainRest.signIn().getId();
        MainRest.signIn();
        // The server's reply to the nickname update is parsed with Gson and set as the app's
        // current user.
        SummerApplication.getInstance().setUser(new Gson().fromJson(Seed.send("PUT", "user", "{\"nickname\":\"小夏\"}"), User.class));

        SummerApplication app = SummerApplication.getInstance();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"target_type\":\"User\",\"id\":\"" + other + "\"}"));
        // The broadcast reaches the receiver only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // MainActivity passes the notification's target on, so the profile screen is started from
        // it with the id taken from the extra.
        Intent target = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(other, target.getStringExtra("id"));
    }
}
