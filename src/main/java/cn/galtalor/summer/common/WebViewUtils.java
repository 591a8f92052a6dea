/*
 * Applies one shared set of WebView settings. Nothing here turns image loading back on, so on
 * versions below KitKat a caller has to do that after the page finishes.
 */
package cn.galtalor.summer.common;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 应用内网页的统一设置
 */
public class WebViewUtils {

    /**
     * 打开 JavaScript 与本地存储，混合内容使用兼容模式(不加载 http 脚本)。4.4 以下先不自动加载图片，
     * 页面加载完(onPageFinished)再打开，加快首屏。
     */
    public static void initWebSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Zoom is off, and wide viewport with overview mode fits the page width to the screen.
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
}
