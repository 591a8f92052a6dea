/*
 * Hosts MainCampusFragment in fragment_container_layout with the toolbar hidden, and on start
 * posts a RefreshDiscoveryRedPointEvent built with 1 on the default EventBus. mToolbarHelper is
 * stored in initToolbar and used in initActivity, so initActivity throws if initToolbar has not
 * run first.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.common.event.RefreshDiscoveryRedPointEvent;
import cn.galtalor.summer.util.ActivityUtils;

import de.greenrobot.event.EventBus;

public class MainCampusActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;


    public static void startSelf(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainCampusActivity.class);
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
        // A new fragment instance is added on every initActivity call.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, MainCampusFragment.newInstance());
        mToolbarHelper.hide();
        RefreshDiscoveryRedPointEvent event = new RefreshDiscoveryRedPointEvent(1);
        EventBus.getDefault().post(event);
    }

}
