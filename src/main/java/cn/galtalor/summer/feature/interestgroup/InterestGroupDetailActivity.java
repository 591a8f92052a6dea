/*
 * Shows one interest group's topic screen. startSelf copies the group's fields into Intent extras.
 * initActivity repacks those extras as arguments for an InterestGroupTopicsV1Fragment, places it
 * in the shared container layout, and sets the toolbar title from the same extras. The toolbar
 * helper handed to initToolbar is kept so that initActivity and setTitle can use it. showFilter
 * opens the school filter settings screen, and onResume compares the current school filter with
 * the one read last time, asking the fragment to reload when it changed.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolFilterSettingMainActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import java.util.HashMap;

public class InterestGroupDetailActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;
    InterestGroupTopicsV1Fragment mFragment;
    private String schoolFilter;

    /**
     * A null group starts nothing and raises no error. The group's fields travel as plain extras,
     * so the screen needs no serialized model object.
     */
    public static void startSelf(Context context, InterestGroup group) {

        if (group != null) {
            Intent intent = new Intent(context, InterestGroupDetailActivity.class);
            intent.putExtra("title", group.title);
            intent.putExtra("id", group.id);
            intent.putExtra("content", group.content);
            intent.putExtra("banner", group.banner);
            intent.putExtra("followed", group.followed);
            intent.putExtra("followers_count", group.followers_count);

            context.startActivity(intent);
        }

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle(getIntent().getStringExtra("title"));

        mFragment = InterestGroupTopicsV1Fragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("id", getIntent().getStringExtra("id"));
        bundle.putString("banner", getIntent().getStringExtra("banner"));
        bundle.putString("title", getIntent().getStringExtra("title"));
        bundle.putString("content", getIntent().getStringExtra("content"));
        // If these extras are missing, the fragment gets 0 followers and a not-followed state.
        bundle.putInt("followers_count", getIntent().getIntExtra("followers_count", 0));
        bundle.putBoolean("followed", getIntent().getBooleanExtra("followed", false));

        mFragment.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only records the current filter, because schoolFilter starts null. A
        // later resume, for example after returning from the settings screen opened by showFilter,
        // calls mFragment.refreshData only when the value differs.
        String tempFilter = SummerKeeper.readSchoolFilter();
        if (schoolFilter != null) {
            if (!tempFilter.equals(schoolFilter)) {
                mFragment.refreshData();
            }
        }
        schoolFilter = tempFilter;

    }

    public void setTitle(String title) {
        mToolbarHelper.setTitle(title);
    }

    /**
     * Besides opening the settings screen, this logs a page-view event tagged with the hobby_group
     * action type.
     */
    public void showFilter() {
        SchoolFilterSettingMainActivity.startSelf(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("action_type", "hobby_group");
        ThrdStatisticsAPI.submitLog("pv_privacy_set", map);
    }
}
