/*
 * Hosts a MainFriendFragment in the shared activity_layout container with the toolbar hidden. It
 * opens the fragment on the tab index that startSelf puts in the intent.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.view.MainFriendFragment;
import cn.galtalor.summer.util.ActivityUtils;

public class FriendsActivity extends BaseNoInjectActvity {
    public static final String TAB_INDEX_KEY = "tab_index";
    /**
     * Saved in initToolbar so that initActivity can hide it, so initToolbar has to run before
     * initActivity.
     */
    ToolbarHelper mToolbarHelper;

    private MainFriendFragment mFragment;

    public static void startSelf(Context context, int tabIndex) {
        Intent intent = new Intent(context, FriendsActivity.class);
        intent.putExtra(TAB_INDEX_KEY, tabIndex);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        this.mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.hide();
        mFragment = MainFriendFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
        // The tab is set after the fragment is added; a missing extra falls back to tab 0.
        mFragment.setInitTab(getIntent().getIntExtra(TAB_INDEX_KEY, 0));
    }
}
