/*
 * Hosts NearbyFilterDialogFragment as a full screen with a toolbar whose confirm menu calls
 * fragment.confirm(). startSelf puts mode 1 and the NearbyFilterEvent into the intent, and the
 * second overload adds a from-school flag. initActivity hands all of these extras to the fragment
 * as its arguments. initActivity uses mToolbarHelper, so it depends on initToolbar having stored
 * it first.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.model.NearbyFilterEvent;
import cn.galtalor.summer.util.ActivityUtils;

public class MoreNearbyFilterActivity extends BaseNoInjectActvity {
    ToolbarHelper mToolbarHelper;
    NearbyFilterDialogFragment fragment;

    /**
     * This overload sets no "args_form_school" extra, so the fragment reads that key as absent.
     */
    public static void startSelf(Context context, NearbyFilterEvent nearbyFilterEvent) {
        Intent intent = new Intent(context, MoreNearbyFilterActivity.class);
        intent.putExtra("args_mode", 1);
        intent.putExtra("args_args", nearbyFilterEvent);
        intent.putExtra("args_args", nearbyFilterEvent);
        context.startActivity(intent);
    }

    public static void startSelf(Context context, NearbyFilterEvent nearbyFilterEvent, boolean isFromSchool) {
        Intent intent = new Intent(context, MoreNearbyFilterActivity.class);
        intent.putExtra("args_mode", 1);
        intent.putExtra("args_args", nearbyFilterEvent);
        intent.putExtra("args_form_school", isFromSchool);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        this.mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("筛选");
        mToolbarHelper.setMenuTitle("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fragment is assigned below in this same method, before the menu can be tapped.
                fragment.confirm();
            }
        });
        mToolbarHelper.hideMenuTitleEdge();

        fragment = NearbyFilterDialogFragment.newInstance();
        // The fragment gets the whole extras bundle, so the keys written in startSelf are the ones
        // it reads.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);

        // The shared container layout is given a white background for this screen.
        findViewById(R.id.fragment_container_layout).setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
