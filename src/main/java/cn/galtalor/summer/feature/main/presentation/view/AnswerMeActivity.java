/*
 * Hosts the received answer sheets screen. On setup it places the fragment behind the injected
 * list presenter's view into the container, titles the toolbar, adds a menu entry that opens
 * MyAnsweredActivity and submits a page-view log. When that fragment reports a tapped item through
 * AnswerMeListFragmentListener, it opens QuizzeActivity for that sheet. initActivity relies on
 * mToolbarHelper having already been set by initToolbar.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.feature.main.presentation.presenter.AnswerMeListPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.QuizzePresenter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import javax.inject.Inject;

/**
 * 收到的答卷
 */
public class AnswerMeActivity extends BaseActvity implements AnswerMeListFragment.AnswerMeListFragmentListener {

    @Inject
    AnswerMeListPresenter answerMeListPresenter;

    @Inject
    QuizzePresenter quizzePresenter;

    ToolbarHelper mToolbarHelper;

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // Kept in a field because the title and menu are only configured later, in initActivity.
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The cast requires the presenter's view to be a Fragment, or a ClassCastException is
        // thrown here.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),R.id.fragment_container_layout, (Fragment) answerMeListPresenter.getView());
        mToolbarHelper.setTitle("收到的答卷");
        mToolbarHelper.setMenuTitle("答题记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(AnswerMeActivity.this,MyAnsweredActivity.class);
            }
        });
        mToolbarHelper.hideMenuTitleEdge();

        ThrdStatisticsAPI.submitLog("pv_receive_answer_papers");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    public void readAndAppraise(Quizee quizee) {
        // Passes the answering user's id and the sheet's id, so a sheet whose getUser() is null
        // would throw here.
        QuizzeActivity.startSelf(AnswerMeActivity.this, quizee.getUser().getId(), quizee.getId());
    }
}
