/*
 * Hosts the coin record fragment in the shared single-container layout under a fixed title, with
 * the toolbar menu entry hidden. The launching intent's extras are passed through as the
 * fragment's arguments. As in the coin activity, initActivity relies on the helper that
 * initToolbar saved.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class MySummerCoinsRecordActivity extends BaseNoInjectActvity {
    public static void startSelf(Context context) {
        Intent intent = new Intent(context, MySummerCoinsRecordActivity.class);
        context.startActivity(intent);
    }
    ToolbarHelper mToolbarHelper;
    MySummerCoinsRecordFragment fragment;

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
        mToolbarHelper.setTitle("我的明细");
        mToolbarHelper.hideMenuTitle();
        fragment = MySummerCoinsRecordFragment.newInstance();
        // The extras are null when the activity is started through startSelf, which adds none.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }
}
