/*
 * Checks that the school info screen acts on the latest school picked. Each pick replays the
 * picker's answer, and a later save is checked against the second school.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The school info screen: a school picked there replaces the one shown, and its checks follow the school. */
@RunWith(RobolectricTestRunner.class)
public class SchoolInfoTest {

    /** Picks a school as the school picker answers: its id and name. */
    private static void pick(SchoolActivity activity, String id, String name) {
        activity.findViewById(R.id.mine_school_name_ll).performClick();
        // The picker never runs. Its result, school_id and school_name, is sent back against the
        // recorded request, so the screen handles it as the picker's own answer.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("school_id", id).putExtra("school_name", name));
        // Runs the work the result posted, so the next pick or click sees the updated screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOrdinarySchoolPickedAfterTheExamStudentsAsksForADepartment() {
        Screens.signInAtSchool();
        SchoolActivity activity = Robolectric.buildActivity(SchoolActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mine_school_realname_et)).setText("夏小雨");
        // The first pick uses a UUID-shaped id and the second uses id 8. The toast asserted below
        // comes from the check run after the second pick replaces the first.
        pick(activity, "3e6e4d78-82b0-42b4-a272-d36562b94cea", "高考生");
        pick(activity, "8", "秋天大学");
        activity.findViewById(R.id.toolbar_menu_title).performClick();
        assertEquals("请选择学院", ShadowToast.getTextOfLatestToast());
    }
}
