/*
 * Hosts the AR map screen: it makes the status bar transparent with light icons, hides the
 * toolbar, and places either a welcome fragment or the main AR fragment in one container. The
 * choice depends on a stored count, and gotoMainPage later swaps the welcome fragment for the main
 * one. Both fragments receive the launching intent's extras, and each choice logs its own
 * page-view event.
 */
package cn.galtalor.summer.feature.armap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

public class ARMapMainActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, ARMapMainActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // Kept for initActivity, which hides the toolbar, so this has to run before initActivity.
        this.mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
        mToolbarHelper.hide();

        // Below 3 the welcome fragment is shown; e.g. a count of 2 shows the welcome, while 3 or
        // more goes straight to the main AR view.
        if (SummerKeeper.getARMapSharedCount() < 3) {
            ARMapWelcomeFragment baseLoadFragment = ARMapWelcomeFragment.newInstance();
            baseLoadFragment.setArguments(getIntent().getExtras());
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout,  baseLoadFragment);
            ThrdStatisticsAPI.submitLog("pv_ar_map_home");
        }else {
            ARMapMainFragment baseLoadFragment = ARMapMainFragment.newInstance();
            baseLoadFragment.setArguments(getIntent().getExtras());
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout,  baseLoadFragment);
            ThrdStatisticsAPI.submitLog("pv_ar_map_use");
        }
    }

    /**
     * Uses replace rather than add so the welcome fragment already in the container is removed,
     * and logs the same page-view event as opening the main view directly.
     */
    public void gotoMainPage() {
        ARMapMainFragment baseLoadFragment = ARMapMainFragment.newInstance();
        baseLoadFragment.setArguments(getIntent().getExtras());
        ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout,  baseLoadFragment);
        ThrdStatisticsAPI.submitLog("pv_ar_map_use");
    }
}
