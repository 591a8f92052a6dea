/*
 * Lists the members of one interest group. startSelf passes only the group id. initActivity sets a
 * fixed toolbar title and hands that id to an InterestGroupMembersFragment placed in the shared
 * container layout, and that fragment does all the loading.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.util.ActivityUtils;

public class InterestGroupMembersActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;
    InterestGroupMembersFragment mFragment;

    /**
     * A null group starts nothing. Only the id is carried, because the member list needs no other
     * group fields.
     */
    public static void startSelf(Context context, InterestGroup group) {

        if (group != null) {
            Intent intent = new Intent(context, InterestGroupMembersActivity.class);
            intent.putExtra("id", group.id);
            context.startActivity(intent);
        }

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("小组成员");

        mFragment = InterestGroupMembersFragment.newInstance();
        Bundle bundle = new Bundle();
        // The id is forwarded under the same "id" key that InterestGroupMembersFragment reads in
        // initView.
        bundle.putString("id", getIntent().getStringExtra("id"));
        mFragment.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
