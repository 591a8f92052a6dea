/*
 * Hosts the shake screen. startSelf opens it with an explicit intent. On creation it titles the
 * toolbar, zeroes the toolbar's elevation, places a fresh ShakeFragment in the fragment container
 * and records a page-view event.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

public class ShakeActivity extends BaseNoInjectActvity {


    private ShakeFragment mFragment;
    ToolbarHelper mToolbarHelper;
    public static void startSelf(Context context){
        Intent intent = new Intent();
        intent.setClass(context,ShakeActivity.class);
        context.startActivity(intent);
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
        // Uses the helper saved in initToolbar, so that callback must have run before this one.
        mFragment = ShakeFragment.newInstance();
        mToolbarHelper.setTitle("摇一摇");
        mToolbarHelper.getToolbar().setElevation(0);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);

        ThrdStatisticsAPI.submitLog("pv_shake_fate");
    }
}
