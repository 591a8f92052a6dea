/*
 * Hosts VisitorsHistoryFragment in a layout without a toolbar. startSelf opens it with no extras,
 * and initActivity passes any intent extras to the fragment as its arguments. refreshVIPInfo
 * forwards to the fragment and needs initActivity to have run first.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class VisitorsHistoryActivity extends BaseNoInjectActvity {

    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, VisitorsHistoryActivity.class));
    }

    VisitorsHistoryFragment mFragment;
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mFragment = VisitorsHistoryFragment.newInstance();
        // Passes the intent's extras, which may be null, straight through as the fragment's
        // arguments.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    public void refreshVIPInfo(){
        // Fails if called before initActivity has created the fragment.
        mFragment.refreshVipInfo();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout_none_toolbar;
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {

    }
}
