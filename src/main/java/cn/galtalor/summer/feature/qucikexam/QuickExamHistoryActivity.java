/*
 * Hosts the quick-exam history screen. startSelf launches it. initActivity makes the status bar
 * transparent with light icons, hides the toolbar and adds a QuickExamHistoryMainFragment to the
 * fragment container. It uses the toolbar helper that initToolbar stored, so initToolbar has to
 * run first or hide() would hit null.
 */
package cn.galtalor.summer.feature.qucikexam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

public class QuickExamHistoryActivity extends BaseNoInjectActvity {

    private QuickExamHistoryMainFragment fragment;
    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, QuickExamHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
        mToolbarHelper.hide();
        fragment = QuickExamHistoryMainFragment.newInstance();
        // The intent's extras become the fragment's arguments; startSelf adds no extras, so they
        // are null when launched that way.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }
}
