/*
 * Screen that lists the user's saved items. It sets its toolbar title, places a new
 * MainMyFavFragment in the container and logs a page view. The tabbed content itself lives
 * entirely in that fragment.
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

public class MyFavActivity extends BaseNoInjectActvity {
    ToolbarHelper mToolbarHelper;

    /**
     * Builds an explicit Intent with no extras; the activity reads none.
     */
    public static void startSelf(Context context) {
        Intent in = new Intent();
        in.setClass(context, MyFavActivity.class);
        context.startActivity(in);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Relies on initToolbar having stored the helper first.
        mToolbarHelper.setTitle("我收藏的");
        MainMyFavFragment mainMyFavFragment = MainMyFavFragment.newInstance();
        // A new fragment is added on every call, including on re-creation with saved state.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mainMyFavFragment);
        ThrdStatisticsAPI.submitLog("pv_my_collected_list");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
