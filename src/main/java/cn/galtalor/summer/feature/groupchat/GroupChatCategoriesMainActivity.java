/*
 * Hosts the tabbed category browser. startSelft bundles the starting tab index and the category
 * list under extra_index and extra_category. initActivity hands those same extras to
 * GroupChatCategoriesMainFragment as its arguments. The key constants are shared with the
 * fragments, which read the values back under the same names.
 */
package cn.galtalor.summer.feature.groupchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.groupchat.model.ChatGroupCategory;
import cn.galtalor.summer.util.ActivityUtils;

import java.io.Serializable;
import java.util.List;

public class GroupChatCategoriesMainActivity extends BaseNoInjectActvity {
    public static final String extra_index = "index";
    public static final String extra_category = "categories";
    ToolbarHelper mToolbarHelper;

    public static void startSelft(Context context, int index, List<ChatGroupCategory> categories) {
        Intent intent = new Intent(context, GroupChatCategoriesMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(extra_index, index);
        // The cast requires the List implementation to be Serializable, such as ArrayList. A list
        // that is not Serializable throws ClassCastException here.
        bundle.putSerializable(extra_category, (Serializable) categories);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("群组分类");

        GroupChatCategoriesMainFragment mNewClassifiesFragment = GroupChatCategoriesMainFragment.newInstance();
        // Forwarding the extras unchanged keeps both keys readable by the fragment.
        mNewClassifiesFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mNewClassifiesFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
