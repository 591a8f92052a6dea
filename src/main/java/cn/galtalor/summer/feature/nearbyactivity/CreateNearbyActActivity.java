/*
 * Hosts the create-activity screen. startCreate launches it with the edit flag set to false.
 * initActivity titles the toolbar and adds a CreateNearbyActFragment to the container, passing the
 * launching intent's extras to it as its arguments.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class CreateNearbyActActivity extends BaseNoInjectActvity {


    public static final String EDIT_KEY = "edit";
    public static final String DATA_KEY = "data";

    public static void startCreate(Context context) {
        Intent intent = new Intent(context, CreateNearbyActActivity.class);
        // startCreate always sends false for EDIT_KEY, so the fragment's arguments carry that
        // value.
        intent.putExtra(EDIT_KEY, false);
        context.startActivity(intent);
    }

    ToolbarHelper mToolbarHelper;

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // Stored for initActivity, which reads it to set the title, so initToolbar must have run
        // before initActivity.
        this.mToolbarHelper = toolbarHelper;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }


    private CreateNearbyActFragment fragment;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("发起活动");
        fragment = CreateNearbyActFragment.newInstance();
        fragment.setArguments(getIntent().getExtras()); // 设置参数
        ActivityUtils.addFragmentToActivity(this
                .getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }
}
