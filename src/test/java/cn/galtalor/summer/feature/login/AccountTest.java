/*
 * Exercises the account-management screens end to end in Robolectric with a test server. The
 * helpers create and name an account directly through AuthRepo, then log in again through the
 * phone screen so the app itself keeps the user and the token. The tests open a screen from the
 * account-manager settings, act on it, and check the codes the server recorded, user ids, the
 * app's current user, the request token, the stored token and which activity starts next. Restart
 * scenarios write SummerKeeper flags and call SummerKeeperRestartTest.restart() before building a
 * fresh SplashActivity or MainActivity. Replies arrive from other threads, so the await helper
 * from PhoneLoginTest pumps the main looper until a condition holds.
 */
package cn.galtalor.summer.feature.login;

import static cn.galtalor.summer.feature.login.PhoneLoginTest.askCode;
import static cn.galtalor.summer.feature.login.PhoneLoginTest.await;
import static cn.galtalor.summer.feature.login.PhoneLoginTest.openPhoneLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.SummerKeeperRestartTest;
import cn.galtalor.summer.SummerTokenKeeper;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.AuthRepo;
import cn.galtalor.summer.feature.login.presentation.model.req.ObtainCodeReq;
import cn.galtalor.summer.feature.login.presentation.model.req.ValidateCodeReq;
import cn.galtalor.summer.feature.login.presentation.view.LoginActivity;
import cn.galtalor.summer.feature.login.presentation.view.RegisterActivity;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.main.presentation.view.mine.AccountCancleActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.EditPhontActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.SettingActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.SubSettingActivity;
import cn.galtalor.summer.feature.splash.SplashActivity;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.third.ease.ChatActivity;
import cn.galtalor.summer.third.litepal.HarmoniousWord;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.ui.EaseChatFragment;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import restserver.RestServer;

