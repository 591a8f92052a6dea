/*
 * Hosts MainInterestGroupFragment as a full-screen page with a transparent status bar and dark
 * status icons, with the toolbar hidden. startSelf stores the initial tab index under "init_tab",
 * and initActivity passes every intent extra on as the fragment's arguments, so the fragment can
 * read that index.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

public class MainInterestGroupActivity extends BaseNoInjectActvity {

    private MainInterestGroupFragment mFragment;
    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context, int initPage) {
        final Intent intent = new Intent(context, MainInterestGroupActivity.class);
        intent.putExtra("init_tab", initPage);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        // Kept for initActivity, which hides it, so it must be set before initActivity runs.
        this.mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        mToolbarHelper.hide();
        mFragment = MainInterestGroupFragment.newInstance();
        // The extras go through unchanged, so "init_tab" reaches the fragment under the same key.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
