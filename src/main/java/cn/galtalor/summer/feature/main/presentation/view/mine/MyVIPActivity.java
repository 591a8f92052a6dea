/*
 * Hosts the VIP growth-level screen: startSelf launches it, initToolbar stores the toolbar helper
 * given by the base class, and initActivity sets the title and adds a new MyVIPFragment into the
 * shared fragment container.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class MyVIPActivity extends BaseNoInjectActvity {
    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, MyVIPActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        // Stored for initActivity, which uses it to set the title and so needs this call to have
        // happened first.
        this.mToolbarHelper = mToolbarHelper;

    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("成长等级");
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, MyVIPFragment.newInstance());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }


}
