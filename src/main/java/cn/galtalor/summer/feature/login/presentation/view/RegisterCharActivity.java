/*
 * Activity on BaseActvity that keeps the ToolbarHelper passed to initToolbar and shows
 * R.layout.activity_layout as its content. initActivity adds nothing, so no fragment is placed
 * here.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;

public class RegisterCharActivity extends BaseActvity {

    private ToolbarHelper mToolbarHelper;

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
    }

}
