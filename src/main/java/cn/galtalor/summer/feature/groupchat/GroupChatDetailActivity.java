/*
 * Hosts the group chat detail screen with a transparent status bar, dark status icons and the
 * toolbar hidden. One entry point starts it with only a group id. The other passes a full
 * GroupChat and an edit flag and starts it for result, using the type as the request code.
 * initActivity copies type, id, can_edit and group_chat into the fragment's arguments, so keys
 * missing from the intent arrive as 0, false or null.
 */
package cn.galtalor.summer.feature.groupchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

public class GroupChatDetailActivity extends BaseNoInjectActvity {

    private ToolbarHelper mToolbarHelper;
    private int type;

    /**
     * A plain start with no result delivered back. The fragment receives a null group_chat and
     * can_edit false.
     */
    public static void startSelf(Context context, int type, String id){
        Intent intent = new Intent(context, GroupChatDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void startSelf(Fragment fragment, int type, GroupChat groupChat, boolean can_edit){
        Intent intent = new Intent(fragment.getContext(), GroupChatDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("group_chat", groupChat);
        intent.putExtra("can_edit", can_edit);
        // Using type as the request code lets the caller tell detail types apart in
        // onActivityResult. For example, type 1 matches the category list's refresh check.
        fragment.startActivityForResult(intent, type);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        mToolbarHelper.hide();

        GroupChatDetailFragment fragment = GroupChatDetailFragment.newInstance();

        // Defaults to 0 when the intent carries no type.
        type = getIntent().getIntExtra("type", 0);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", getIntent().getStringExtra("id"));
        bundle.putBoolean("can_edit", getIntent().getBooleanExtra("can_edit", false));
        // Null on the id-only path, where only "id" is set.
        bundle.putSerializable("group_chat", getIntent().getSerializableExtra("group_chat"));
        fragment.setArguments(bundle);

        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
