/*
 * Runs the two ways the splash screen can go. On a clean run, SplashActivity shows a privacy
 * dialog and starts nothing. Confirming it records consent, starts GuideActivity and finishes the
 * splash, and the guide's pages end in a button that opens login. In the kept-user test the code
 * talks to the shared RestServer over plain OkHttp to sign in by SMS code and set a nickname. It
 * then stores an older copy of that user locally and polls the splash until it starts
 * MainActivity. Finally it checks that the server's nickname replaced the stored one in memory and
 * in storage.
 */
package cn.galtalor.summer.feature.splash;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.SummerTokenKeeper;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.presentation.view.LoginActivity;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import restserver.RestServer;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.backdrop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: privacy consent on a first run, then the guide; a kept user is refreshed from the server. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * One server instance for the class; its baseUrl and codeSentTo let the test call it directly,
     * bypassing the app.
     */
    private static final RestServer SERVER = TestServer.get();

    /**
     * Returns and removes the oldest start recorded for the activity, or null when none is queued.
     */
    private static Intent nextStarted(SplashActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunAsksForConsentThenTheGuidesLastPageLeadsToLogin() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs posted work so the dialog is attached before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();

        PrivacyDialogFragment dialog = (PrivacyDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("privacy_dialog");
        assertNotNull(dialog);
        // While consent is pending the splash starts nothing.
        assertNull(nextStarted(activity));

        assertEquals(0xff, backdrop(dialog.getView().findViewById(R.id.content_tv)) >>> 24); // on its card
        dialog.getView().findViewById(R.id.dialog_confirm_confirm_tv).performClick();
        // Idling again lets the confirm handler's posted work finish before consent and the next
        // start are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SummerKeeper.isAgreePrivacy());
        Intent guideStart = nextStarted(activity);
        assertEquals(GuideActivity.class.getName(), guideStart.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // the arrows step through the four pages; the last one has no forward arrow, but its own button
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideStart).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        // The pager starts at item 0, so three taps reach items 1, 2 and 3, the last of the four
        // pages.
        for (int page = 1; page < 4; page++) {
            guide.findViewById(R.id.next_iv).performClick();
            // Advancing the looper clock by a second lets a delayed or animated page change settle
            // before getCurrentItem is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(View.GONE, guide.findViewById(R.id.next_iv).getVisibility());
        TextView enjoy = guide.findViewById(R.id.enjoy_summer);
        assertEquals("享受夏天", enjoy.getText().toString());
        enjoy.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aKeptUserIsRefreshedFromTheServerBeforeMain() throws Exception {
        // the user signs in on the server and sets a nickname there
        String phone = "13800000001";
        // A plain client with no stored token, so these calls don't depend on the app's own
        // networking state.
        OkHttpClient http = new OkHttpClient();
        MediaType json = MediaType.parse("application/json");
        // Requesting the code first gives the server a code for this phone, which codeSentTo then
        // reads back.
        http.newCall(new Request.Builder().url(SERVER.baseUrl() + "sms/login/send?phone=" + phone)
                .post(RequestBody.create(json, "{}")).build()).execute().close();
        // The login reply is the user as JSON, including the token used for the update below.
        String signedIn = http.newCall(new Request.Builder().url(SERVER.baseUrl() + "sms/login?phone=" + phone
                + "&code=" + SERVER.codeSentTo(phone)).post(RequestBody.create(json, "{}")).build()).execute().body().string();
        User user = new Gson().fromJson(signedIn, User.class);
        // The Bearer header authorizes the nickname change as this user.
        http.newCall(new Request.Builder().url(SERVER.baseUrl() + "user").header("Authorization", "Bearer " + user.getToken())
                .put(RequestBody.create(json, "{\"nickname\":\"夏天\"}")).build()).execute().close();

        // the app kept an older copy of that user, and the token, from an earlier run
        SummerKeeper.agreePrivacy();
        // Stored consent and writeFirst make the splash take the kept-user path rather than the
        // consent dialog of the first test.
        SummerKeeper.writeFirst();
        // A stale nickname differs from the server's, so a refresh is visible in the assertions.
        user.setNickname("旧名字");
        SummerApplication.getInstance().setUser(user);
        // The token is written to storage and handed to ServiceGenerator, so the splash's request
        // to the server is authorized.
        SummerTokenKeeper.writeAuthToken(SummerApplication.getInstance(), user.getToken());
        ServiceGenerator.refreshAuthToken(user.getToken());

        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        Intent next = null;
        // At most 100 rounds, each advancing the looper by 100ms and sleeping 20ms of real time,
        // so the server call on another thread can finish; the loop stops at the first start.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = nextStarted(activity);
        }

        // Main is opened only after the refresh, and the new nickname is checked both on the
        // current user and in the stored copy.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("夏天", SummerApplication.getInstance().getCurrentUser().getNickname());
        assertEquals("夏天", SummerKeeper.readUser().getNickname());
    }
}
