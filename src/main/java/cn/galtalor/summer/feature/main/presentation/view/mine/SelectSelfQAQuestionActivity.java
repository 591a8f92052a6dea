/*
 * Hosts either a list of the user's questions to choose from or AnswerQAFragment, depending on the
 * mode extra set by the three static start methods. In select mode a tapped question comes back
 * through gotoAnswer, which replaces the list with an answer fragment for that question. The other
 * modes open the answer fragment at once with the intent extras as its arguments. Every path that
 * shows the answer fragment calls initAnswer, which adds a toolbar action that calls the
 * fragment's submit.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.model.SelfQA;
import cn.galtalor.summer.util.ActivityUtils;

public class SelectSelfQAQuestionActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;

    /**
     * Select and edit-QA launches share this request code, while song editing uses REQ_EDIT_SONGS,
     * so callers tell the results apart by request code.
     */
    public static final int REQ_SELECT_QUESTION = 1032;
    public static final int REQ_EDIT_SONGS = 1033;
    public static final int MODE_SELECT_QA = 1;
    public static final int MODE_EDIT_QA = 2;
    public static final int MODE_EDIT_SONGS = 3;
    public static final String MODE_KEY = "mode";
    private SelectQAQuestionFragment mFragment;
    private AnswerQAFragment answerQAFragment;

    public static void startSelectQA(BaseFragment baseFragment) {
        Intent intent = new Intent(baseFragment.getContext(), SelectSelfQAQuestionActivity.class);
        intent.putExtra(MODE_KEY, MODE_SELECT_QA);
        baseFragment.startActivityForResult(intent, REQ_SELECT_QUESTION);
    }

    public static void startEditQA(BaseFragment baseFragment, SelfQA selfQA) {
        Intent intent = new Intent(baseFragment.getContext(), SelectSelfQAQuestionActivity.class);
        intent.putExtra("qa", selfQA);
        intent.putExtra(MODE_KEY, MODE_EDIT_QA);
        baseFragment.startActivityForResult(intent, REQ_SELECT_QUESTION);
    }

    public static void startSongs(BaseFragment baseFragment, String musicJson) {
        Intent intent = new Intent(baseFragment.getContext(), SelectSelfQAQuestionActivity.class);
        intent.putExtra("song_url", musicJson);
        intent.putExtra(MODE_KEY, MODE_EDIT_SONGS);
        baseFragment.startActivityForResult(intent, REQ_EDIT_SONGS);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // When the mode extra is missing, the screen falls back to select mode.
        int mode = getIntent().getIntExtra(MODE_KEY, MODE_SELECT_QA);
        refreshTitle(mode);
        if (mode == MODE_SELECT_QA) {
            mFragment = SelectQAQuestionFragment.newInstance();
            mFragment.setArguments(getIntent().getExtras());
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
        } else {
            answerQAFragment = AnswerQAFragment.newInstance();
            answerQAFragment.setArguments(getIntent().getExtras());
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, answerQAFragment);
            initAnswer();
        }

    }

    public void gotoAnswer(SelfQA item) {
        mToolbarHelper.commit();
        answerQAFragment = AnswerQAFragment.newInstance();
        Bundle bundle = new Bundle();
        // The key and value match MODE_KEY and MODE_SELECT_QA, so the answer fragment sees the
        // same mode as in a select-mode launch.
        bundle.putInt("mode", 1);
        bundle.putSerializable("qa", item);
        answerQAFragment.setArguments(bundle);
        // The fragment is replaced rather than added, so the question list leaves the container
        // and only the answer fragment is shown.
        ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, answerQAFragment);
        initAnswer();
        refreshTitle(MODE_SELECT_QA);

    }

    public void initAnswer() {
        // The menu action calls answerQAFragment.submit, so answerQAFragment must be set before
        // initAnswer runs; both callers assign it first.
        mToolbarHelper.setMenuTitle("完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerQAFragment.submit();
            }
        });
        mToolbarHelper.hideMenuTitleEdge();
    }

    private void refreshTitle(int mode) {
        if (mode == MODE_EDIT_QA) {
            mToolbarHelper.setTitle("你的回答");
        } else if (mode == MODE_EDIT_SONGS) {
            mToolbarHelper.setTitle("我的歌单");
        } else {
            mToolbarHelper.setTitle("选择一个问题");
        }
    }


}
