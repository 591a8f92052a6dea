package cn.galtalor.summer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.radar.RadarMainActivity;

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
        assertEquals("https://app.example/games?url_type=1", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        SummerBridge bridge = (SummerBridge) shadow.getJavascriptInterface(SummerBridge.NAME);

        assertEquals("5.0.1", bridge.getAppVersion());

        bridge.setShareInfo("https://app.example/icon.png", "一起玩", "desc", "https://app.example/share");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_right_iv).getVisibility());

        bridge.forward("summer://hobby_radar");
        assertEquals(RadarMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        bridge.backward(); // nothing to go back to in the page: the screen closes
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
