package cn.galtalor.summer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.radar.RadarMainActivity;
import cn.galtalor.summer.third.ease.CallExt;
import cn.galtalor.summer.third.ease.ChatTest;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web page: CommonWebActivity loads the url it is started with and gives the page the
 * SummerBridge, whose calls share, open app screens and go back.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebTest {

    @Test
    public void thePageLoadsAndItsBridgeDrivesTheApp() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra(CommonWebActivity.KEY_URL, "https://app.example/games?url_type=1");
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, start).setup().get();
        WebView webView = activity.findViewById(R.id.web_view_me);
        ShadowWebView shadow = shadowOf(webView);
        // The page must be loaded with the URL exactly as given, query included.
        assertEquals("https://app.example/games?url_type=1", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Fetches the object the activity registered as the page's interface, so its methods can
        // be called directly without running any script.
        SummerBridge bridge = (SummerBridge) shadow.getJavascriptInterface(SummerBridge.NAME);

        assertEquals("5.0.1", bridge.getAppVersion());

        bridge.setShareInfo("https://app.example/icon.png", "一起玩", "desc", "https://app.example/share");
        // Idles so that any main-thread work from the bridge call has run before the share icon is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_right_iv).getVisibility());

        bridge.forward("summer://hobby_radar");
        assertEquals(RadarMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        bridge.backward(); // nothing to go back to in the page: the screen closes
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGameCallAnsweredOnTheGamePageAndHungUpByItsCallerTellsThePageAndEnds() throws Exception {
        User caller = ChatTest.logIn("阿秋");
        User me = ChatTest.logIn("小夏");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra(CommonWebActivity.KEY_URL, "https://app.example/games?url_type=0");
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, start).setup().get();
        ShadowWebView shadow = shadowOf((WebView) activity.findViewById(R.id.web_view_me));
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        // the caller's game calls this user, with no call screen: the page answers it
        CallExt ext = new CallExt(me.getId(), caller.getId());
        // Both fields travel in the extension JSON that toJsonString builds for the ring below.
        ext.type = "VoiceCallTypeGameNoUI";
        ext.game_call_token_key = "game-key";
        // ringForTest delivers an incoming voice call from the caller's chat id with that
        // extension JSON.
        EMClient.getInstance().callManager().ringForTest(caller.getIm_id(), "voice", ext.toJsonString());
        shadowOf(Looper.getMainLooper()).idle();
        // The page is told by loading a javascript: URL, which is why it shows up as the last
        // loaded URL.
        assertEquals("javascript:gameCallStatus('success')", shadow.getLastLoadedUrl());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());

        // the caller hangs up (the stand-in ends the call as the SDK reports a remote hang-up): the page is told
        // and the call is over here
        EMClient.getInstance().callManager().endCall();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:gameCallStatus('failure')", shadow.getLastLoadedUrl());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        // The static isVoiceCalling flag must be false once the call has ended here.
        assertFalse(EaseCommonUtils.isVoiceCalling);
    }
}
