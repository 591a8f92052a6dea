/*
 * Full-screen host for MainDiscoveryFragment. It hides the toolbar, passes the launching intent's
 * extras on as the fragment's arguments, and adds the fragment to the container layout. One
 * launcher adds a DiscoveryMenu under "data"; the other adds no extras.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.model.DiscoveryMenu;
import cn.galtalor.summer.util.ActivityUtils;

public class DiscoveryActivity extends BaseNoInjectActvity {

    private MainDiscoveryFragment mFragment;

    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context, DiscoveryMenu menu) {
        Intent intent = new Intent();
        intent.setClass(context, DiscoveryActivity.class);
        intent.putExtra("data", menu);
        context.startActivity(intent);
    }

    public static void startSelf(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DiscoveryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // Kept because initActivity hides the toolbar, so this must run before initActivity.
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mFragment = MainDiscoveryFragment.newInstance();
        mToolbarHelper.hide();
        // When started without a menu, getExtras returns null and the fragment gets no arguments.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
