/*
 * Shows the group chats a given user has joined, with that user's nickname in the title. startSelf
 * puts the user's id and nickname into the intent. initActivity passes all of those extras to a
 * GroupChatGroupFragment as its arguments and adds a toolbar button that opens the full group chat
 * list.
 */
package cn.galtalor.summer.feature.groupchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class UserJoinedGroupChatsActivity extends BaseNoInjectActvity {

    private GroupChatGroupFragment mFragment;
    ToolbarHelper mToolbarHelper;

    /**
     * user must be non-null; the "id" and "nickname" extras it supplies are what the fragment and
     * the title read.
     */
    public static void startSelf(Context context, User user) {
        Intent intent = new Intent(context, UserJoinedGroupChatsActivity.class);
        intent.putExtra("id", user.getId());
        intent.putExtra("nickname", user.getNickname());
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        this.mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // If the nickname extra is missing, the title starts with the text "null", because string
        // concatenation renders null that way.
        mToolbarHelper.setTitle(getIntent().getStringExtra("nickname") + "加入的群组");

        mToolbarHelper.setMenuTitle("全部", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list on top of this screen without finishing it.
                GroupChatMainActivity.startSelf(UserJoinedGroupChatsActivity.this);
            }
        });
        mToolbarHelper.hideMenuTitleEdge();
        mFragment = GroupChatGroupFragment.newInstance();
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, mFragment);

    }
}
