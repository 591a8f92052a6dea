/*
 * Hosts the same-birthday user list. startSelf launches the activity, and initActivity sets the
 * toolbar title, places SameBirthdayUsersListFragment in the container and records a page-view
 * statistics event.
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

public class SameBirthdayUsersListActivity extends BaseNoInjectActvity {

    private SameBirthdayUsersListFragment mFragment;

    ToolbarHelper mToolbarHelper;

    /**
     * Starts the activity with no extras; the fragment reads what it needs from the current user.
     */
    public static void startSelf(Context context) {
        Intent intent = new Intent(context, SameBirthdayUsersListActivity.class);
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

    /**
     * Relies on initToolbar having stored the helper before this runs; otherwise setting the title
     * throws NullPointerException.
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        this.mToolbarHelper.setTitle("和我同生日的人");
        mFragment = SameBirthdayUsersListFragment.newInstance();
        ActivityUtils.addFragmentToActivity(this.getSupportFragmentManager(),
                R.id.fragment_container_layout, mFragment);
        ThrdStatisticsAPI.submitLog("pv_same_birthday_with_me");


    }

}
