/*
 * Hosts a QuestionFragment for one question. The fragment comes from the injected
 * QuestionPresenter, gets the question id and a tab flag from the launching Intent as arguments,
 * and is added into the activity's container before a ShareManager is built around it.
 * initActivity uses the helper stored by initToolbar, so initToolbar has to run first.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.presenter.QuestionPresenter;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ActivityUtils;

import javax.inject.Inject;

public class QuestionActivity extends BaseActvity {
    public static final String extra_question_id = "question_id";
    public static final String extra_default_select_at_tab = "extra_default_select_at_tab";

    ToolbarHelper mToolbarHelper;

    @Inject
    QuestionPresenter questionPresenter;

    ShareManager shareManager;

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("回复帖子");
        // A missing id extra comes back as null and is passed on unchanged; a missing flag
        // defaults to false.
        String question_id = getIntent().getStringExtra(extra_question_id);
        boolean default_select_at_tab = getIntent().getBooleanExtra(extra_default_select_at_tab, false);
        // The cast assumes the presenter's view is a QuestionFragment; any other view type throws
        // ClassCastException here.
        QuestionFragment questionFragment = (QuestionFragment) questionPresenter.getView();
        Bundle bundle = new Bundle();
        bundle.putString(extra_question_id, question_id);
        // The id keeps the key question_id, but the flag is stored under the bare key
        // default_select_at_tab rather than the extra's name, so that is the key the fragment must
        // read.
        bundle.putBoolean("default_select_at_tab", default_select_at_tab);
        questionFragment.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(
                getSupportFragmentManager(), R.id.fragment_container_layout, questionFragment);
        shareManager = new ShareManager(questionFragment);
    }

    public void hideShare() {
        mToolbarHelper.setRightIv(-1, null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

}
