/*
 * Shows the settings screen: it sets the title, hosts SettingFragment, logs a settings page view
 * and closes itself when an account-cancel success event arrives on EventBus.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.common.event.AccountCancleSuccessEvent;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import de.greenrobot.event.EventBus;
import cn.galtalor.summer.feature.main.presentation.presenter.FeedbackPresenter;

public class SettingActivity extends BaseNoInjectActvity {

    /**
     * Set by the generated members injector.
     */
    FeedbackPresenter feedbackPresenter;

    ToolbarHelper mToolbarHelper;

    @Override
    protected int getContentViewId() {
        // Registration happens while the layout id is requested and is matched by the unregister
        // in onDestroy, so the activity receives events for its whole lifetime.
        EventBus.getDefault().register(this);
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        this.mToolbarHelper.setTitle("设置");
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, SettingFragment.newInstance());
        ThrdStatisticsAPI.submitLog("pv_mine_settings");
    }

    /**
     * EventBus calls this method on the main thread because of the onEventMainThread naming rule,
     * so finish runs on the UI thread.
     */
    public void onEventMainThread(AccountCancleSuccessEvent event){
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
