/*
 * Hosts the question-asking screen: the injected SelectQuestionPresenter supplies its view, which
 * is added as the content fragment, and the toolbar's publish action calls board on that view.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.presenter.SelectQuestionPresenter;
import cn.galtalor.summer.util.ActivityUtils;

import javax.inject.Inject;

public class SelectQuestionActivity extends BaseActvity {

    @Inject
    SelectQuestionPresenter selectQuestionPresenter;
    private ToolbarHelper mToolbarHelper;

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // The presenter must be injected before this runs, and its view must be a Fragment or this
        // cast throws ClassCastException.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, (Fragment) selectQuestionPresenter.getView());
        mToolbarHelper.setTitle("提问问题");
        mToolbarHelper.setMenuTitle("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectQuestionPresenter.getView().board();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

}
