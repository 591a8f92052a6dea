/*
 * Hosts the chat-history roaming setting screen. startSelf launches it with no extras, and
 * initActivity sets the title through the helper captured in initToolbar, then adds a new
 * OthersSettingSubRoamFragment to the shared container.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class OthersSettingSubRoamActivity extends BaseNoInjectActvity {
    OthersSettingSubRoamFragment mFragment;
    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, OthersSettingSubRoamActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("聊天记录漫游");

        mFragment = OthersSettingSubRoamFragment.newInstance();
        // startSelf adds no extras, so getExtras() can be null and the fragment may get null
        // arguments; OthersSettingSubRoamFragment never reads its arguments.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
