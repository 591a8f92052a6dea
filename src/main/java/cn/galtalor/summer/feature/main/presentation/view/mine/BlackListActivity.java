/*
 * Shows the black list by placing BlackListFragment in the shared activity_layout container under
 * a toolbar titled 黑名单. startSelf is the entry point.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class BlackListActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, BlackListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    /**
     * Uses the mToolbarHelper stored by initToolbar, so that call has to come first. The fragment
     * instance is not kept.
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("黑名单");
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, BlackListFragment.newInstance());
    }

}
