/*
 * Puts one SelectInterestSuperGroupFragment into the fragment_container_layout of the shared
 * activity_layout and sets the toolbar title for picking a group tag.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class SelectInterestGroupActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // This needs initToolbar to have stored the helper first; if initActivity ran earlier,
        // mToolbarHelper would still be null here.
        mToolbarHelper.setTitle("选择小组标签");
        mFragment = SelectInterestSuperGroupFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    SelectInterestSuperGroupFragment mFragment;

}
