/*
 * Shell for the privacy settings screen. It sets the toolbar title and adds a new
 * SchoolFilterSettingMainFragment into the shared container layout. No field injection is done.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class SchoolFilterSettingMainActivity extends BaseNoInjectActvity {
    ToolbarHelper mToolbarHelper;

    SchoolFilterSettingMainFragment mFragment;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, SchoolFilterSettingMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        // Stored for initActivity, which uses it. This relies on the base class calling
        // initToolbar first.
        this.mToolbarHelper = mToolbarHelper;

    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("隐私设置");
        mFragment = SchoolFilterSettingMainFragment.newInstance();
        // The fragment is added into the fragment_container_layout id that activity_layout
        // supplies.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
