/*
 * Screen hosting NearbyTravelMapFragment. startSelf puts the view mode and an optional coordinate
 * into the launch intent. initActivity uses the toolbar helper stored by initToolbar, so
 * initToolbar must run first; it then sets the title and adds the fragment with the intent extras
 * as its arguments.
 */
package cn.galtalor.summer.feature.maptravel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

import com.amap.api.maps.model.LatLng;

public class NearbyTravelMapActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;
    private NearbyTravelMapFragment fragment;

    public static void startSelf(Context ctx, String viewMode, LatLng ll) {
        Intent intent = new Intent(ctx, NearbyTravelMapActivity.class);
        intent.putExtra("viewMode", viewMode);
        // The lat and lng extras are added only when a coordinate is given, so a null LatLng
        // launches with the view mode alone.
        if (ll != null) {
            intent.putExtra("lat", ll.latitude);
            intent.putExtra("lng", ll.longitude);
        }
        ctx.startActivity(intent);
    }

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
        mToolbarHelper.setTitle("位置穿越");
        fragment = NearbyTravelMapFragment.newInstance();
        // Passing the whole extras bundle hands viewMode and any lat and lng to the fragment as
        // its arguments.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }
}
