/*
 * Shows the answered-quizzes list and logs a page view. The list fragment comes from the injected
 * MyAnsweredPresenter's view. As MyAnsweredListener, the activity receives item taps from that
 * list and opens QuizzeActivity for the tapped quiz.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.feature.main.presentation.presenter.MyAnsweredPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.QuizzePresenter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import javax.inject.Inject;

public class MyAnsweredActivity extends BaseActvity implements MyAnsweredListFragment.MyAnsweredListener {

    ToolbarHelper mToolbarHelper;
    @Inject
    MyAnsweredPresenter myAnsweredPresenter;
    @Inject
    QuizzePresenter quizzePresenter;

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        this.mToolbarHelper = toolbarHelper;

    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("答题记录");

        // The cast requires the presenter's view to be a Fragment; the list fragment finds this
        // activity as its listener in onAttach.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, (Fragment) myAnsweredPresenter.getView());

        ThrdStatisticsAPI.submitLog("pv_my_answer_papers");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    public void onReadQuizze(Quizee quizee) {
        // QuizzeActivity is opened with the quiz author's user id and the quiz id.
        QuizzeActivity.startSelf(this, quizee.getUser().getId(), quizee.getId());
    }
}
