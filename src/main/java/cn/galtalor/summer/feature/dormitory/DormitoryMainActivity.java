/*
 * Hosts DormitoryMainFragment full-screen under a transparent status bar with a hidden toolbar.
 * Any extras in the launching intent are passed on as the fragment's arguments, and a page-view
 * log is sent when the activity is set up.
 */
package cn.galtalor.summer.feature.dormitory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

public class DormitoryMainActivity extends BaseNoInjectActvity {

    /**
     * Stored by initToolbar and read in initActivity, so initToolbar has to run first.
     */
    ToolbarHelper mToolbarHelper;

    private DormitoryMainFragment fragment;

    /**
     * Starts the activity with no extras, so the fragment receives null arguments when it is
     * launched this way.
     */
    public static void startSelf(Context activity) {
        Intent intent = new Intent(activity, DormitoryMainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Transparent status bar with dark icons, so the content draws behind a light status bar.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        mToolbarHelper.hide();
        fragment = DormitoryMainFragment.newInstance();
        // The fragment receives the intent's extras bundle as its arguments.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
        // Page-view event recorded once each time the activity is set up.
        ThrdStatisticsAPI.submitLog("pv_dorm_checkin");
    }
}
