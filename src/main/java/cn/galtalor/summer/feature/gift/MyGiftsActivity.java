/*
 * Screen that hosts MainMyGiftsFragment in a shared container layout and logs a page view when it
 * opens. startSelf packs the tab to show into the launching intent, and initActivity hands those
 * extras on to the fragment.
 */
package cn.galtalor.summer.feature.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

public class MyGiftsActivity extends BaseNoInjectActvity {
    /**
     * Values meant for the tabIndex argument of startSelf.
     */
    public static final int TAB_RECEIVE = 0, TAB_SEND  = 1;
    public static final String TAB_INDEX = "tab_index";
    ToolbarHelper mToolbarHelper;

    private MainMyGiftsFragment fragment;

    public static void startSelf(Context context, int tabIndex){
        Intent intent = new Intent(context, MyGiftsActivity.class);
        intent.putExtra(TAB_INDEX, tabIndex);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        // Kept so that initActivity can set the title. This assumes the base class calls
        // initToolbar before initActivity.
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("我的礼物");

        fragment = MainMyGiftsFragment.newInstance();
        // The intent's own extras, TAB_INDEX included, become the fragment's arguments, so the tab
        // chosen in startSelf reaches the fragment unchanged.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(this.getSupportFragmentManager(), R.id.fragment_container_layout, fragment);

        ThrdStatisticsAPI.submitLog("pv_my_gifts");
    }
}
