/*
 * Displays the privacy policy page in a WebView under a titled toolbar, opened through startSelf.
 * initActivity finds the web view and progress bar, applies the shared settings and progress
 * callback, then loads a fixed address. The bar shows while the page loads and hides at 100.
 */
package cn.galtalor.summer.feature.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadNoInjectActivity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.common.WebViewUtils;

public class PrivacyWebActivity extends BaseLoadNoInjectActivity {

    WebView mWebView;
    ProgressBar mProgressBar;

    public static void startSelf(Context context) {
        // No new-task flag is added, so the context passed in should be an Activity; the intent
        // carries no extras.
        Intent intent = new Intent();
        intent.setClass(context, PrivacyWebActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("隐私政策");
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mWebView = (WebView) findViewById(R.id.web_view);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // Settings and the chrome client are applied before loadUrl so the first progress
        // callbacks already reach the bar.
        initWebSettings();
        mWebView.loadUrl("https://privacy-host.example/secretProtect/index.html");
    }

    private void initWebSettings() {
        WebViewUtils.initWebSettings(mWebView);
        mWebView.setWebChromeClient(webChromeClient);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy_web;
    }

    /**
     * This field initializer runs at construction, before initActivity, so the client exists when
     * initWebSettings attaches it.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is filled and hidden; any lower value makes it visible again, so a
            // reload shows it anew.
            if (newProgress == 100) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (mProgressBar.getVisibility() != View.VISIBLE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

    };
}
