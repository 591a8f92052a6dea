/*
 * Hosts the report-reason screen. The two static starters put the target id, plus an isRoom flag
 * for rooms, into the launch Intent. initActivity then passes those extras unchanged as arguments
 * to a new OthersSettingReportFragment placed in the shared container layout. initActivity needs
 * initToolbar to have run first, since otherwise mToolbarHelper is null.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class OthersSettingReportActivity extends BaseNoInjectActvity {
    OthersSettingReportFragment mFragment;
    ToolbarHelper mToolbarHelper;
    public static void startSelf(Context context, String id) {
        Intent intent = new Intent(context, OthersSettingReportActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    /**
     * Same as startSelf but also sets isRoom to true; the fragment reads that flag with a false
     * default, so startSelf callers get the regular report path.
     */
    public static void startReportRoom(Context context, String id) {
        Intent intent = new Intent(context, OthersSettingReportActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isRoom", true);
        context.startActivity(intent);
    }
    @Override
    protected void initToolbar(ToolbarHelper helper) {
        mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("举报原因");

        mFragment = OthersSettingReportFragment.newInstance();
        // Passing the whole extras Bundle keeps the "id" and "isRoom" keys the fragment reads;
        // without setArguments the fragment's getArguments() would return null.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
