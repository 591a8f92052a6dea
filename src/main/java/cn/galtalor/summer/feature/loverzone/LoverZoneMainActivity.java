/*
 * Puts one of two fragments into a shared container: the detail screen for a zone id, or a welcome
 * fragment when the user has no zone yet. The id comes from the "id" extra set by startOthers, or
 * else from the current user's love_zone. startMine sets no extra, so it always takes the
 * current-user route. gotoDetail later swaps in the detail fragment once a zone exists.
 */
package cn.galtalor.summer.feature.loverzone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.loverzone.model.LoverZoneInfo;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

public class LoverZoneMainActivity extends BaseNoInjectActvity {

    /**
     * Assigned in initToolbar. initActivity dereferences it, so it must be set before initActivity
     * runs.
     */
    ToolbarHelper mToolbarHelper;
    private LoverZoneDetailFragment detailFragment;

    public static void startMine(Context context) {
        context.startActivity(new Intent(context, LoverZoneMainActivity.class));
    }

    public static void startOthers(Context context, String id) {
        Intent intent = new Intent(context, LoverZoneMainActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        this.mToolbarHelper = helper;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        mToolbarHelper.hide();
        // An id passed by startOthers takes precedence over the user's own zone. An empty string
        // is treated the same as no id.
        String id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            detailFragment = LoverZoneDetailFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            detailFragment.setArguments(bundle);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, detailFragment);
            return;
        }
        // The getCurrentUser result is dereferenced directly, so a user must be available here.
        User user = SummerApplication.getInstance().getCurrentUser();
        if (user.love_zone != null) {
            detailFragment = LoverZoneDetailFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("id", user.love_zone.love_zone_id);
            detailFragment.setArguments(bundle);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, detailFragment);
            return;
        }
        // Reached only when no id was passed and the current user has no zone. The intent extras
        // are forwarded to the welcome fragment unchanged.
        welcomeFragment = LoverZoneWelcomeFragment.newInstance();
        welcomeFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout,welcomeFragment);
    }

    private LoverZoneWelcomeFragment welcomeFragment;

    /**
     * An existing detail fragment is reused as it is, so loverZone is read only when none has been
     * created yet. For example, after the welcome path detailFragment is null, so the new zone's
     * id becomes its argument.
     */
    public void gotoDetail(LoverZoneInfo loverZone) {
        if (detailFragment == null) {
            detailFragment = LoverZoneDetailFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("id", loverZone.id);
            detailFragment.setArguments(bundle);
        }
        // Using replace rather than add takes the welcome fragment out of the container.
        ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, detailFragment);
    }
}
