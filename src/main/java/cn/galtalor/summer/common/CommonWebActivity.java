/*
 * Opens a web page in a full-screen activity and hosts it in a CommonWebFragment. The static
 * starters put the URL and, when given, a title or page name into the launching Intent.
 * initActivity reads them back, sets up the toolbar, and passes the URL to the fragment through
 * its arguments. Toolbar changes that come from the page, such as the title and the share icon, go
 * through setTitle and showShareIcon. The back key and the destroy step are passed to the fragment
 * first.
 */
package cn.galtalor.summer.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.util.ActivityUtils;

public class CommonWebActivity extends BaseNoInjectActvity {

    private CommonWebFragment mFragment;
    public static final String KEY_URL = "url";
    public static final String KEY_PAGE_NAME = "page_name";

    public static final String KEY_TITLE = "title";
    private String url;
    private String stPageName;
    private String title;
    /**
     * Set by initToolbar. initActivity, setTitle and showShareIcon all use it, so it must be
     * assigned before any of them runs.
     */
    ToolbarHelper mToolbarHelper;


    /**
     * The page name picks the toolbar mode in initActivity and is what getPageName returns. No
     * NEW_TASK flag is set here, so the context must be an Activity.
     */
    public static void startSpecial(Context context, String url, String pageName) {
        Intent intent = new Intent();
        intent.setClass(context, CommonWebActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_PAGE_NAME, pageName);
        context.startActivity(intent);
    }



    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this overload start the page from a context that is not an
     * Activity.
     */
    public static void startSelf(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, CommonWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    public static void startSelf(Context context, String title, String url) {
        Intent intent = new Intent();
        intent.setClass(context, CommonWebActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }


    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mFragment = CommonWebFragment.newInstance();
        mFragment.setWebActivity(this);
        url = getIntent().getStringExtra(KEY_URL);
        title = getIntent().getStringExtra(KEY_TITLE);
        stPageName = getIntent().getStringExtra(KEY_PAGE_NAME);
        // With page name "Login", the title is fixed and an extra menu item is added; the page
        // title from the Intent is ignored. Any other page name, or none, uses the Intent title,
        // which may be null.
        if (TextUtils.equals(stPageName,"Login")){
            mToolbarHelper.setTitle("用户使用协议");
            mToolbarHelper.setMenuTitle("同意", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty RESULT_OK Intent tells a caller that started this page for a result
                    // that the user accepted.
                    setResult(RESULT_OK,new Intent());
                    CommonWebActivity.this.finish();
                }
            });
        }else{
            mToolbarHelper.setTitle(title);
        }

        // The fragment reads KEY_URL from its arguments in initView, so the arguments must be set
        // before it is added to the container.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        mFragment.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    public  String getPageName(){
        return stPageName;
    }

    public void setTitle(String info){
        mToolbarHelper.setTitle(info);
    }

    /**
     * The icon's click goes to mFragment.share(), which uses the fields filled in by the
     * fragment's setShareInfo. Passing -1 with a null listener is the hidden state.
     */
    public void showShareIcon(boolean show) {
        if (show) {
            mToolbarHelper.setRightIv(R.drawable.icon_share, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mFragment.share();
                }
            });

        } else {
            mToolbarHelper.setRightIv(-1, null);

        }
    }

    @Override
    public void onBackPressed() {
        // The fragment returns true whenever its WebView is still alive, because it has then gone
        // back in history, finished the activity, or shown an exit dialog. The default back
        // handling runs only once the WebView has been destroyed.
        if (mFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        // Ends any game voice call still held by the page's bridge, before the activity is torn
        // down.
        mFragment.endGameVoiceCall();
        super.onDestroy();

    }
}
