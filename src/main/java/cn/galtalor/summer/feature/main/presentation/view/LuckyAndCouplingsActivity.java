/*
 * Opens a screen that hosts one LuckyAndCouplingsFragment with the toolbar hidden, and tells it
 * which tab to show first. Callers go through startSelf, which packs the tab index into the
 * intent; initActivity reads it back with a default of 0 and hands it to the fragment after adding
 * it.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class LuckyAndCouplingsActivity extends BaseNoInjectActvity {

    public static final String TAB_INDEX_KEY = "tab_index";
    ToolbarHelper mToolbarHelper;
    private LuckyAndCouplingsFragment mFragment;

    public static void startSelf(Context context, int tabIndex){
        Intent intent = new Intent(context, LuckyAndCouplingsActivity.class);
        intent.putExtra(TAB_INDEX_KEY, tabIndex);
        context.startActivity(intent);
    }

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
        // Assumes initToolbar has already stored the helper; if it has not, this call fails with a
        // NullPointerException.
        mToolbarHelper.hide();
        mFragment = LuckyAndCouplingsFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),R.id.fragment_container_layout,mFragment);
        mFragment.setInitTab(getIntent().getIntExtra(TAB_INDEX_KEY,0));
    }
}
