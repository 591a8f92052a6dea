/*
 * Screen that hosts a MainMatchingHistoryFragment. startSelf puts the requested tab index into the
 * intent. initActivity hides the toolbar, adds the fragment to the container and passes that index
 * on, falling back to TAB_VOICE when the extra is absent.
 */
package cn.galtalor.summer.feature.randomvoicecall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class MatchingHistoryActivity extends BaseNoInjectActvity {
    public static final String TAB_INDEX_KEY = "tab_index";
    private MainMatchingHistoryFragment mFragment;

    ToolbarHelper mToolbarHelper;


    public static void startSelf(Context context, int tabIndex) {
        Intent intent = new Intent(context, MatchingHistoryActivity.class);
        intent.putExtra(TAB_INDEX_KEY, tabIndex);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // Stored so that initActivity can call hide on it.
        this.mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.hide();
        mFragment = MainMatchingHistoryFragment.newInstance();

        ActivityUtils.addFragmentToActivity(
                getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
        int tabIndex = MatchingHistoryActivity.this.getIntent().getIntExtra(TAB_INDEX_KEY, MainMatchingHistoryFragment.TAB_VOICE);
        // The tab is set after the fragment is added; setInitTab only updates a field that the
        // fragment reads in its initView.
        mFragment.setInitTab(tabIndex);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }


}
