/*
 * Hosts WallQuestionScoreFragment in the shared container layout, gives the toolbar a fixed title
 * and submits a page-view log entry. The base class passes the ToolbarHelper into initToolbar,
 * which stores it so that initActivity can set the title.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.view.WallQuestionScoreFragment;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

public class WallQuestionScoreActivity extends BaseNoInjectActvity {


    private WallQuestionScoreFragment mFragment;

    public static void startSelf(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WallQuestionScoreActivity.class);
        context.startActivity(intent);
    }

    /**
     * Null until initToolbar stores it; initActivity dereferences it, so it needs initToolbar to
     * have run first.
     */
    ToolbarHelper mToolbarHelper;
    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }


    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mFragment = WallQuestionScoreFragment.newInstance();
        mToolbarHelper.setTitle("颜值测评");
        // Submitted on every initActivity call, so the page view is logged each time the activity
        // is initialised.
        ThrdStatisticsAPI.submitLog("pv_face_score");
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

}
