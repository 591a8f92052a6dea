/*
 * Hosts either the weekend CP list or the daily lucky fragment in one container, chosen by the int
 * extra that startSelf puts under TYPE. For either choice it sets the toolbar title, adds the
 * fragment, and submits a page-view log. Only the lucky choice adds a toolbar menu entry, which
 * opens CustomLuckyActivity for that fragment instance.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.view.luck.CustomLuckyActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

public class LuckyOrCouplingsActivity extends BaseNoInjectActvity {


    public static void startSelf(Context context, int type) {
        Intent intent = new Intent(context, LuckyOrCouplingsActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    public static final String TYPE = "type";
    public static final int TYPE_LUCKY = 0;
    public static final int TYPE_COUPLINGS = 1;

    /**
     * Stored by initToolbar and read by initActivity, so initActivity depends on initToolbar
     * having run first.
     */
    ToolbarHelper mToolbarHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Any value other than TYPE_COUPLINGS, including a missing extra (default TYPE_LUCKY),
        // shows the lucky fragment.
        if (getIntent().getIntExtra(TYPE, TYPE_LUCKY) == TYPE_COUPLINGS) {
            mToolbarHelper.setTitle("周末CP");
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), R.id.fragment_container_layout, CouplingsFragment.newInstance());
            ThrdStatisticsAPI.submitLog("pv_weekend_cp");
        } else {
            mToolbarHelper.setTitle("每日缘分");
            // Kept in a final local so the menu click listener can hand this same instance to
            // CustomLuckyActivity.
            final LuckyFragmentV2 luckyFragmentV2 = LuckyFragmentV2.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), R.id.fragment_container_layout, luckyFragmentV2);
            ThrdStatisticsAPI.submitLog("pv_everyday_fate");
            mToolbarHelper.hideMenuTitleEdge();
            mToolbarHelper.setMenuTitle(getString(R.string.custom), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomLuckyActivity.startSelf(luckyFragmentV2);
                    ThrdStatisticsAPI.submitLog("ev_custom_my_fate_click");
                }
            });
        }
    }

}
