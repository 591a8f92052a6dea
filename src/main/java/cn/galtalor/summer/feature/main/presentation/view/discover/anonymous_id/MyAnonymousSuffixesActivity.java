/*
 * Opens the list of the user's own anonymous suffixes, passing an isCanSelect flag through the
 * intent into MyAnonymousSuffixesFragment in the shared container layout. With true, tapping a
 * suffix applies it; ManageMyAnonymousIDActivity starts this screen with false for browsing only.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class MyAnonymousSuffixesActivity extends BaseNoInjectActvity {

    public static void startSelf(Context context, boolean isCanSelect) {
        Intent intent = new Intent(context, MyAnonymousSuffixesActivity.class);
        intent.putExtra("isCanSelect", isCanSelect);
        context.startActivity(intent);
    }


    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setTitle(getString(R.string.my_anon_suffixes));
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // A missing extra falls back to false, so the list opens view-only.
        boolean isCanSelect = getIntent().getBooleanExtra("isCanSelect", false);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout,
                MyAnonymousSuffixesFragment.newInstance(isCanSelect));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

}
