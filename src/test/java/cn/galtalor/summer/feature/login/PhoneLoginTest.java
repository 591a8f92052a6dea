/*
 * Covers phone login on RegisterActivity and supplies the helpers that AccountTest reuses. await
 * pumps the main looper until a condition holds; openPhoneLogin goes from LoginActivity to
 * RegisterActivity in phone mode; askCode types a number, asks for a code and returns the one the
 * server recorded. Tests that need an existing account create it first with AuthRepo and a token
 * set on ServiceGenerator, then set the token back to null so the screens start signed out. One
 * test changes the server's login channels and puts them back in a finally block.
 */
package cn.galtalor.summer.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.SummerTokenKeeper;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.AuthRepo;
import cn.galtalor.summer.feature.login.presentation.model.req.ObtainCodeReq;
import cn.galtalor.summer.feature.login.presentation.model.req.ValidateCodeReq;
import cn.galtalor.summer.feature.login.presentation.view.LoginActivity;
import cn.galtalor.summer.feature.login.presentation.view.RegisterActivity;
import cn.galtalor.summer.feature.login.presentation.view.SelectCountryActivity;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import restserver.RestServer;

/**
 * Phone login as the app joins it: the login screen's phone entry opens RegisterActivity in phone
 * login mode; a code is asked for and entered, against the REST stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    /**
     * Created at construction, so the server is up before openPhoneLogin runs. codeSentTo looks
     * codes up by the full number.
     */
    private final RestServer server = TestServer.get();

    /** Runs the main looper until the condition holds (use cases answer from an io thread). */
    public static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // The timeout is 10 seconds. Each pass idles the main looper so results posted from other
        // threads are delivered, then sleeps 20 ms so background work can progress. A condition
        // that is already true returns without idling.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static RegisterActivity openPhoneLogin() {
        SummerKeeper.writeIsShownLoginTip();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_phone_iv).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // The Intent must carry is_phone_login set to true. RegisterActivity is built from that
        // same Intent, so it sees the extra.
        assertTrue(next.getBooleanExtra("is_phone_login", false));
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    static String askCode(final RegisterActivity activity, String phone) throws Exception {
        final RestServer server = TestServer.get();
        ((EditText) activity.findViewById(R.id.register_phone_number_et)).setText(phone);
        activity.findViewById(R.id.register_phone_obtain_code_tv).performClick();
        // Codes are recorded under the number with +86 in front: 13800000002 becomes
        // +8613800000002.
        final String full = "+86" + phone;
        // the screen has the server's answer once it says so (else that toast may come after the next one)
        await(() -> server.codeSentTo(full) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Read again after the await, when the code is known to be recorded.
        return server.codeSentTo(full);
    }

    @Test
    public void theLoginScreenHidesPhoneLoginWhenTheServerOffersNone() throws Exception {
        // the server's admin turns SMS sign-in off (the ways to sign in that it keeps)
        AuthRepo auth = new AuthRepo();
        // An account signed in directly sends the channel change with its token. The token is then
        // cleared, so the login screen loads its channels with no session.
        auth.obtainPhoneCode(new ObtainCodeReq("+8613900000002", true)).toBlocking().single();
        String admin = auth.validateLoginPhoneCode(
                new ValidateCodeReq("+8613900000002", server.codeSentTo("+8613900000002"))).toBlocking().single().getToken();
        ServiceGenerator.refreshAuthToken(admin);
        Seed.send("PUT", "login_channels", "{\"sms\":false}");
        ServiceGenerator.refreshAuthToken(null);
        // The finally block restores the default channels with DELETE under the same token even if
        // the await times out, so later tests still see phone login.
        try {
            SummerKeeper.writeIsShownLoginTip();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // The entry changes only once the channel list arrives, so its visibility is polled.
            await(() -> login.findViewById(R.id.login_phone_iv).getVisibility() == View.GONE);
        } finally {
            ServiceGenerator.refreshAuthToken(admin);
            Seed.send("DELETE", "login_channels", null);
            ServiceGenerator.refreshAuthToken(null);
        }
    }

    @Test
    public void phoneLoginWithTheSentCodeKeepsTheUserAndOpensMain() throws Exception {
        // an account that has finished registration (it has a nickname) goes straight to main
        AuthRepo auth = new AuthRepo();
        auth.obtainPhoneCode(new ObtainCodeReq("+8613900000001", true)).toBlocking().single();
        User kept = auth.validateLoginPhoneCode(new ValidateCodeReq("+8613900000001", server.codeSentTo("+8613900000001"))).toBlocking().single();
        ServiceGenerator.refreshAuthToken(kept.getToken());
        Seed.send("PUT", "user", "{\"nickname\":\"夏天\"}");
        // Clearing the token makes the phone login below start with no session.
        ServiceGenerator.refreshAuthToken(null);

        final RegisterActivity activity = openPhoneLogin();
        String code = askCode(activity, "13900000001");
        ((EditText) activity.findViewById(R.id.register_phone_code_et)).setText(code);
        activity.findViewById(R.id.register_phone_validate_confirm_tv).performClick();
        // peekNextStartedActivity leaves the Intent queued, so the assert below can still take it
        // with getNextStartedActivity.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(SummerApplication.getInstance().getCurrentUser());
        assertNotNull(SummerApplication.getInstance().getCurrentUser().getToken());
        // The user's token must be the one persisted by SummerTokenKeeper.
        assertEquals(SummerApplication.getInstance().getCurrentUser().getToken(), SummerTokenKeeper.readAuthToken(activity));
    }

    @Test
    public void aWrongOrEmptyCodeKeepsTheUserOnTheLoginScreen() throws Exception {
        final RegisterActivity activity = openPhoneLogin();
        String sent = askCode(activity, "13800000002");

        activity.findViewById(R.id.register_phone_validate_confirm_tv).performClick();
        // The empty-code toast is asserted straight after the click, with no await.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.register_phone_code_et)).setText(sent.equals("000000") ? "111111" : "000000");
        // The typed code is 000000, or 111111 when the sent code is 000000, so it never matches.
        // This time the confirm button submits it.
        activity.findViewById(R.id.register_phone_validate_confirm_tv).performClick();
        await(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code starts nothing, sets no user and leaves the screen open.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertNull(SummerApplication.getInstance().getCurrentUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCountryPickedInTheListPrefixesThePhoneNumber() throws Exception {
        RegisterActivity activity = openPhoneLogin();
        activity.findViewById(R.id.area_code_spinner).performClick();
        // The area code view opens the picker as an activity, which is built from the started
        // Intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCountryActivity.class.getName(), next.getComponent().getClassName());
        SelectCountryActivity picker = Robolectric.buildActivity(SelectCountryActivity.class, next).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.lv_select_country);
        // Idling lets the list lay out its rows before the scan. getChildCount only covers
        // laid-out children, so the wanted row must be among them.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = (TextView) row.findViewById(R.id.tv_country_name);
            if (name != null && "德国".contentEquals(name.getText())) {
                row.performClick();
                break;
            }
        }
        // Clicking the row finishes the picker. After the next idle, the area code view reads +49.
        assertTrue(picker.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+49", ((TextView) activity.findViewById(R.id.area_code_spinner)).getText().toString());

        // the number goes out with that code, and no mainland format check applies to it
        ((EditText) activity.findViewById(R.id.register_phone_number_et)).setText("15112345678");
        activity.findViewById(R.id.register_phone_obtain_code_tv).performClick();
        // The server must record a code for +4915112345678, which is +49 joined to the typed
        // 15112345678.
        await(() -> server.codeSentTo("+4915112345678") != null);
    }
}
