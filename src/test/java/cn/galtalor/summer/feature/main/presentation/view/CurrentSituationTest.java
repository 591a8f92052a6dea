package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.common.CommonUsersListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The status: with the settings the app fetches at start, a situation picked from the server's list and confirmed
 * opens the 24-hour list, and the user's profile then reads "此刻：" with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CurrentSituationTest {

    @Test
    public void aPickedSituationIsTheStatusOnTheProfile() throws Exception {
        String me = signInAtSchool().getId();
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> SummerKeeper.readConfig() != null);

        CurrentSituationActivity status = Robolectric.buildActivity(CurrentSituationActivity.class).setup().get();
        View screen = status.getWindow().getDecorView();
        await(() -> withText(screen, "在食堂") != null);
        ((View) withText(screen, "在食堂").getParent()).performClick();
        status.findViewById(R.id.confirm_tv).performClick();
        await(status::isFinishing);
        assertEquals(CommonUsersListActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());

        signInAtSchool();
        OtherActivity profile = Robolectric.buildActivity(OtherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class).putExtra(OtherActivity.extra_id, me)).setup().get();
        await(() -> withText(profile.getWindow().getDecorView(), "此刻：在食堂") != null);
    }
}
