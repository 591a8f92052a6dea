/*
 * Hosts RecentUsersMapFragment under a toolbar that has two right-side actions: a filter dialog
 * and a place search. The dialog's results are passed straight to the fragment. Statistics events
 * are logged when the page is set up and when search is tapped.
 */
package cn.galtalor.summer.feature.maprecent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.groupchat.PoiSearchActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

public class RecentUsersMapActivity extends BaseNoInjectActvity {


    /**
     * Starts the activity with no extras, so the fragment gets null arguments on this path.
     */
    public static void startSelf(Context context){
        Intent intent = new Intent(context, RecentUsersMapActivity.class);
        context.startActivity(intent);
    }

    /**
     * Set by initToolbar. initActivity reads it at once, so it relies on initToolbar having run
     * first.
     */
    ToolbarHelper mToolbarHelper;
    /**
     * Assigned in initActivity. The toolbar click handlers read it only when tapped, after that
     * assignment.
     */
    private RecentUsersMapFragment fragment;

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("\u6700\u8fd124h\u7b7e\u5230\u7684\u4eba");
        mToolbarHelper.setRightIv(R.drawable.more_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });
        mToolbarHelper.setRight2Iv(R.drawable.icon_group_search_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment, not the activity, is handed to the search screen's starter, along
                // with two flags and two strings.
                PoiSearchActivity.startSelf(fragment, false, true,
                        "\u6f2b\u6e38\u5730\u70b9", "\u8bf7\u8f93\u5165\u60f3\u6f2b\u6e38\u7684\u5730\u70b9");
                ThrdStatisticsAPI.submitLog("ev_24h_sign_search_location");
            }
        });

        fragment = RecentUsersMapFragment.newInstance();
        // Passes on the launching intent's extras, which may be null.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(
                getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
        ThrdStatisticsAPI.submitLog("pv_24h_sign");
    }

    /**
     * Builds a new dialog on every tap and shows it under the "filter_dialog" tag. The listener
     * passes the gender code, or the exit, to the fragment.
     */
    private void showFilterDialog() {
        FilterDialogFragment dialogFragment = FilterDialogFragment.newInstance(new FilterDialogFragment.ConfirmListener() {

            @Override
            public void onFilter(int gender) {
                fragment.onFilter(gender);
            }

            @Override
            public void onExit() {
                fragment.onExit();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "filter_dialog");
    }
}
