/*
 * Opens one of two settings screens for a lover zone, chosen by the "type" extra, and passes the
 * zone along as the "data" extra. The name screen gets its own title and a submit menu item that
 * calls the name fragment's submitName. Any other type shows the general settings fragment. Both
 * fragments read the zone from the forwarded extras.
 */
package cn.galtalor.summer.feature.loverzone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.loverzone.model.LoverZoneInfo;
import cn.galtalor.summer.util.ActivityUtils;

public class LoverZoneSettingActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;
    /**
     * These are the values of the "type" extra. A missing extra falls back to TYPE_COMMON.
     */
    private static final int TYPE_COMMON = 0;
    private static final int TYPE_NAME = 1;
    public static void startSelf(Context context, LoverZoneInfo loverZoneInfo) {
        Intent intent = new Intent(context, LoverZoneSettingActivity.class);
        intent.putExtra("data", loverZoneInfo);
        intent.putExtra("type", TYPE_COMMON);
        context.startActivity(intent);
    }

    public static void startSetName(Context context, LoverZoneInfo loverZoneInfo) {
        Intent intent = new Intent(context, LoverZoneSettingActivity.class);
        intent.putExtra("data", loverZoneInfo);
        intent.putExtra("type", TYPE_NAME);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        this.mToolbarHelper = helper;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("type", TYPE_COMMON);
        if (type == TYPE_NAME) {
            mToolbarHelper.setTitle("情侣空间名称");
            // Final, so the menu listener below calls submitName on this same instance that is
            // added to the container.
            final LoverZoneSettingNameFragment fragment = LoverZoneSettingNameFragment.newInstance();
            mToolbarHelper.setMenuTitle("提交", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.submitName();
                }
            });
            // Forwarding the whole extras bundle gives the fragment the zone under "data".
            fragment.setArguments(getIntent().getExtras());
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout,fragment);
            return;
        }
        mToolbarHelper.setTitle("设置");
        LoverZoneSettingFragment fragment = LoverZoneSettingFragment.newInstance();

        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout,fragment);

    }


}
