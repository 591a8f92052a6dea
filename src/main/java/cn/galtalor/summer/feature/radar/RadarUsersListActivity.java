/*
 * Hosts RadarUsersListFragment, which shows radar results as a list titled "list mode". startSelf
 * puts the caller's GetRadarReq into the intent under "req", and initActivity passes the extras on
 * as the fragment's arguments. The toolbar's right icon opens the fragment's filter dialog.
 */
package cn.galtalor.summer.feature.radar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.radar.model.GetRadarReq;
import cn.galtalor.summer.util.ActivityUtils;

public class RadarUsersListActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;

    private RadarUsersListFragment mFragment;

    public static void startSelf(Context context, GetRadarReq getRadarReq) {
        Intent intent = new Intent(context, RadarUsersListActivity.class);
        // Stored as a Serializable extra; the fragment reads it back with getSerializable("req").
        intent.putExtra("req", getRadarReq);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("列表模式");
        mToolbarHelper.setRightIv(R.drawable.nearby_filter_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mFragment is assigned a few lines below, within the same initActivity call,
                // which runs before any tap on the icon can arrive.
                mFragment.showFilterDialog();
            }
        });
        mFragment = RadarUsersListFragment.newInstance();
        // The fragment needs these arguments, since it reads the request from them in initView.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
