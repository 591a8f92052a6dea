/*
 * Checks how another student's profile reads once it has loaded: its section titles use 他 for a
 * student whose gender is set to 1, and on a fixed 360×640 dp screen its top buttons, header,
 * action buttons and bottom bar sit in order. Each test first signs in the student to be shown and
 * sets their nickname (and gender) while they are still signed in. It then signs in a second
 * student through Screens and opens the first one's OtherActivity by id.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.onScreen;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.openProfile;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.shown;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A student's profile: its 返回 and 更多 on top, then their header with their name once, the buttons below it; it names
 * them in its section titles: the layout's "Ta" becomes 他 or 她 by their gender.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileTitlesTest {

    @Test
    public void sectionTitlesCallAMaleStudentHe() throws Exception {
        // The profile's owner signs in first, and the PUT below edits whoever is signed in, so it
        // must run before signInAtSchool switches to a new user.
        String other = MainRest.signIn().getId();
        Seed.send("PUT", "user", "{\"nickname\":\"阿冬\",\"gender\":1}");
        signInAtSchool();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class).putExtra(OtherActivity.extra_id, other);
        OtherActivity profile = Robolectric.buildActivity(OtherActivity.class, start).setup().get();
        View screen = profile.getWindow().getDecorView();
        // The profile loads from the server, so the test waits for one title; the other two are
        // then checked without waiting.
        await(() -> withText(screen, "他收到的礼物") != null);
        assertNotNull(withText(screen, "他唱的歌"));
        assertNotNull(withText(screen, "提醒他出题"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void backAndMoreTopTheProfileWhoseNameShowsOnceAboveItsButtons() throws Exception {
        String other = MainRest.signIn().getId();
        Seed.send("PUT", "user", "{\"nickname\":\"阿冬\"}");
        signInAtSchool();
        OtherActivity profile = openProfile(other, "阿冬");
        View screen = profile.getWindow().getDecorView();
        // onScreen builds the rect from getLocationOnScreen plus the view's size, so top and
        // bottom are window coordinates.
        int avatarTop = onScreen(profile.findViewById(R.id.other_avatar_iv)).top;
        assertTrue(onScreen(profile.findViewById(R.id.other_back_iv)).bottom <= avatarTop);
        assertTrue(onScreen(profile.findViewById(R.id.other_more_iv)).bottom <= avatarTop);
        // shown counts only visible text views whose text contains the name, so a hidden copy does
        // not count.
        assertEquals(1, shown(screen, "阿冬"));
        // The Summer id line is taken as the bottom edge of the header.
        int headerBottom = onScreen(profile.findViewById(R.id.other_summer_id_tv)).bottom;
        assertTrue(onScreen(profile.findViewById(R.id.other_follow_tv)).top >= headerBottom);
        // at the screen's foot
        assertEquals(onScreen(profile.findViewById(android.R.id.content)).bottom, onScreen(profile.findViewById(R.id.bottom_btn_box)).bottom);
    }
}
