/*
 * Hosts the VIP pay guide fragment full screen, with a transparent status bar and a hidden
 * toolbar, and passes its intent extras to the fragment as arguments. Back presses from users who
 * are not VIP are caught by an exit dialog that offers the payment dialog instead of leaving.
 */
package cn.galtalor.summer.feature.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

public class VIPPayGuideActivity extends BaseNoInjectActvity {

    private VIPPayGuideFragment fragment;

    /**
     * Starts the screen with no extras, so the fragment receives null arguments.
     */
    public static void startSelf(Context context) {
        Intent intent = new Intent(context, VIPPayGuideActivity.class);
        context.startActivity(intent);
    }

    ToolbarHelper mToolbarHelper;

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();

        // mToolbarHelper is only set in initToolbar, which must run before this, or hide() throws
        // NullPointerException.
        mToolbarHelper.hide();

        fragment = VIPPayGuideFragment.newInstance();
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);

        // Logs a page-view event each time initActivity runs.
        ThrdStatisticsAPI.submitLog("pv_summer_vip_details");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    public void onBackPressed() {
        // Confirm opens the payment dialog on its first page and keeps the screen open, while
        // cancel finishes the activity. The early return skips the default back handling for users
        // who are not VIP.
        if (!SummerApplication.getInstance().getCurrentUser().isVip()) {
            ExitTipsDialogFragment.newInstance(new ExitTipsDialogFragment.OnConfirmListener() {
                @Override
                public void confirm() {
                    fragment.showPayDialog(0);
                }

                @Override
                public void cancel() {
                    finish();
                }
            }).show(getSupportFragmentManager(), "exit_tips_dialog");

            return;
        }

        super.onBackPressed();
    }
}
