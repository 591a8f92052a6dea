/*
 * Hosts the detail screen for one offline activity inside a plain container layout. The two
 * startSelf methods put either just an id, or a full OfflineAct plus an edit flag, into the launch
 * intent. initActivity hands the whole extras bundle to OfflineActDetailFragment as its arguments.
 * mToolbarHelper is stored by initToolbar and hidden in initActivity, so initToolbar has to run
 * before initActivity.
 */
package cn.galtalor.summer.feature.offlineactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

public class OfflineActDetailActivity extends BaseNoInjectActvity {
    private ToolbarHelper mToolbarHelper;
    /**
     * Only "id" is set here; "offline_act" and "can_edit" are absent, so the fragment receives
     * just the id.
     */
    public static void startSelf(Context context,  String id) {
        Intent intent = new Intent(context, OfflineActDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * This overload launches from the fragment, so the result goes through fragment.startActivity.
     */
    public static void startSelf(Fragment fragment, OfflineAct offlineAct, boolean canEdit) {
        Intent intent = new Intent(fragment.getContext(), OfflineActDetailActivity.class);
        intent.putExtra("offline_act", offlineAct);
        intent.putExtra("can_edit", canEdit);
        fragment.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The status bar is made transparent with dark icons, and the toolbar is hidden. The
        // fragment's layout then draws up to the top of the screen.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        mToolbarHelper.hide();
        OfflineActDetailFragment fragment = OfflineActDetailFragment.newInstance();
        // The extras are passed on unchanged, so the fragment reads the same keys the startSelf
        // methods wrote.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, fragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