/**
 * The account screens of the settings, against the REST stand-in: changing the phone number,
 * cancelling the account (and restoring it at the next phone login, signed in from then on), and logging out;
 * a signed-in user's new process, opened by a notification, has what the consent given before starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The server is obtained at construction, so it is up before any test body runs. The field is
     * used to read the codes it recorded for a number.
     */
    private final RestServer server = TestServer.get();

    /** The phone login screen with the code sent to the phone entered and confirmed. */
    private static RegisterActivity phoneLogin(String phone) throws Exception {
        RegisterActivity login = openPhoneLogin();
        ((EditText) login.findViewById(R.id.register_phone_code_et)).setText(askCode(login, phone));
        // Returns without waiting for a result, because the outcome depends on the account's
        // state. Callers await either the next started activity or the restore dialog themselves.
        login.findViewById(R.id.register_phone_validate_confirm_tv).performClick();
        return login;
    }

    /** Signs in through the phone login (which keeps the user and the token) to an account that has finished registration. */
    private User signIn(String phone) throws Exception {
        AuthRepo auth = new AuthRepo();
        // The account is created through AuthRepo, and its token is applied to ServiceGenerator
        // before the nickname PUT. The later phone login therefore meets a named account and goes
        // to MainActivity.
        auth.obtainPhoneCode(new ObtainCodeReq("+86" + phone, true)).toBlocking().single();
        User user = auth.validateLoginPhoneCode(new ValidateCodeReq("+86" + phone, server.codeSentTo("+86" + phone))).toBlocking().single();
        ServiceGenerator.refreshAuthToken(user.getToken());
        Seed.send("PUT", "user", "{\"nickname\":\"夏天\"}");
        RegisterActivity login = phoneLogin(phone);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The request token and the token persisted by SummerTokenKeeper must match, which shows
        // the login both applied the token and stored it.
        assertEquals(ServiceGenerator.getAuthToken(), SummerTokenKeeper.readAuthToken(login));
        // Returns the user the app now holds, not the one from the direct validation, so callers
        // compare ids with what the app keeps.
        return SummerApplication.getInstance().getCurrentUser();
    }

    private <T> T openFromAccountManager(int id, Class<T> screen) {
        // Builds the settings screen in account-manager mode through the "type" extra, clicks the
        // row with the given id, and checks that the started Intent targets the expected class.
        SubSettingActivity settings = Robolectric.buildActivity(SubSettingActivity.class,
                new Intent().putExtra("type", SubSettingActivity.TYPE_ACCOUNT_MANAGER)).setup().get();
        settings.findViewById(id).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The raw Class cast lets buildActivity accept any T. The cast back to T is unchecked, but
        // the class-name assert above ensures the built screen is of that type.
        return (T) Robolectric.buildActivity((Class) screen, next).setup().get();
    }

    @Test
    public void changingThePhoneMovesTheAccountToTheNewNumber() throws Exception {
        User user = signIn("13610000001");
        final EditPhontActivity edit = openFromAccountManager(R.id.ll_edit_phone, EditPhontActivity.class);
        ((EditText) edit.findViewById(R.id.register_phone_number_et)).setText("13610000002");
        edit.findViewById(R.id.register_phone_obtain_code_tv).performClick();
        // Waiting for both the code on the server and the toast means the screen has handled the
        // reply before a code is typed into it.
        await(() -> server.codeSentTo("+8613610000002") != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.codeSentTo("+8613610000002");

        // six digits submit by themselves; a wrong code keeps the screen open
        ((EditText) edit.findViewById(R.id.register_phone_code_et)).setText(code.equals("000000") ? "111111" : "000000");
        // The code typed above is 000000, or 111111 if the server sent 000000, so it can never
        // match. For example, a sent code of 000000 makes the test type 111111.
        await(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.register_phone_code_et)).setText(code);
        // The method reference serves as the Callable: the screen finishing is the success signal,
        // and the toast is checked after it.
        await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // the new number now signs in to the same account
        AuthRepo auth = new AuthRepo();
        auth.obtainPhoneCode(new ObtainCodeReq("+8613610000002", true)).toBlocking().single();
        User moved = auth.validateLoginPhoneCode(new ValidateCodeReq("+8613610000002", server.codeSentTo("+8613610000002"))).toBlocking().single();
        // validateLoginPhoneCode creates an account for an unused number, as signIn relies on.
        // Getting the original id here therefore shows the existing account moved to the new
        // number rather than a new one being made.
        assertEquals(user.getId(), moved.getId());
    }

    @Test
    public void aCancelledAccountLogsOutAndIsRestoredAtTheNextLogin() throws Exception {
        User user = signIn("13610000003");
        final boolean[] loggedOut = new boolean[1];
        // Catching the logout action on the app's LocalBroadcastManager proves the cancel flow
        // sent it. The flag array lets the anonymous receiver write a result the test can read.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loggedOut[0] = true;
            }
        }, new IntentFilter("cn.summer.action_logout"));

        final AccountCancleActivity cancel = openFromAccountManager(R.id.setting_logoff, AccountCancleActivity.class);
        cancel.findViewById(R.id.tv_action).performClick();
        // Clicking the action before ticking the notice only shows a toast. The second click,
        // after tv_agree, goes on to the confirm popup.
        assertEquals("请先勾选注销提示", ShadowToast.getTextOfLatestToast());
        cancel.findViewById(R.id.tv_agree).performClick();
        cancel.findViewById(R.id.tv_action).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The confirmation is a PopupWindow, so it is taken from the application shadow's latest
        // popup rather than from the activity's fragments.
        View sure = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_dialog_sure);
        // The top byte of the int from Screens.backdrop must be 0xff. The unsigned shift keeps it
        // positive: 0xFF202020 >>> 24 is 255, whereas >> would give -1.
        assertEquals(0xff, Screens.backdrop(sure) >>> 24); // on a card
        sure.performClick();
        // Idling lets the work posted by the confirm click run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loggedOut[0]);
        assertTrue(cancel.isFinishing());
        // The current user, the request token and the stored token are each checked, because each
        // is held in a different place and each must be cleared.
        assertNull(SummerApplication.getInstance().getCurrentUser());
        assertNull(ServiceGenerator.getAuthToken());
        assertNull(SummerTokenKeeper.readAuthToken(cancel));

        // signing in again offers to restore the account, which then opens the main screen
        final RegisterActivity login = phoneLogin("13610000003");
        // Logging into the cancelled account shows a DialogFragment tagged warning_dialog instead
        // of starting an activity, so the test waits for the fragment.
        await(() -> login.getSupportFragmentManager().findFragmentByTag("warning_dialog") != null);
        DialogFragment restore = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("warning_dialog");
        // The same opaque-backdrop check as for the popup, here on the restore dialog's text.
        assertEquals(0xff, Screens.backdrop(restore.getView().findViewById(R.id.dialog_confirm_content_tv)) >>> 24);
        restore.getView().findViewById(R.id.dialog_confirm_confirm_tv).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(user.getId(), SummerApplication.getInstance().getCurrentUser().getId());
        // The restored user's status field is null.
        assertNull(SummerApplication.getInstance().getCurrentUser().status);

        // a new start opens the main screen, still signed in
        SummerKeeper.agreePrivacy();
        // Both flags are written before restart(), so they are already in place when the new
        // start's splash reads them.
        SummerKeeper.writeFirst();
        SummerKeeperRestartTest.restart();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> {
            // Each poll advances the looper clock by 100 ms, so the splash's delayed steps can
            // run. A plain idle() only runs work that is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(user.getId(), SummerApplication.getInstance().getCurrentUser().getId());
    }

    @Test
    public void anAccountRestoredAtThePhoneLoginIsSignedInToTheChat() throws Exception {
        // The SDKs are initialised first so that the chat client exists before the login that
        // should sign into it.
        SummerApplication.getInstance().initSomeSdk();
        AuthRepo auth = new AuthRepo();
        auth.obtainPhoneCode(new ObtainCodeReq("+8613610000006", true)).toBlocking().single();
        User user = auth.validateLoginPhoneCode(new ValidateCodeReq("+8613610000006", server.codeSentTo("+8613610000006"))).toBlocking().single();
        ServiceGenerator.refreshAuthToken(user.getToken());
        Seed.send("PUT", "user", "{\"nickname\":\"夏天\"}");
        // Logging out on the server leaves the account in a state where the phone login shows the
        // restore dialog, as awaited below.
        Seed.send("POST", "user/logout", "{}");
        final RegisterActivity login = phoneLogin("13610000006");
        await(() -> login.getSupportFragmentManager().findFragmentByTag("warning_dialog") != null);
        ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("warning_dialog")).getView()
                .findViewById(R.id.dialog_confirm_confirm_tv).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // After the restore, the chat client's current user must be the im id the server gave this
        // user.
        assertEquals(user.getIm_id(), EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void logoutInTheSettingsReturnsToLoginAndTheNextStartOpensLoginWithNoToken() throws Exception {
        // past the first run's consent and guide
        SummerKeeper.agreePrivacy();
        SummerKeeper.writeFirst();
        signIn("13610000004");
        // MainActivity is built before the settings screen because it is the activity that starts
        // LoginActivity on logout; the assert reads its shadow, not the settings one.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_logout_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        assertNull(SummerApplication.getInstance().getCurrentUser());
        assertNull(ServiceGenerator.getAuthToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        assertNull(SummerTokenKeeper.readAuthToken(settings));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Four seconds of looper time let the splash's delayed step run. With no stored token, the
        // splash goes to LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChatNotificationTappedInANewProcessOpensAChatThatKeepsTheServersWordRules() throws Exception {
        signIn("13610000005");
        SummerKeeper.agreePrivacy();
        // The word is seeded after signing in and consenting, then the process restarts, so the
        // new MainActivity must fetch the word list for itself.
        Seed.send("POST", "im_harmonious_libraries", "{\"content\":\"脏话\"}");
        SummerKeeperRestartTest.restart();
        // The extras mark a tapped push: from_push, chat type 1, and the sender's im id.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from_push", true)
                .putExtra("im_chat_type", 1).putExtra("im_from_id", "friend_im")).setup().get();
        // Waits until exactly one HarmoniousWord row, the word seeded above, is in the local
        // LitePal database.
        await(() -> DataSupport.count(HarmoniousWord.class) == 1);
        // The chat screen is built from the Intent that MainActivity started for the push.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EaseChatFragment fragment = (EaseChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container);
        fragment.getEaseChatInputMenu().getEditText().setText("别说脏话");
        Screens.withText(fragment.getView(), "发送").performClick();
        assertEquals("发送失败，请修改或者稍后再试", ShadowToast.getTextOfLatestToast());
        // A message containing the seeded word is refused with a toast, and nothing is stored in
        // the conversation with friend_im.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("friend_im").getAllMsgCount());
    }
}
