/*
 * Hosts the group list screen: startSelf launches it and logs a page view, and initActivity titles
 * the toolbar, adds a plus button and places a GroupChatGroupFragment in the container.
 */
package cn.galtalor.summer.feature.groupchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

public class GroupChatMainActivity extends BaseNoInjectActvity {

    private GroupChatGroupFragment mFragment;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, GroupChatMainActivity.class);
        context.startActivity(intent);
        ThrdStatisticsAPI.submitLog("pv_groupchat_list");
    }

    ToolbarHelper mToolbarHelper;

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }


    @Override
    protected void initActivity(Bundle savedInstanceState) {

        mToolbarHelper.setTitle("群组");
        mToolbarHelper.setRightIv(R.drawable.plus_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mFragment is assigned below the listener, but it is set before any click can
                // arrive, and it is passed with type 1 as the target of the creation screen.
                CreateGroupChatMainActivity.startCreate(mFragment, 1);
            }
        });
        mFragment = GroupChatGroupFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }


}
