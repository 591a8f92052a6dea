/*
 * Shows the user's transcript in a TranscriptFragment and offers a toolbar share button that
 * shares the fragment as an image. initActivity sets up the toolbar, creates the fragment, wraps
 * it in a ShareManager, adds it to the container and records a page-view log.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ActivityUtils;

public class TranscriptActivity extends BaseNoInjectActvity {
    TranscriptFragment mFragment;
    ToolbarHelper mToolbarHelper;
    private ShareManager shareManager;

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("我的成绩单");
        // The listener reads shareManager only when tapped, by which time the assignment a few
        // lines below has run.
        mToolbarHelper.setRightIv(R.drawable.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareManager.shareAsImage("我的成绩单");
            }
        });
        mFragment = TranscriptFragment.newInstance();
        shareManager = new ShareManager(mFragment);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
        // Submitted once each time initActivity runs.
        ThrdStatisticsAPI.submitLog("pv_my_score");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
