/*
 * Hosts a GroupChatLightningFragment under a toolbar with a fixed title. The toolbar's plus icon
 * opens the create-group screen with request code 0 and passes that fragment, so the result is
 * delivered to it.
 */
package cn.galtalor.summer.feature.groupchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class GroupChatLightningActivity extends BaseNoInjectActvity {
    ToolbarHelper mToolbarHelper;
    private GroupChatLightningFragment mFragment;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, GroupChatLightningActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // initActivity reads this field, so initToolbar has to run before initActivity.
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("闪聊");
        mToolbarHelper.setRightIv(R.drawable.plus_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads mFragment when the icon is clicked, not when the listener is
                // created, so it sees the fragment assigned just below.
                CreateGroupChatMainActivity.startCreate(mFragment, 0);
            }
        });
        mFragment = GroupChatLightningFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout , mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
