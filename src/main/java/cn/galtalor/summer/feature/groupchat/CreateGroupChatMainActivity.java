/*
 * Hosts both steps of creating a group or chat room, and also the edit screen. startCreate and
 * startEdit pack the type, the edit flag and, for edits, the existing GroupChat into the launch
 * intent. initActivity reads that intent, picks the entry fragment or the detail fragment, sets
 * the toolbar title and passes the intent extras on as fragment arguments. gotoCreateDetailPage
 * swaps the entry fragment for the detail fragment and passes along only the type.
 */
package cn.galtalor.summer.feature.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.util.ActivityUtils;

public class CreateGroupChatMainActivity extends BaseNoInjectActvity {
    /**
     * These keys are shared with the fragments, which read the same names from their arguments.
     */
    public static final String TYPE_KEY = "type";
    public static final String DATA_KEY = "data";
    public static final String EDIT_KEY = "edit";
    private int type;
    private boolean isEdit;
    private ToolbarHelper mToolbarHelper;

    /**
     * Launched from a Fragment, so the Intent is built from that fragment's context.
     */
    public static void startCreate(Fragment context, int type) {
        Intent intent = new Intent(context.getContext(), CreateGroupChatMainActivity.class);
        intent.putExtra(TYPE_KEY, type);
        context.startActivity(intent);
    }

    /**
     * Edit mode also carries the existing GroupChat under DATA_KEY for the detail fragment to
     * read.
     */
    public static void startEdit(Fragment context, int type, GroupChat data) {
        Intent intent = new Intent(context.getContext(), CreateGroupChatMainActivity.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(EDIT_KEY, true);
        intent.putExtra(DATA_KEY, data);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        this.mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Type 1 means a group; a missing extra gives 0, which is treated as a chat room.
        type = getIntent().getIntExtra(TYPE_KEY, 0);
        String title;
        Fragment fragment;

        this.isEdit = getIntent().getBooleanExtra(EDIT_KEY, false);
        // Edit goes straight to the detail fragment, while create starts at the entry fragment.
        if (this.isEdit) {
            fragment = CreateGroupChatDetailFragment.newInstance();
            title = "编辑";
        }else{
            fragment = CreateGroupChatMainFragment.newInstance();
            title = "创建";
        }
        if (this.type == 1) {
            mToolbarHelper.setTitle(title + "群组");
        } else {
            mToolbarHelper.setTitle(title + "闪电聊天室");
        }
        // Passes all extras on, including EDIT_KEY and DATA_KEY when they are present.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    /**
     * Unlike the edit path, this bundle holds only the type, so the detail fragment gets no edit
     * flag and no data here.
     */
    public void gotoCreateDetailPage() {
        CreateGroupChatDetailFragment fragment = CreateGroupChatDetailFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        fragment.setArguments(bundle);
        ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }

}
