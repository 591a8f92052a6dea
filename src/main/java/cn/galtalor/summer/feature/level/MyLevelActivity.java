/*
 * Shows the user's level page. initActivity titles the toolbar and adds a menu entry that opens
 * LevelIntroductionActivity on the level tab. It then places a MyLevelFragment in the container
 * and logs a "pv_my_level" statistics event.
 */
package cn.galtalor.summer.feature.level;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.AppConfigCenter;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

public class MyLevelActivity extends BaseNoInjectActvity{

    private MyLevelFragment fragment;
    /**
     * Assigned by initToolbar and read in initActivity, which relies on that order.
     */
    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, MyLevelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbar) {
        this.mToolbarHelper = toolbar;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        this.mToolbarHelper.setTitle("    我的等级");
        this.mToolbarHelper.setMenuTitle("等级说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the launch when the config has no level introduction URLs, because
                // LevelIntroducationFragment reads their fields without checking for null.
                if (AppConfigCenter.getInstance().getLevelIntroducationUrls() == null) {
                    return;
                }
                LevelIntroductionActivity.startSelf(MyLevelActivity.this, LevelIntroductionActivity.TAB_LEVEL);
            }
        });
        this.mToolbarHelper.hideMenuTitleEdge();
        fragment = MyLevelFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, fragment);

        // Logged once per initActivity call, after the fragment is added.
        ThrdStatisticsAPI.submitLog("pv_my_level");
    }
}
