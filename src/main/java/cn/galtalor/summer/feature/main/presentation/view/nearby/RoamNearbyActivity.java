/*
 * Hosts RoamNearbyFragment and keeps the filter applied to it while roaming. The fragment reports
 * its state through onRoaming and onRoam, and the toolbar's right icon opens
 * NearbyFilterDialogFragment only while roaming. A chosen filter arrives as a NearbyFilterEvent
 * over EventBus, is kept as the dialog's next starting value, and is passed to the fragment. The
 * activity stays registered with EventBus from onCreate until onDestroy.
 */
package cn.galtalor.summer.feature.main.presentation.view.nearby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.model.NearbyFilterEvent;
import cn.galtalor.summer.feature.main.presentation.view.NearbyFilterDialogFragment;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import de.greenrobot.event.EventBus;

public class RoamNearbyActivity extends BaseNoInjectActvity implements RoamNearbyFragment.RoamStatusListener {
    RoamNearbyFragment fragment;

    public static void startSelf(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RoamNearbyActivity.class);
        context.startActivity(intent);
    }

    ToolbarHelper mToolbarHelper;

    private boolean isRoaming = false;

    /**
     * Starts as a default event, so the filter dialog has a value before any filter is chosen.
     * Each received event replaces it.
     */
    private NearbyFilterEvent roamFilterEvent = new NearbyFilterEvent();

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        // Stored for later toolbar changes. refreshFilterOrSearch needs it to be set before the
        // fragment reports a roam state.
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("漫游");
        fragment = RoamNearbyFragment.newInstance();
        fragment.setRoamStatusListener(this);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so EventBus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }


    @Override
    public void onRoaming() {
        SLog.d("main nearby", "onRoaming...");
        isRoaming = true;
        refreshFilterOrSearch();
    }

    @Override
    public void onRoam() {
        SLog.d("main nearby", "onRoam...");
        isRoaming = false;
        refreshFilterOrSearch();
    }
    private void refreshFilterOrSearch(){
        if(!isRoaming){
            // Outside roaming, passes -1 and no click handler in place of the filter icon.
            mToolbarHelper.setRightIv(-1, null);
        } else {
            mToolbarHelper.setRightIv(R.drawable.nearby_filter_icon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NearbyFilterDialogFragment.newInstance(RoamNearbyActivity.this.roamFilterEvent).show(getSupportFragmentManager(), "nearby_filter_dialog");
                    ThrdStatisticsAPI.submitLog("ev_nearby_filter_click");
                }
            });
        }
    }

    /**
     * EventBus calls this on the main thread for each posted NearbyFilterEvent. The event is kept
     * so that the next dialog opens with it.
     */
    public void onEventMainThread(NearbyFilterEvent event){
        this.roamFilterEvent = event;
        fragment.filter(event);

    }
}
