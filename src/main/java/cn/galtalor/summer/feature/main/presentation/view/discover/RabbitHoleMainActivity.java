/*
 * Hosts RabbitHoleMainFragment in a container under a titled toolbar whose right icon opens search
 * scoped to "secret". On each resume it compares the stored school filter with the value seen last
 * time and asks the fragment to refresh when it has changed.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.search.SearchMainActivityV2;
import cn.galtalor.summer.util.ActivityUtils;

public class RabbitHoleMainActivity extends BaseNoInjectActvity {
    ToolbarHelper mToolbarHelper;

    RabbitHoleMainFragment fragment;

    /**
     * Starts the activity from any context, with no extras.
     */
    public static void startSelf(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RabbitHoleMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        fragment = RabbitHoleMainFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
        mToolbarHelper.setTitle("兔子洞");
        mToolbarHelper.setRightIv(R.drawable.icon_group_search_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchMainActivityV2.startSearch(v.getContext(), "secret");
            }
        });
    }

    /**
     * Filter seen at the last resume; it stays null until the first onResume, so the first resume
     * only records the value.
     */
    private String schoolFilter;

    @Override
    public void onResume() {
        super.onResume();
        String newFilter = SummerKeeper.readSchoolFilter();
        // If the filter changes while another screen is on top, the next resume sees a different
        // value and calls notifyRefresh(true).
        if (schoolFilter != null && !newFilter.equals(schoolFilter)) {
            fragment.notifyRefresh(true);
        }
        schoolFilter = newFilter;
    }


}
