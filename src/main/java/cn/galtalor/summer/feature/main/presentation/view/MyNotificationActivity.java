/*
 * Screen that hosts the notification list. It sets the toolbar title and adds a menu action that
 * marks every notification read. It then places the injected presenter's view into the fragment
 * container.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.presenter.MyNotificationPresenter;
import cn.galtalor.summer.util.ActivityUtils;

import javax.inject.Inject;

public class MyNotificationActivity extends BaseActvity {


    /**
     * Assigned in initToolbar and dereferenced in initActivity, so initToolbar has to run first.
     */
    ToolbarHelper mToolbarHelper;
    @Inject
    MyNotificationPresenter myNotificationPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle instanceState) {
        mToolbarHelper.setTitle("收到的点赞和评论");
        // The presenter's view is cast to MyNotificationFragment, so it must be that class or the
        // click throws ClassCastException.
        mToolbarHelper.setMenuTitle("全部已读", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyNotificationFragment)myNotificationPresenter.getView()).readAll();
            }
        });
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, (Fragment) myNotificationPresenter.getView());
    }
}
