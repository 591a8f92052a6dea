/*
 * Hosts the screen where the user edits their own question paper. initActivity adds the
 * presenter's view, a QuestionSettingFragment, to the container, titles the toolbar, adds a done
 * item that tells that fragment to submit, and logs a page view. The fragment reports a successful
 * submit through onQuestionSubmited, and the activity then finishes. Pressing back instead asks
 * for confirmation before discarding edits.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.presenter.QuestionSettingPresenter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import javax.inject.Inject;

/**
 * 我的试卷设置
 */
public class QuestionSettingActivity extends BaseActvity implements QuestionSettingFragment.QuestionSettingFragmentListener {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    ToolbarHelper mToolbarHelper;

    @Inject
    QuestionSettingPresenter questionSettingPresenter;

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        this.mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The presenter's view is cast here to Fragment and in the click handler to
        // QuestionSettingFragment, so the injected presenter must expose that fragment type or
        // both casts throw.
        ActivityUtils.addFragmentToActivity(
                getSupportFragmentManager(), R.id.fragment_container_layout, (Fragment) questionSettingPresenter.getView());
        mToolbarHelper.setTitle("我的试题");
        mToolbarHelper.setMenuTitle("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionSettingFragment questionSettingFragment = (QuestionSettingFragment) questionSettingPresenter.getView();
                questionSettingFragment.doSubmit();
            }
        });
        mToolbarHelper.back();
        ThrdStatisticsAPI.submitLog("pv_my_test_questions");
    }

    @Override
    public void onQuestionSubmited() {
        finish();
    }

    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    /**
     * The dialog is kept so that a second back press while it is showing returns early instead of
     * stacking another dialog.
     */
    private AlertDialog alertDialog;
    private void showBackDialog() {
        if (alertDialog != null && alertDialog.isShowing()) return;
        alertDialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.confirm_discard_edit_paper))
                .setNegativeButton(getString(R.string.confirm_discard_do_not_edit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setPositiveButton(getString(R.string.common_cacel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

}
