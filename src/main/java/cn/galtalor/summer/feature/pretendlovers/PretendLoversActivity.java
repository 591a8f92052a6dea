/*
 * Screen hosting PretendLoversFragment. It sets the toolbar title, passes the launching Intent's
 * extras to the fragment as its arguments, adds the fragment to the container and logs a page
 * view. Back presses go to the fragment first, and the activity closes only when the fragment's
 * confirmExit returns false.
 */
package cn.galtalor.summer.feature.pretendlovers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

public class PretendLoversActivity extends BaseNoInjectActvity {

    private PretendLoversFragment fragment;
    ToolbarHelper mToolbarHelper;



    public static void startSelf(Context activity) {
        activity.startActivity(new Intent(activity, PretendLoversActivity.class));
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        // The helper is kept because initActivity uses it to set the title, so it must be set
        // before initActivity runs.
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("假装情侣");
        fragment = PretendLoversFragment.newInstance();
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
        ThrdStatisticsAPI.submitLog("pv_pretend_lovers");
    }

    @Override
    public void onBackPressed() {
        // A true result from confirmExit consumes the back press and leaves the activity open.
        if(!fragment.confirmExit()) {
            super.onBackPressed();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
