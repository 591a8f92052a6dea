/*
 * Hosts the coin fragment in the shared single-container layout, titles the toolbar, adds a menu
 * entry that opens the record screen, and logs a page view each time the activity is initialised.
 * initActivity uses the toolbar helper that initToolbar stored in a field, so initToolbar must run
 * first.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

public class MySummerCoinsActivity extends BaseNoInjectActvity {
    public static void startSelf(Context context) {
        Intent intent = new Intent(context, MySummerCoinsActivity.class);
        context.startActivity(intent);
    }
    ToolbarHelper mToolbarHelper;
    MySummerCoinsFragment fragment;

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
        mToolbarHelper.setTitle("我的夏豆");
        mToolbarHelper.setMenuTitle("明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySummerCoinsRecordActivity.startSelf(MySummerCoinsActivity.this);
            }
        });
        mToolbarHelper.hideMenuTitleEdge();
        fragment = MySummerCoinsFragment.newInstance();
        // The launching intent's extras are passed on unchanged as the fragment's arguments; they
        // are null when the activity is opened through startSelf, which adds none.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);

        ThrdStatisticsAPI.submitLog("pv_my_summer_beans");
    }
}
