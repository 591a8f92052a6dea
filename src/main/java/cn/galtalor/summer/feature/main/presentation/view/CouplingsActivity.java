/*
 * Screen for the weekend CP feature. startSelf launches it with a plain intent. initActivity makes
 * the status bar transparent with dark icons, sets the title, adds CouplingsFragment to the
 * container and submits a page-view log. Like AnswerMeActivity, it relies on initToolbar having
 * stored the helper first.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

public class CouplingsActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, CouplingsActivity.class);
        // No new-task flag is added, so callers are expected to pass an Activity context, as
        // Android requires that flag when starting from other contexts.
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Dark status-bar icons keep them readable over the transparent bar, which shows the
        // content behind it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        mToolbarHelper.setTitle("周末CP");
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout,CouplingsFragment.newInstance());

        ThrdStatisticsAPI.submitLog("pv_weekend_cp");
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_couplings_layout;
    }


}
