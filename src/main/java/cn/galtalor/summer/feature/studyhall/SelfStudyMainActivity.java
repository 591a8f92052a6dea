/*
 * Hosts SelfStudyMainFragment with the toolbar hidden, opens it on the tab index passed to
 * startSelf, and logs a page view each time it is initialized.
 */
package cn.galtalor.summer.feature.studyhall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

public class SelfStudyMainActivity extends BaseNoInjectActvity {
    public static final String TAB_INDEX_KEY = "tab_index";
    ToolbarHelper mToolbarHelper;
    private SelfStudyMainFragment mFragment;

    /**
     * tabIndex is meant to be TAB_ALL or TAB_MINE; SelfStudyMainFragment falls back to the first
     * tab for values past the last one.
     */
    public static void startSelf(Context context, int tabIndex){
        Intent intent = new Intent(context, SelfStudyMainActivity.class);
        intent.putExtra(TAB_INDEX_KEY, tabIndex);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.hide();
        mFragment = SelfStudyMainFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
        // A missing extra means TAB_ALL. The fragment reads initTab only when it builds its view
        // pager, so the value takes effect only if it is set before then.
        mFragment.setInitTab(getIntent().getIntExtra(TAB_INDEX_KEY, SelfStudyMainFragment.TAB_ALL));
        ThrdStatisticsAPI.submitLog("pv_study_hall_home");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
