/*
 * Hosts FollowSchoolsFragment in the shared container layout under a toolbar titled for followed
 * schools, with the menu title hidden. initActivity uses the helper stored by initToolbar, so the
 * base class must call initToolbar first.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class FollowSchoolsActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("我关注的学校");
        mToolbarHelper.hideMenuTitle();
        mFragment = FollowSchoolsFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    FollowSchoolsFragment mFragment;
}
