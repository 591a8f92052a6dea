/*
 * Opens the settings screen for one other user and logs a page view for it. startSelf stores the
 * friend id under "id", the shield flag under "in_shields" and the remark name under "remarkName".
 * It then submits "pv_friend_set" with the id. initActivity titles the toolbar and adds
 * OthersSettingMainFragment with those extras as its arguments, and the fragment's initView reads
 * the same keys.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import java.util.HashMap;

public class OthersSettingMainActivity extends BaseNoInjectActvity{

    ToolbarHelper mToolbarHelper;
    OthersSettingMainFragment mFragment;

    public static void startSelf(Context context, String friendUserId, boolean inShieldList, String remarkName) {
        Intent intent = new Intent(context, OthersSettingMainActivity.class);
        intent.putExtra("id", friendUserId);
        intent.putExtra("in_shields", inShieldList);
        intent.putExtra("remarkName", remarkName);
        context.startActivity(intent);

        // The page-view event is logged in the caller's context right after startActivity, not
        // when the activity is created, so it counts each launch made through this method.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_details_id", friendUserId);
        ThrdStatisticsAPI.submitLog("pv_friend_set", map);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("设置");
        mFragment = OthersSettingMainFragment.newInstance();
        // Key names written by startSelf must stay in step with those the fragment reads from
        // getArguments, or its id and flags come back null or false.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
