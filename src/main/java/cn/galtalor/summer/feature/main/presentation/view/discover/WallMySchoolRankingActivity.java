/*
 * Hosts the ranking fragment under a fixed toolbar title. startSelf stores the school details
 * under "detailsInfo", and initActivity hands all intent extras to the fragment as its arguments
 * before adding it to fragment_container_layout. setTitle lets the title be changed later through
 * the stored toolbar helper.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolDetailsInfo;
import cn.galtalor.summer.util.ActivityUtils;

public class WallMySchoolRankingActivity extends BaseNoInjectActvity {
    private WallMySchoolRankingFragment mFragment;
    ToolbarHelper mToolbarHelper;
    private WallMyShoolDetailsInfo detailsInfo;

    /**
     * The details must be Serializable, since the intent extra is read back with that key.
     */
    public static void startSelf(Context context, WallMyShoolDetailsInfo m) {
        Intent intent = new Intent(context, WallMySchoolRankingActivity.class);
        intent.putExtra("detailsInfo", m);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
        mToolbarHelper.setTitle("学校人气排行");
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mFragment = WallMySchoolRankingFragment.newInstance();
        // Forwarding the whole extras bundle gives the fragment the "detailsInfo" entry set by
        // startSelf.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Depends on initToolbar having stored mToolbarHelper first.
     */
    public void setTitle(String title) {
        mToolbarHelper.setTitle(title);
    }
}
