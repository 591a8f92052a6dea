/*
 * Opens MainCampusActivity, checks that the filter title starts on the all-feed label, then opens
 * the drop-down from the title. It checks that the menu sits on an opaque backdrop and that the
 * current choice is legible, then picks the nearby entry. After that the title text, the child
 * feed fragment's filter argument and the pop-up's closed state must all follow the choice.
 */
package cn.galtalor.summer.common;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.backdrop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.MainCampusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A pop-up: the campus page's filter drop-down switches its feed to the one picked, and closes. */
@RunWith(RobolectricTestRunner.class)
public class CampusFilterPopupWindowTest {

    @Test
    public void theFeedPickedInTheDropDownIsShown() {
        MainRest.signIn();
        MainCampusActivity activity = Robolectric.buildActivity(MainCampusActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.campus_filter_tv);
        assertEquals("全部", title.getText().toString());

        title.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // backdrop gives the colour behind the view; an unsigned shift right by 24 leaves the
        // alpha byte, and 0xff means fully opaque.
        assertEquals(0xff, backdrop(popup.getContentView().findViewById(R.id.filter_nearby_tv)) >>> 24); // on its menu
        TextView chosen = popup.getContentView().findViewById(R.id.filter_all_tv);
        // A contrast ratio above 3 between the chosen item's text and what lies behind it keeps
        // the current choice readable.
        assertTrue(ColorUtils.calculateContrast(chosen.getCurrentTextColor(), backdrop(chosen)) > 3);
        popup.getContentView().findViewById(R.id.filter_nearby_tv).performClick();
        // Advances the looper 400 ms so that delayed work started by the click has run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertEquals("附近", title.getText().toString());
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout);
        // The feed is a child fragment of the page, found by tag, and its "filter" argument names
        // the feed it shows.
        Fragment feed = page.getChildFragmentManager().findFragmentByTag("campus_feed");
        assertEquals("nearby", feed.getArguments().getString("filter"));
        assertFalse(popup.isShowing());
    }
}
