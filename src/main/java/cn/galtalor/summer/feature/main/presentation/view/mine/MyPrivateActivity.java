/*
 * Hosts the privacy settings screen: startSelf launches it with a plain intent, the base class
 * hands over the toolbar helper through initToolbar, and initActivity then titles the toolbar and
 * places a new MyPrivateFragment in the shared container layout.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class MyPrivateActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, MyPrivateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        // initActivity reads this field to set the title, so it must be stored before initActivity
        // runs.
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("隐私设置");
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, MyPrivateFragment.newInstance());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
