/*
 * Drives the school filter from end to end. A tap on a row of the main settings screen starts the
 * sub screen with that row's label as its title. A choice tapped on the sub screen is stored and
 * closes that screen, and the main screen shows the choice once it pauses and resumes. Robolectric
 * records started activities but does not launch them, so the sub screen is built by hand from the
 * captured intent.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The school filters: a row opens its choices under its own word, and the tapped choice is kept and shown. */
@RunWith(RobolectricTestRunner.class)
public class SchoolFilterSettingTest {

    @Test
    public void theChosenSchoolsAreKeptAndShown() {
        MainRest.signIn();
        ActivityController<SchoolFilterSettingMainActivity> main = Robolectric.buildActivity(SchoolFilterSettingMainActivity.class).setup();
        View rows = main.get().findViewById(R.id.fragment_container_layout);
        ((View) Screens.withText(rows, "我要看哪些学校的内容").getParent()).performClick();
        // getNextStartedActivity pops the intent the click recorded, so its title extra can be
        // checked and the sub screen rebuilt from it.
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("我要看哪些学校的内容", open.getStringExtra("title"));

        SchoolFilterSettingSubActivity sub = Robolectric.buildActivity(SchoolFilterSettingSubActivity.class, open).setup().get();
        Screens.withText(sub.findViewById(R.id.fragment_container_layout), "本校").performClick();
        // Runs the work the tap posted, so the finish and the stored filter are in place before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sub.isFinishing());
        assertEquals("school", SummerKeeper.readSchoolFilter());
        // The test counts on this pause and resume to make the main screen show the stored filter
        // in its label.
        main.pause().resume();
        assertEquals("本校", ((TextView) rows.findViewById(R.id.which_school_tv)).getText().toString());
    }
}
