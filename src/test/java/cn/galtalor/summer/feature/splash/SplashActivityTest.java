package cn.galtalor.summer.feature.splash;

import android.content.Intent;
import android.os.Looper;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.SummerTokenKeeper;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: privacy consent on a first run, then the guide; a kept user is refreshed from the server. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final RestServer SERVER = TestServer.get();

    private static Intent nextStarted(SplashActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunAsksForConsentThenShowsTheGuide() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        PrivacyDialogFragment dialog = (PrivacyDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("privacy_dialog");
        assertNotNull(dialog);
        assertNull(nextStarted(activity));

        dialog.getView().findViewById(cn.galtalor.summer.R.id.dialog_confirm_confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SummerKeeper.isAgreePrivacy());
        assertEquals(GuideActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aKeptUserIsRefreshedFromTheServerBeforeMain() throws Exception {
        // the user signs in on the server and sets a nickname there
        String phone = "13800000001";
        OkHttpClient http = new OkHttpClient();
        MediaType json = MediaType.parse("application/json");
        http.newCall(new Request.Builder().url(SERVER.baseUrl() + "sms/login/send?phone=" + phone)
                .post(RequestBody.create(json, "{}")).build()).execute().close();
        String signedIn = http.newCall(new Request.Builder().url(SERVER.baseUrl() + "sms/login?phone=" + phone
                + "&code=" + SERVER.codeSentTo(phone)).post(RequestBody.create(json, "{}")).build()).execute().body().string();
        User user = new Gson().fromJson(signedIn, User.class);
        http.newCall(new Request.Builder().url(SERVER.baseUrl() + "user").header("Authorization", "Bearer " + user.getToken())
                .put(RequestBody.create(json, "{\"nickname\":\"夏天\"}")).build()).execute().close();

        // the app kept an older copy of that user, and the token, from an earlier run
        SummerKeeper.agreePrivacy();
        SummerKeeper.writeFirst();
        user.setNickname("旧名字");
        SummerApplication.getInstance().setUser(user);
        SummerTokenKeeper.writeAuthToken(SummerApplication.getInstance(), user.getToken());
        ServiceGenerator.refreshAuthToken(user.getToken());

        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = nextStarted(activity);
        }

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("夏天", SummerApplication.getInstance().getUser_2().getNickname());
        assertEquals("夏天", SummerKeeper.readUser().getNickname());
    }
}
