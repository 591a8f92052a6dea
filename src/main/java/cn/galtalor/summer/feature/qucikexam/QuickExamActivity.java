/*
 * Starts and hosts the quick-exam card screen. The static start methods put a "mode" extra, and
 * optionally a "firstId" extra, into the intent. initActivity makes the status bar transparent
 * with dark icons, hides the toolbar and adds a new QuickExamFragment to the container, passing it
 * every intent extra as arguments. initActivity calls hide() on the helper that initToolbar
 * stored, so initToolbar has to run first.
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

public class QuickExamActivity extends BaseNoInjectActvity {
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    private QuickExamFragment fragment;
    ToolbarHelper mToolbarHelper;

    public static void startMulti(Context context) {
        Intent intent = new Intent(context, QuickExamActivity.class);
        intent.putExtra("mode", MODE_MULTI);
        context.startActivity(intent);
    }

        /**
         * The fragment sends this id with its first deck request and clears it after that request
         * succeeds.
         */
        public static void startMulti(Context context, String firstId) {
        Intent intent = new Intent(context, QuickExamActivity.class);
        intent.putExtra("firstId", firstId);
        intent.putExtra("mode", MODE_MULTI);
        context.startActivity(intent);
    }

    public static void startSingle(Context context) {
        Intent intent = new Intent(context, QuickExamActivity.class);
        intent.putExtra("mode", MODE_SINGLE);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        mToolbarHelper = helper;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        mToolbarHelper.hide();

        fragment = QuickExamFragment.newInstance();
        // The whole extras bundle becomes the fragment's arguments. Without a firstId extra, the
        // fragment reads null for it.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }

}
