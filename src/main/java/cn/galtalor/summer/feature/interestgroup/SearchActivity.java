/*
 * Hosts the search entry screen. The static starter puts a scope string in the intent, the
 * activity titles its toolbar from that scope, and it forwards all intent extras to SearchFragment
 * as its arguments. The activity stays registered on the default EventBus from creation to
 * destruction, so a CloseSearchPagesEvent finishes it on the main thread. Touches outside the
 * focused field hide the keyboard.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.karaoke.event.CloseSearchPagesEvent;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.KeyboardUtils;

import de.greenrobot.event.EventBus;

public class SearchActivity extends BaseNoInjectActvity {
    /**
     * Intent extra key for the scope; SearchFragment and SearchResultActivity read the same key.
     */
    public static final String extra_scope = "scope";
    ToolbarHelper mToolbarHelper;
    SearchFragment mFragment;

    public static void startSearch(Context context, String scope) {
        Intent intent = new Intent();
        intent.setClass(context, SearchActivity.class);
        intent.putExtra(extra_scope, scope);
        context.startActivity(intent);

        // Only the user-search scope logs a page view, and the log is sent after the launch
        // request.
        if("summer_user".equals(scope)){
            ThrdStatisticsAPI.submitLog("pv_search_user");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        // Stored for initActivity, which reads it and so needs this to have run first.
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        String scope = getIntent().getStringExtra(extra_scope);
        if ("subscribe".equals(scope)) {
            mToolbarHelper.setTitle("搜索订阅号");
        }
        else if("group".equals(scope)){
            mToolbarHelper.setTitle("搜索群组");
        }
        else if("small_karaoke_song".equals(scope)){
            mToolbarHelper.setTitle("搜索歌曲/歌手");
        }
        else if("summer_user".equals(scope)){
            mToolbarHelper.setTitle("搜索用户");
        }
        else {
            mToolbarHelper.setTitle("搜索兴趣小组");
        }
        mFragment = SearchFragment.newInstance();
        // Passing the whole extras bundle is how the scope reaches the fragment.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CloseSearchPagesEvent event) {
        finish();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Checked on touch-down only; the event is passed on afterwards in every case, so
            // hiding the keyboard never consumes the touch.
            if (KeyboardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyboardUtils.hideSoftInput(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
