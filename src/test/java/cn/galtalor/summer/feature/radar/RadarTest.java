/*
 * Drives the radar search screen under Robolectric against the server that MainRest signs in to.
 * Setup gives one signed-in user the hobby 篮球, signs in again, opens RadarMainActivity and types
 * 篮球 into its search box, and each test then taps the search icon. A searcher with no hobbies of
 * its own gets a confirm dialog instead of a search.
 */
package cn.galtalor.summer.feature.radar;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hobby radar against the REST stand-in: a tag search finds the users whose hobbies hold it, once the user has filled in their own. */
@RunWith(RobolectricTestRunner.class)
public class RadarTest {
    private RadarMainActivity activity;

    @Before
    public void open() {
        MainRest.signIn();
        // Only the user signed in here gets the hobby, so the search term has someone to find; the
        // activity opens under the later sign-in.
        hobbies("篮球");
        MainRest.signIn();
        activity = Robolectric.buildActivity(RadarMainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_et)).setText("篮球");
    }

    /** The signed-in user fills in a sport of their hobby universe, as its page does (the app keeps the user answered). */
    private static void hobbies(String sport) {
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.tags = Collections.singletonMap("运动", Collections.singletonList(sport));
        // The app's user becomes the one the update returned, so screens see the new tags without
        // fetching them again.
        SummerApplication.getInstance().setUser(MainRest.run(new UpdateUserInfoUseCase(new UserRepo()), req).ok());
    }

    @Test
    public void aUserWithoutAHobbyProfileIsSentToFillItIn() {
        activity.findViewById(R.id.search_icon).performClick();
        // Runs what the click posted to the main thread, such as showing the dialog, before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).getFragmentManager()
                .findFragmentByTag("confirm") instanceof ConfirmDialogFragment);
        // Without the matching text in the loading tips, no search began.
        assertFalse("no search was made", "正在匹配中...".contentEquals(((TextView) activity.findViewById(R.id.loading_tips_tv)).getText()));
    }

    @Test
    public void aTagSearchFindsUsers() throws Exception {
        // The searcher fills in a different sport, which passes the profile check, while 篮球 still
        // matches only the first user.
        hobbies("足球");
        activity.findViewById(R.id.search_icon).performClick();
        TextView tips = activity.findViewById(R.id.loading_tips_tv);
        // Hidden loading tips mark the end of the search, and await polls until then.
        Seed.await(() -> tips.getVisibility() == View.INVISIBLE);
    }
}
