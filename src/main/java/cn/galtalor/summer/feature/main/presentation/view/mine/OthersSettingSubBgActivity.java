/*
 * Hosts the chat-background chooser for one conversation partner. startSelf stores toUserId in the
 * launch Intent, and initActivity passes all extras as arguments to a new
 * OthersSettingSubBgFragment in the shared container. initActivity uses the toolbar helper saved
 * in initToolbar to set the title.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class OthersSettingSubBgActivity extends BaseNoInjectActvity {
    OthersSettingSubBgFragment mFragment;
    ToolbarHelper mToolbarHelper;
    public static void startSelf(Context context, String toUserId) {
        Intent intent = new Intent(context, OthersSettingSubBgActivity.class);
        intent.putExtra("toUserId", toUserId);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("设置当前聊天背景");

        mFragment = OthersSettingSubBgFragment.newInstance();
        // The fragment reads toUserId from these arguments and uses it as the key under which the
        // chosen background is saved.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
