/*
 * Hosts one SearchFragmentV2 in a screen with a toolbar and passes the launching intent's extras,
 * including scope, on as the fragment's arguments. The toolbar title depends on the scope. The
 * activity closes itself when a RoamSchoolEvent arrives on EventBus, and touches outside the
 * focused input hide the soft keyboard.
 */
package cn.galtalor.summer.feature.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.search.event.RoamSchoolEvent;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.KeyboardUtils;

import de.greenrobot.event.EventBus;

public class SearchMainActivityV2 extends BaseNoInjectActvity {

    /**
     * Intent extra key. initActivity reads the literal "scope" directly, so the two must stay
     * equal.
     */
    public static final String extra_scope = "scope";//question, secret活动activity
    ToolbarHelper mToolbarHelper;
    BaseLoadFragment mFragment;

    public static void startSearch(Context context, String scope) {
        Intent intent = new Intent();
        intent.setClass(context, SearchMainActivityV2.class);
        intent.putExtra(extra_scope, scope);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // initActivity uses this helper, so initToolbar must run before initActivity.
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("搜索");

        if ("school".equals(getIntent().getStringExtra("scope"))) {
            mToolbarHelper.setTitle(getString(R.string.school_search));
        }
        mFragment = SearchFragmentV2.newInstance();
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(this.getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
        // Registered after the fragment is added and unregistered in onDestroy. Without the
        // unregister, EventBus would keep a reference to the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(RoamSchoolEvent event) {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击空白区域收起键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyboardUtils.hideSoftInput(v);
            }
        }
        // The event is passed on in every case, so hiding the keyboard never swallows the tap
        // itself.
        return super.dispatchTouchEvent(ev);
    }
}
