/*
 * Shows the gifts another user has received by reusing MyGiftsFragment. startRecvGifts packs the
 * scope, the target user's id and nickname, and a click flag set to false into the intent.
 * initActivity titles the toolbar with the nickname and hands the whole extras bundle to the
 * fragment as its arguments.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.gift.MyGiftsFragment;
import cn.galtalor.summer.util.ActivityUtils;

public class OthersGiftsActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;
    MyGiftsFragment mFragment;

    /**
     * Key shared with the fragment's arguments, since the intent extras are forwarded unchanged.
     */
    public static final String extra_user_id = "user_id";

    public static void startRecvGifts(Context context, User user) {
        Intent intent = new Intent(context, OthersGiftsActivity.class);
        intent.putExtra("scope", "received");
        intent.putExtra(extra_user_id, user.getId());
        intent.putExtra("userName", user.getNickname());
        intent.putExtra("can_click_item", false);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;

    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle(getIntent().getStringExtra("userName") + "收到的礼物");
        mFragment = MyGiftsFragment.newInstance();
        // Forwarding getExtras keeps the key names identical between this intent and the fragment,
        // so the keys set in startRecvGifts form the fragment's input.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, mFragment);


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

}
