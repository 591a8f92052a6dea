/*
 * Hosts the offline activities main screen. startSelf launches it with a tab index in the
 * "key_tab" extra. On creation it hides the toolbar, adds a new OfflineActMainFragment into the
 * container and passes on the requested tab. When the extra is absent, the tab defaults to
 * TAB_ALL.
 */
package cn.galtalor.summer.feature.offlineactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

/**
 * 线下活动主页
 */
public class OfflineActMainActivity extends BaseNoInjectActvity {
    public static void startSelf(Context context ,int tab) {
        Intent intent = new Intent(context, OfflineActMainActivity.class);
        intent.putExtra(OfflineActMainActivity.KEY_TAB, tab);
        context.startActivity(intent);
    }

    private OfflineActMainFragment mFragment;
    public static final String KEY_TAB = "key_tab";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
         // The helper is only stored here, and initActivity calls hide() on it, so this must run
         // before initActivity.
         this.mToolbarHelper = helper;
    }
    ToolbarHelper mToolbarHelper;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.hide();
        mFragment = OfflineActMainFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
        // The fragment reads initTab only when it builds its view, so this value has to be set
        // before that happens, not before the fragment is added.
        mFragment.setInitTab(getIntent().getIntExtra(KEY_TAB, OfflineActMainFragment.TAB_ALL));
    }
}
