/*
 * Opens the received-greetings screen: it shows ReceivedBirthdayGreetingsFragment inside the
 * generic container layout, under a toolbar titled for the screen, and logs a page view.
 * initActivity reads the toolbar helper stored by initToolbar, so initToolbar has to have run
 * first.
 */
package cn.galtalor.summer.feature.birthdaygreetings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

public class ReceivedBirthdayGreetingsActivity extends BaseNoInjectActvity {

    private ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context) {
        // No extras are passed, because the fragment loads everything itself.
        Intent intent = new Intent(context, ReceivedBirthdayGreetingsActivity.class);
        context.startActivity(intent);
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
        mToolbarHelper.setTitle("收到的祝福");

        // The fragment is added on each call of initActivity, into the container defined by
        // activity_layout.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout,
                ReceivedBirthdayGreetingsFragment.newInstance());
        ThrdStatisticsAPI.submitLog("pv_birthday_wishes");
    }
}
