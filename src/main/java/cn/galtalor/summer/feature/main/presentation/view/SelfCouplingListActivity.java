/*
 * Opens a screen listing the current user's match partners. startSelf puts the coupling id into
 * the intent. initActivity sets up a transparent status bar with dark icons, titles the toolbar,
 * and adds a SelfCouplingListFragment whose arguments are the intent extras.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 我自己的匹配对象列表页面。
 */
public class SelfCouplingListActivity extends BaseNoInjectActvity {
    private SelfCouplingListFragment mFragment;
    ToolbarHelper mToolbarHelper;

    /**
     * The "coupling_id" key must match the one SelfCouplingListFragment reads from its arguments.
     */
    public static void startSelf(Context context,String coupling_id) {
        Intent intent = new Intent(context, SelfCouplingListActivity.class);
        intent.putExtra("coupling_id", coupling_id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_self_coupling_list_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The dark status bar font keeps the icons readable over the transparent bar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        mToolbarHelper.setTitle("匹配对象");
        mFragment = SelfCouplingListFragment.newInstance();
        // Passing the extras on lets the fragment read coupling_id in initView.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(this.getSupportFragmentManager(),
                R.id.fragment_container_layout, mFragment);
    }
}
