/*
 * Checks the settings' update check against a version seeded on the server. checkForUpdates signs
 * in, stores a latest-version JSON, opens settings and clicks the update row, and each test then
 * waits for the outcome. A version_code of 1 ends in the up-to-date toast. A version_code of 2
 * starts the update dialog activity, which the test builds to read its title and notes.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.mine.SettingActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.kcode.lib.dialog.UpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings' check for updates asks the app's REST server for the latest version it keeps. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /** Settings' check for updates, with the latest version the server keeps (its admin's data). */
    private static void checkForUpdates(String latest) {
        MainRest.signIn();
        // The JSON is stored as given, so each test sets version_code itself and, for the newer
        // case, the content text the dialog shows.
        Seed.send("PUT", "latest_version", latest);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.set_update_ll).performClick();
    }

    @Test
    public void withNoNewerVersionTheAppSaysItIsTheLatest() throws Exception {
        // the app's own version (its manifest's versionCode) is the latest
        checkForUpdates("{\"version\":\"1.0\",\"version_code\":1}");
        // The check answers after the server replies, so the toast is polled for instead of read
        // once.
        await(() -> "已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewerVersionKeptByTheServerShowsTheUpdateDialog() throws Exception {
        checkForUpdates("{\"version\":\"2.0\",\"version_code\":2,\"content\":\"新的附近页\"}");
        // The dialog's intent is read from the application's shadow; peeking first lets the wait
        // see it without using it up before the get below.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        UpdateActivity dialog = Robolectric.buildActivity(UpdateActivity.class, next).setup().get();
        // The title joins 发现新版本 with the seeded version name, so 2.0 here comes straight from the
        // stored JSON.
        assertNotNull(Screens.withText(dialog.getWindow().getDecorView(), "发现新版本 2.0"));
        assertNotNull(Screens.withText(dialog.getWindow().getDecorView(), "新的附近页"));
    }
}
