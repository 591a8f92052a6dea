/*
 * Hosts the group join-request screen. startSelf puts a GroupChat under "data" and starts this
 * activity for result with REQ_CODE. initActivity then hands the intent extras unchanged to
 * GroupApplyFragment as its arguments. initActivity relies on the toolbar helper that initToolbar
 * stored already being set.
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

public class GroupApplyActivity extends BaseNoInjectActvity{

    /**
     * Request code the calling fragment can match in its onActivityResult to recognise a return
     * from this screen.
     */
    public static final int REQ_CODE = 1033;
    private GroupApplyFragment mFragment;
    ToolbarHelper mToolbarHelper;


    public static void startSelf(Fragment fragment, GroupChat groupChat){
        Intent intent = new Intent(fragment.getContext(), GroupApplyActivity.class);
        intent.putExtra("data", groupChat);
        fragment.startActivityForResult(intent, REQ_CODE);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("申请验证");

        mFragment = GroupApplyFragment.newInstance();
        // Forwarding all extras keeps the "data" key that the fragment reads back in initView.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

}
