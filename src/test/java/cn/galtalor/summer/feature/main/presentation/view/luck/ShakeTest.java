/*
 * Tests shaking under Robolectric by passing a synthetic accelerometer event straight to
 * ShakeFragment.onSensorChanged instead of going through the sensor manager. How many shakes are
 * left comes from the app configuration that LuckScreens.syncConfig puts on the server and pulls
 * into the app, so each test sets shake_count before building ShakeActivity. The refusal is a
 * DialogFragment found by the tag can_not_shake_dialog. The main looper must be idled after a
 * shake before the tag lookup can see it.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.domain.GetShakeUserUseCase;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * 摇一摇 (summer://shake): a firm shake finds someone who shook; with no shakes left today it is refused, each time,
 * however the refusal was closed.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

    /**
     * x of 20 plus gravity of 9.8 on z gives a total of about 22.3 m/s², more than twice what a
     * phone at rest measures.
     */
    private static void shake(ShakeFragment fragment) {
        fragment.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{20f, 0f, 9.8f}).build());
    }

    @Test
    public void aShakeFindsSomeoneUntilNoShakesAreLeft() throws Exception {
        User me = LuckScreens.signIn();
        // Allows exactly one shake today, so the second shake below must be refused.
        LuckScreens.syncConfig("{\"shake_count\":1}");
        // 阿冬 of 冬天大学 shakes on his phone, finds no one, and waits to be found
        LuckScreens.signIn("\"nickname\":\"阿冬\"", "\"gender\":1");
        Screens.studentOf("11", "冬天大学");
        // 阿冬 shakes first and is told nobody matched; his shake is the one the first user's shake
        // then finds.
        assertFalse(MainRest.run(new GetShakeUserUseCase(new UserRepo()), new DefaultReq()).ok().matched);
        // Back to the first user, whose shake count the configuration above set.
        MainRest.as(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.route(main, "summer://shake");
        ShakeActivity activity = Robolectric.buildActivity(ShakeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The fragment instance is needed because the test feeds sensor events to it by hand.
        ShakeFragment fragment = (ShakeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout);
        TextView times = activity.findViewById(R.id.times_tips);
        // The label has two spaces before the count.
        assertEquals("剩余次数  1", times.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.user_ll).getVisibility());

        shake(fragment);
        await(() -> activity.findViewById(R.id.user_ll).getVisibility() == View.VISIBLE);
        assertEquals("阿冬", ((TextView) activity.findViewById(R.id.nearby_user_item_nickname)).getText().toString());
        assertEquals("冬天大学", ((TextView) activity.findViewById(R.id.nearby_user_item_school)).getText().toString());
        assertEquals("剩余次数  0", times.getText().toString());
        // The allowed shake must not also raise the refusal.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("can_not_shake_dialog"));

        shake(fragment);
        // DialogFragment.show commits a transaction; idling the looper makes it land before the
        // tag lookup.
        LuckScreens.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("can_not_shake_dialog"));
        View said = activity.getSupportFragmentManager().findFragmentByTag("can_not_shake_dialog").getView();
        assertEquals(0xff, Screens.backdrop(said.findViewById(R.id.content_tv)) >>> 24); // on its own card
    }

    @Test
    public void withNoShakesLeftTheRefusalComesBackAfterItWasClosedWithBack() throws Exception {
        LuckScreens.signIn();
        LuckScreens.syncConfig("{\"shake_count\":0}");
        // shake_count 0 would otherwise stay on the server for later tests; the finally block
        // removes it even when an assertion fails.
        try {
            ShakeActivity activity = Robolectric.buildActivity(ShakeActivity.class).setup().get();
            ShakeFragment fragment = (ShakeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout);
            assertEquals("剩余次数  0", ((TextView) activity.findViewById(R.id.times_tips)).getText().toString());

            shake(fragment);
            LuckScreens.idle();
            DialogFragment refusal = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("can_not_shake_dialog");
            assertNotNull(refusal);
            // Closing with Back cancels the dialog, which dismisses the fragment; idling lets the
            // removal commit so the tag lookup returns null.
            refusal.getDialog().onBackPressed();
            LuckScreens.idle();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("can_not_shake_dialog"));

            // A shake after the Back close must raise the refusal again, the same as the first
            // time.
            shake(fragment);
            LuckScreens.idle();
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("can_not_shake_dialog"));
        } finally {
            Seed.send("DELETE", "app_configs", null); // the server's own settings again
        }
    }
}
