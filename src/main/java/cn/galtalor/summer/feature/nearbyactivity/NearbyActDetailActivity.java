/*
 * Hosts NearbyActDetailFragment under a titled toolbar with a share icon, passing every intent
 * extra on as the fragment's arguments. There are two ways in. Starting with an id alone makes the
 * fragment load the act first. Starting with a full NearbyAct plus scope lets it render at once
 * and decide whether to offer deletion.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;
import cn.galtalor.summer.util.ActivityUtils;

public class NearbyActDetailActivity extends BaseNoInjectActvity {

    private ToolbarHelper mToolbarHelper;
    private NearbyActDetailFragment fm;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    /**
     * Sets only "id" and no scope, so the delete action stays hidden.
     */
    public static void startSelf(Context context, String id) {
        Intent intent = new Intent(context, NearbyActDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * The act travels as a Serializable extra under "nearby_act". Scope "created" makes the
     * fragment show the delete button.
     */
    public static void startSelf(Context context, NearbyAct nearbyAct, String scope) {
        Intent intent = new Intent(context, NearbyActDetailActivity.class);
        intent.putExtra("nearby_act", nearbyAct);
        intent.putExtra("scope", scope);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        this.mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle bundle) {
        mToolbarHelper.setTitle("活动详情");
        // The listener reads fm at click time; fm is assigned below in this same call, before any
        // click can arrive.
        mToolbarHelper.setRightIv(R.drawable.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fm.onShareClicked();
            }
        });

        fm = NearbyActDetailFragment.newInstance();
        fm.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, fm);
    }
}
