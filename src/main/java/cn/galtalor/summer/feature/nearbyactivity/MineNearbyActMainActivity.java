/*
 * Hosts the "my nearby activities" screen. It hides the shared toolbar and places a
 * MineNearbyActMainFragment in the container. Every intent extra becomes the fragment's arguments,
 * so the "scope" passed to startSelf decides which tab opens first.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class MineNearbyActMainActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;
    private MineNearbyActMainFragment mFragment;

    /**
     * Pass "joined" to open on the joined tab. Any other value, including "created", opens the
     * first tab.
     */
    public static void startSelf(Context context, String scope) {
        Intent intent = new Intent(context, MineNearbyActMainActivity.class);
        intent.putExtra("scope", scope);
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
    protected void initActivity(Bundle bundle) {
        // Uses the helper stored by initToolbar, so it must run after that call. The fragment's
        // own back_iv button finishes the activity in place of the toolbar.
        mToolbarHelper.hide();
        mFragment = MineNearbyActMainFragment.newInstance();
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, mFragment);
    }

}
