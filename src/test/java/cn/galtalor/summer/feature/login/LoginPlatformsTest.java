/*
 * Clicks each third-party login entry on LoginActivity when the platform app is missing and
 * follows what happens. Two entries show a warning dialog, whose text clickForWarning reads and
 * returns after dismissing it. The third starts its SDK's web page, which the test closes with
 * Back. Finally the test checks that no toast appeared, no user was set and the login screen is
 * still open.
 */
package cn.galtalor.summer.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.feature.login.presentation.view.LoginActivity;

import com.sina.weibo.sdk.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen's WeChat, QQ and Weibo entries on a host without those apps: each ends on the
 * login screen, with no user kept.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPlatformsTest {

    @Test
    public void platformEntriesEndAsNotInstalledOrCancelled() throws Exception {
        // Called only to have the server running; the returned value is not kept.
        TestServer.get();
        SummerKeeper.writeIsShownLoginTip();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals("您还没有安装微信客户端", clickForWarning(login, R.id.login_wechat_platform_layout));
        assertEquals("您还没有安装QQ客户端", clickForWarning(login, R.id.login_qq_platform_iv));

        login.findViewById(R.id.login_weibo_platform_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No Weibo app here: the served SDK opens its web sign-in page, which the user leaves.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        // A Back key-down is dispatched to the page instead of calling finish(), so the page's own
        // cancel handling runs.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
        // A null latest toast means leaving the web page showed no toast at all.
        assertNull(ShadowToast.getLatestToast());

        assertNull(SummerApplication.getInstance().getCurrentUser());
        assertFalse(login.isFinishing());
    }

    /**
     * The first idle lets the dialog attach before it is looked up by its tag. The second idle,
     * after dismiss, removes it, so the next call finds its own dialog and not this one.
     */
    private static String clickForWarning(LoginActivity login, int id) {
        login.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("warning_dialog");
        String text = ((TextView) dialog.getView().findViewById(R.id.dialog_confirm_content_tv)).getText().toString();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }
}
