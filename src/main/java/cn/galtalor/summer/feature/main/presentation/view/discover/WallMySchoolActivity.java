/*
 * Hosts WallMySchoolFragment in a plain activity and passes the launching intent's extras straight
 * through as the fragment's arguments, so the "isMySchoolScope" flag set by
 * startSelfAsMySchoolScope reaches the fragment. The toolbar helper received in initToolbar is
 * kept so that the fragment can later change the title through setTitle. Every resume logs a
 * page-view event.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

public class WallMySchoolActivity extends BaseNoInjectActvity {
    ToolbarHelper mToolbarHelper;
    private WallMySchoolFragment mFragment;

    /**
     * Starts the activity with "isMySchoolScope" set to true. The given context must be able to
     * start activities.
     */
    public static void startSelfAsMySchoolScope(Context context){
        Intent intent = new Intent(context,WallMySchoolActivity.class);
        intent.putExtra("isMySchoolScope",true);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mFragment = WallMySchoolFragment.newInstance();
        Bundle bundle = getIntent().getExtras();
        mFragment.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),R.id.fragment_container_layout,mFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first one, so coming back from another screen
        // logs a page view again.
        ThrdStatisticsAPI.submitLog("pv_my_school_zone");
    }

    /**
     * Depends on initToolbar having run first, because mToolbarHelper is assigned only there.
     */
    public void setTitle(String title){
        mToolbarHelper.setTitle(title);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
