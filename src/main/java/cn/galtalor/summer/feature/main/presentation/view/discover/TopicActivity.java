/*
 * Hosts the topic screen. It titles the toolbar and places the view of the injected TopicPresenter
 * into the fragment container. initActivity relies on mToolbarHelper having been stored by
 * initToolbar and on topicPresenter having been injected.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.presenter.TopicPresenter;
import cn.galtalor.summer.util.ActivityUtils;

import javax.inject.Inject;

public class TopicActivity extends BaseActvity {

    /**
     * Package-private so TopicActivity_MembersInjector can assign it directly.
     */
    @Inject
    TopicPresenter topicPresenter;
    ToolbarHelper mToolbarHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("话题");
        // The cast requires the presenter's view to be a support Fragment; any other type fails
        // here with a ClassCastException.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, (Fragment) topicPresenter.getView());
    }
}
