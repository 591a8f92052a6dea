/*
 * Opens the level explanation screen at a chosen tab. startSelf puts the tab index into the intent
 * extras. initActivity sets the toolbar title and hands the whole extras bundle to
 * LevelIntroducationFragment as its arguments, where the TAB_INDEX key picks the pager's starting
 * page.
 */
package cn.galtalor.summer.feature.level;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class LevelIntroductionActivity extends BaseNoInjectActvity {
    public static final String TAB_INDEX = "tab_index";
    /**
     * These values match the fragment's page order: 0 is level_url, 1 is growth_url and 2 is
     * score_url.
     */
    public static final int TAB_LEVEL = 0;
    public static final int TAB_GROWTH = 1;
    public static final int TAB_SCORE = 2;
    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context, int tabIndex) {
        Intent intent = new Intent(context, LevelIntroductionActivity.class);
        intent.putExtra(TAB_INDEX, tabIndex);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbar) {
        // initActivity uses this stored helper, so it relies on initToolbar having run first.
        this.mToolbarHelper = toolbar;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        this.mToolbarHelper.setTitle("等级说明");
        LevelIntroducationFragment fragment = LevelIntroducationFragment.newInstance();
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, fragment);
    }
}
