/*
 * Screen that hosts the birthday greetings list. It sets the title and a menu entry that opens the
 * received greetings screen. It then adds BirthdayGreetingsFragment into fragment_container_layout
 * and logs a page view.
 */
package cn.galtalor.summer.feature.birthdaygreetings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

public class BirthdayGreetingsActivity extends BaseNoInjectActvity {

    private ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, BirthdayGreetingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;

    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        // Kept for initActivity, which dereferences it, so initToolbar must run before
        // initActivity.
        this.mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("生日祝福");
        mToolbarHelper.setMenuTitle("收到的祝福", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceivedBirthdayGreetingsActivity.startSelf(BirthdayGreetingsActivity.this);
            }
        });
        mToolbarHelper.hideMenuTitleEdge();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),R.id.fragment_container_layout, BirthdayGreetingsFragment.newInstance());
        // Sends the page-view event once per initActivity call.
        ThrdStatisticsAPI.submitLog("pv_birthday_wishes");
    }
}
