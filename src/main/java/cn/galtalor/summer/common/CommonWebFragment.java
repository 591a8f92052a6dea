/*
 * Hosts a WebView page together with its JavaScript bridge, progress bar, file upload and share
 * support. initView applies the shared settings, exposes a SummerBridge object to JavaScript as
 * "SummerBridge", attaches the chrome and page clients, loads the URL from the arguments and
 * registers on EventBus. The chrome client drives the progress bar and title and keeps
 * file-chooser callbacks, which onActivityResult later completes. The page client sends app URL
 * schemes to other apps and passes ordinary URLs to SummerBridge.statistics before normal loading.
 * Back presses step through the page history, may ask for confirmation first, and end any voice
 * call; onDestroy tears down the WebView and the EventBus registration.
 */
package cn.galtalor.summer.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.common.event.ReceiveGameVoiceCall;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ToastUtils;

import de.greenrobot.event.EventBus;

public class CommonWebFragment extends BaseLoadFragment {
    /**
     * Set by the host through setWebActivity. Title and share-icon updates are skipped while it is
     * null, but getSTPageName uses it without a check.
     */
    private CommonWebActivity mCommonWebActivity;
    /**
     * The two request codes tell apart the multi-URI chooser (onShowFileChooser) and the
     * single-URI openFileChooser forms in onActivityResult.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    private static final int FILECHOOSER_RESULTCODE = 2;
    private static final String TAG = CommonWebActivity.class.getSimpleName();
    @BindView(R.id.web_view_me)
    WebView mWebView;
    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;
    @BindView(R.id.container)
    ViewGroup adContainer;
    private SummerBridge mSummerBridge;
    /**
     * Pending single-URI upload callback from the openFileChooser forms. It is cleared once a
     * result is delivered.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser. At most one is kept, and a new request first
     * answers the old one with null.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Set by setShareInfo and read by share() to build the ShareInfo.
     */
    public String mShareImage;
    public String mShareTitle;
    public String mShareDesc;
    public String mShareUrl;

    private ShareManager mShareManager;
    private String mUrl;

    public static CommonWebFragment newInstance() {
        return new CommonWebFragment();
    }


    public ViewGroup getAdContainer() {
        return adContainer;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_common_web;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        initWebSettings();
        mUrl = getArguments().getString(CommonWebActivity.KEY_URL);
        mWebView.loadUrl(mUrl);
        EventBus.getDefault().register(this);

    }

    public void setWebActivity(CommonWebActivity commonWebActivity) {
        this.mCommonWebActivity = commonWebActivity;
    }


