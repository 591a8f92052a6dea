/*
 * Hosts the dormitory room screen as a full-screen activity around a single DormitoryRoomFragment.
 * The base class supplies the toolbar helper before initActivity runs; initActivity hides that
 * toolbar, makes the status bar transparent with dark icons, attaches the fragment to the
 * container and logs a page view.
 */
package cn.galtalor.summer.feature.dormitory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

public class DormitoryRoomActivity extends BaseNoInjectActvity {

    private DormitoryRoomFragment fragment;

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        // Kept so initActivity can hide the toolbar, because this screen draws its own title and
        // back button.
        this.mToolbarHelper = mToolbarHelper;
    }

    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, DormitoryRoomActivity.class));
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        mToolbarHelper.hide();
        // Whatever extras started the activity are passed on as the fragment's arguments;
        // startSelf adds none of its own.
        fragment = DormitoryRoomFragment.newInstance();
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, fragment);
        ThrdStatisticsAPI.submitLog("pv_dorm_checkin_dorm_details");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
