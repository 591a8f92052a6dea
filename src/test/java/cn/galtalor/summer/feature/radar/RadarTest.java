package cn.galtalor.summer.feature.radar;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hobby radar against the REST stand-in: a tag search finds users, once the user may use the radar. */
@RunWith(RobolectricTestRunner.class)
public class RadarTest {
    private RadarMainActivity activity;

    @Before
    public void open() {
        MainRest.signIn();
        Seed.send("POST", "users/radar", "{\"nickname\":\"球友\",\"tags\":{\"运动\":[\"篮球\"]}}");
        activity = Robolectric.buildActivity(RadarMainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_et)).setText("篮球");
    }

    @Test
    public void aUserWithoutAHobbyProfileIsSentToFillItIn() {
        activity.findViewById(R.id.search_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).getFragmentManager()
                .findFragmentByTag("confirm") instanceof ConfirmDialogFragment);
        assertFalse("no search was made", "正在匹配中...".contentEquals(((TextView) activity.findViewById(R.id.loading_tips_tv)).getText()));
    }

    @Test
    public void aTagSearchFindsUsers() throws Exception {
        SummerApplication.getInstance().getUser_2().can_use_radar = true;
        activity.findViewById(R.id.search_icon).performClick();
        TextView tips = activity.findViewById(R.id.loading_tips_tv);
        Seed.await(() -> tips.getVisibility() == View.INVISIBLE);
    }
}
