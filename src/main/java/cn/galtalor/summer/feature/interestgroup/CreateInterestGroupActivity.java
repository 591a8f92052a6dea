/*
 * Hosts the interest-group form screen and picks its fragment from the "mode" extra. Create and
 * edit modes show a group-chat detail fragment that receives all intent extras as its arguments.
 * Any other mode, including the apply mode and a missing extra, shows the apply form and adds a
 * toolbar menu action that submits it. startForApply is the starter here and launches apply mode.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.groupchat.CreateGroupChatDetailFragment;
import cn.galtalor.summer.util.ActivityUtils;

public class CreateInterestGroupActivity extends BaseNoInjectActvity {

    /**
     * Kept from initToolbar because initActivity sets titles and the menu through it, so
     * initToolbar must have run first.
     */
    ToolbarHelper mToolbarHelper;

    CreateGroupChatDetailFragment mCreateFragment;
    ApplyInterestGroupFragment mApplyFragment;
    private static final int MODE_APPLY = 1;
    private static final int MODE_CREATE = 2;
    private static final int MODE_EDIT = 3;


    public static void startForApply(Context context) {
        Intent starter = new Intent(context, CreateInterestGroupActivity.class);
        starter.putExtra("mode", MODE_APPLY);
        context.startActivity(starter);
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

        // A missing extra reads as 0, which matches neither create nor edit, so it falls through
        // to the apply screen.
        int mode = getIntent().getIntExtra("mode", 0);

        if (mode == MODE_CREATE) {
            mToolbarHelper.setTitle("创建兴趣小组");
            mCreateFragment = CreateGroupChatDetailFragment.newInstance();
            mCreateFragment.setArguments(getIntent().getExtras());
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    R.id.fragment_container_layout, mCreateFragment);
            return;
        }

        if (mode == MODE_EDIT) {
            mToolbarHelper.setTitle("编辑兴趣小组");
            mCreateFragment = CreateGroupChatDetailFragment.newInstance();
            mCreateFragment.setArguments(getIntent().getExtras());
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    R.id.fragment_container_layout, mCreateFragment);
            return;
        }

        mToolbarHelper.setTitle("申请兴趣小组");
        // The click handler reads mApplyFragment only when tapped, after the assignment below has
        // run, so setting the menu before creating the fragment works.
        mToolbarHelper.setMenuTitle("申请", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mApplyFragment.publish();
            }
        });
        mApplyFragment = ApplyInterestGroupFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, mApplyFragment);
    }


}
