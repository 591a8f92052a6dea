/*
 * Full-screen host for SearchUserOrGroupFragment with the toolbar hidden. startSelf puts the
 * requested tab index into the intent, and initActivity passes all intent extras on as the
 * fragment's arguments.
 */
package cn.galtalor.summer.feature.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class SearchUserOrGroupActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;
    private SearchUserOrGroupFragment mFragment;
    /**
     * The fragment reads this from its arguments; an index past the last tab falls back to the
     * user tab there.
     */
    public static final String TAB_INDEX_KEY = "tab_index";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    public static void startSelf(Context context, int tabIndex) {
        Intent intent = new Intent(context, SearchUserOrGroupActivity.class);
        intent.putExtra(TAB_INDEX_KEY, tabIndex);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // hide needs mToolbarHelper, which initToolbar must have set earlier.
        mToolbarHelper.hide();
        mFragment = SearchUserOrGroupFragment.newInstance();
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(this.getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

}
