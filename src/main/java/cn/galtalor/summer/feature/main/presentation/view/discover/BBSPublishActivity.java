/*
 * Hosts a BBSPublishFragment in the activity's container and puts a publish action in the toolbar
 * menu that calls the fragment's publish method. The toolbar helper stored by initToolbar must
 * already be set when initActivity runs.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class BBSPublishActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;
    BBSPublishFragment mFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        this.mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("发表帖子");
        mToolbarHelper.setMenuTitle("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mFragment is assigned just below; this listener reads it only when the menu item
                // is clicked.
                mFragment.publish();
            }
        });
        mFragment = BBSPublishFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }
}
