/*
 * Search screen that sets its toolbar title from the scope extra and hosts a SearchFragmentV2,
 * handing the launch extras on to it.
 */
package cn.galtalor.summer.feature.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class SearchActivityV2 extends BaseNoInjectActvity {
    public static final String extra_scope = "scope";
    /**
     * Puts scope in the only extra; "question" selects the first title in initActivity, and any
     * other value, including null, selects the second.
     */
    public static void startSearch(Context context, String scope) {
        Intent intent = new Intent();
        intent.setClass(context, SearchActivityV2.class);
        intent.putExtra(extra_scope, scope);
        context.startActivity(intent);
    }
    SearchFragmentV2 mFragment;
    ToolbarHelper mToolbarHelper;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // Kept because initActivity sets the title through it, which needs this method to have run
        // first.
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        String scope = getIntent().getStringExtra(extra_scope);
        if("question".equals(scope)) {
            mToolbarHelper.setTitle("搜索黑板墙");
        } else {
            mToolbarHelper.setTitle("搜索兔子洞");
        }
        mFragment = SearchFragmentV2.newInstance();
        // The fragment gets the same extras bundle, so scope is also present in its arguments.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(
                getSupportFragmentManager(),R.id.fragment_container_layout,
                mFragment
        );
    }
}
