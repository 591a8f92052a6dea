/*
 * Hosts the sign-up form for one nearby activity. startSelf stores the activity id as the "id"
 * extra. initActivity sets the title and attaches a RegisterNearbyActFragment whose arguments are
 * those same extras, from which the fragment reads "id" back.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

/**
 * 报名Activity
 */
public class RegisterNearbyActActivity extends BaseNoInjectActvity {
    ToolbarHelper mToolbarHelper;

    private RegisterNearbyActFragment fragment;

    public static void startSelf(Context context, String id) {
        Intent intent = new Intent(context, RegisterNearbyActActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper=mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
       mToolbarHelper.setTitle("报名");

        fragment = RegisterNearbyActFragment.newInstance();
        // The "id" key must match the one RegisterNearbyActFragment.initView reads, or the request
        // goes out without an activity id.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout,fragment);
    }
}
