/*
 * Opens a member list: startSelf packs a group id, type and anonymous flag into the intent, and
 * initActivity titles the toolbar by type and hands those extras to a GroupChatMembersFragment
 * placed in the container.
 */
package cn.galtalor.summer.feature.groupchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class GroupChatMembersActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;

    /**
     * The keys id, type and anonymous are the ones GroupChatMembersFragment reads from its
     * arguments, so renaming one here breaks that fragment.
     */
    public static void startSelf(Context context, int type, String id, boolean anonymous) {
        Intent intent = new Intent(context, GroupChatMembersActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("anonymous", anonymous);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        this.mToolbarHelper = toolbarHelper;
    }

    GroupChatMembersFragment mFragment;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Only type 3 gets the first title; every other type, including a missing extra that
        // defaults to 0, gets the second.
        if (getIntent().getIntExtra("type", 0) == 3) {
            mToolbarHelper.setTitle("活动成员");
        } else {
            mToolbarHelper.setTitle("群成员");
        }

        mFragment = GroupChatMembersFragment.newInstance();
        // The whole extras bundle becomes the fragment's arguments, so the fragment sees exactly
        // what startSelf put in.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