    /**
     * Stores the page's share data, then shows the share icon only when the title is non-empty,
     * for example "" hides it. The toolbar change is posted with runOnUiThread so that callers on
     * other threads can use this method.
     */
    public void setShareInfo(String shareImage, String shareTitle, String shareDesc, String shareUrl) {
        this.mShareImage = shareImage;
        this.mShareTitle = shareTitle;
        this.mShareDesc = shareDesc;
        this.mShareUrl = shareUrl;
        if (mCommonWebActivity != null) {
            mCommonWebActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    mCommonWebActivity.showShareIcon(!TextUtils.isEmpty(mShareTitle));
                }
            });
        }
    }

    /**
     * Logs JavaScript console output, updates the progress bar and toolbar title, and starts the
     * system file picker for page uploads.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            SLog.d("js console-->", " [" + consoleMessage.lineNumber() + "] " + consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Progress 40 shows the bar at 40. Progress 100 sets the bar full and then hides it
            // until the next load reports progress again.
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

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mCommonWebActivity != null) {
                mCommonWebActivity.setTitle(title);
            }
        }




        // The openFileChooser forms have no @Override. They share mUploadMessage and
        // FILECHOOSER_RESULTCODE, ignore acceptType and capture, and always offer image content
        // only.
        protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);

            i.setType("image/*");

            startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    FILECHOOSER_RESULTCODE);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {


            // Answers a still-pending request with null so that its page is not left waiting
            // before the callback is replaced.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }


            uploadMessage = filePathCallback;

            // Returning true commits to calling filePathCallback later, which onActivityResult
            // does. When no picker app exists, the callback is dropped and false is returned, so
            // the WebView treats the request as not handled.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE);
            } catch (ActivityNotFoundException e) {
                uploadMessage = null;
                return false;
            }
            return true;
        }


        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);

            i.setType("image/*");

            startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    FILECHOOSER_RESULTCODE);

        }


        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {

            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);

            i.setType("image/*");

            startActivityForResult(Intent.createChooser(i, "File Chooser"),
                    FILECHOOSER_RESULTCODE);

        }


    };

    /**
     * Runs the same path as the hardware back key, including the exit confirmation.
     */
    public void backward() {
        onBackPressed();

    }

    /**
     * Returns false only when the WebView has already been destroyed. In every other case back is
     * consumed, either by the dialog, by going back in history, or by finishing the activity.
     */
    public boolean onBackPressed() {
        if (mWebView == null) {
            return false;
        }
        boolean result = true;
        // Pages whose current URL contains exit_prompt=1 get a confirm dialog; only "确定" proceeds
        // with doRealBack, and cancelling leaves the page as it is.
        if (needConfirmExit()) {
            ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(null, "确认退出游戏吗？", "取消", "确定");
            confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    doRealBack();
                }

                @Override
                public void cancel() {

                }

            });
            confirmDialogFragment.show(getFragmentManager(), "back_confirm");
            return true;
        }
        doRealBack();
        return result;
    }

    /**
     * Goes back one history entry if there is one, and otherwise finishes the hosting activity.
     * The voice call is ended in both cases.
     */
    private void doRealBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            getActivity().finish();
        }

        endGameVoiceCall();
    }


    /**
     * Creates the ShareManager on first use and reuses it afterwards. It shares whatever
     * setShareInfo last stored, and those fields may still be null.
     */
    public void share() {
        if (mShareManager == null) {
            mShareManager = new ShareManager(CommonWebFragment.this);
        }
        mShareManager.share(new ShareInfo(mShareImage, mShareTitle, mShareDesc, mShareUrl));
    }

    /**
     * The bridge must be added before loadUrl in initView so that the first page can already see
     * it.
     */
    private void initWebSettings() {
        WebViewUtils.initWebSettings(mWebView);
        mSummerBridge = new SummerBridge(this);
        mWebView.addJavascriptInterface(mSummerBridge, "SummerBridge");
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(new CommonWebClient());
    }

    class CommonWebClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true keeps the URL out of the WebView. Null or empty URLs fall through to
            // the default behaviour.
            if (request == null) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            String webUrl = request.getUrl().toString();
            SLog.d(TAG, "============>>> load url is " + webUrl);
            if (TextUtils.isEmpty(webUrl)) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            // video intent
            if (webUrl.startsWith("bilibili://video/")) {
                return true;
            }

            // Payment and dial schemes are handed to an external app with ACTION_VIEW or
            // ACTION_DIAL. If no app can handle them, the failure is logged or toasted, and they
            // are never loaded in the WebView.
            if (webUrl.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(webUrl);
                intent.setData(uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    SLog.d(TAG, "no activity for " + webUrl);
                }
                return true;
            }
            if (webUrl.startsWith("alipays:") || webUrl.startsWith("alipay")) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(webUrl)));
                } catch (Exception e) {
                    //这里是跳转到未安装支付宝的处理
                    ToastUtils.show("未检测到支付宝客户端，请安装后重试。");
                }
                return true;
            }

            if (webUrl.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(webUrl));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    SLog.d(TAG, "no dialer for " + webUrl);
                }
                return true;

            }

            // Only ordinary URLs reach this point. They are reported through the bridge's
            // statistics and then loaded normally.
            SummerBridge.statistics(webUrl);

            return super.shouldOverrideUrlLoading(view, request);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            SLog.d(TAG, "======>>  onPageStarted is " + url);

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            SLog.d(TAG, "======>>  onPageFinished is " + url);
            if (mCommonWebActivity != null) {
                mCommonWebActivity.setTitle(view.getTitle());
            }
            // Switches image loading back on once the page has finished, if the settings had it
            // turned off.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling rejects the page on any certificate error rather than continuing the
            // load.
            handler.cancel();
            SLog.d(TAG, "onReceivedSslError >>  webUrl is " + view.getUrl());
        }
    }

    /**
     * Compares the current URL, not the one first loaded, so the prompt follows in-page
     * navigation.
     */
    private boolean needConfirmExit() {
        if (mWebView != null && !TextUtils.isEmpty(mWebView.getUrl()) && mWebView.getUrl().contains("exit_prompt=1")) {
            return true;
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseResult returns null when the picker was cancelled. The callback is always answered
        // and cleared so that the next chooser can start.
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage != null) {
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                uploadMessage.onReceiveValue(results);
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage != null) {
                // Delivers null when the picker was cancelled or returned no Intent, and otherwise
                // delivers the picked content Uri.
                Uri result = (intent == null || resultCode != android.app.Activity.RESULT_OK) ? null : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }


    @Override
    public void onDestroy() {
        // The WebView is set to null after destroy, so that onBackPressed and needConfirmExit
        // treat the page as gone. Unregistering pairs with the register call in initView.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void endGameVoiceCall() {
        if (mSummerBridge != null) {
            mSummerBridge.endGameVoiceCallIfNeeded();
        }
    }

    /**
     * The activity's page name wins over the URL type. With a parent name "P", page name "Login"
     * gives "P.Login", a URL containing url_type=0 gives "P.gameDetails", url_type=1 gives
     * "P.gameList", and anything else gives "P".
     */
    @Override
    public String getSTPageName() {
        String parentStName = super.getSTPageName();
        if (!TextUtils.isEmpty(mCommonWebActivity.getPageName())) {
            return parentStName+"."+mCommonWebActivity.getPageName();
        }
        if (!TextUtils.isEmpty(mUrl)) {
            if(mUrl.contains("url_type=0")) {
                return parentStName+".gameDetails";
            }
            if(mUrl.contains("url_type=1")) {
                return parentStName+".gameList";
            }
        }

        return parentStName;
    }

    @Override
    public String getActionType() {
        // Both URL types count as "play_game"; any other page has no action type.
        if (!TextUtils.isEmpty(mUrl) && (mUrl.contains("url_type=0") || mUrl.contains("url_type=1"))) {
            return "play_game";
        }
        return null;

    }


    /**
     * Under the EventBus onEventMainThread naming, this receives ReceiveGameVoiceCall on the main
     * thread and passes its ext to the bridge to answer the call.
     */
    public void onEventMainThread(ReceiveGameVoiceCall event) {
        mSummerBridge.answerCall(event.ext);
    }
}
