/*
 * Hosts the achievements fragment below a toolbar, and the toolbar's share icon shares that
 * fragment as an image. initToolbar has to run before initActivity, because initActivity uses the
 * helper that initToolbar stores. The click listener reads shareManager only when the icon is
 * tapped. By then initActivity has already assigned it.
 */
package cn.galtalor.summer.feature.achievement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ActivityUtils;

public class AchievementsActivity extends BaseNoInjectActvity {

    private AchievementsFragment mFragment;
    private ToolbarHelper mToolbarHelper;

    private ShareManager shareManager;

    /**
     * Starts the activity with a plain intent that carries no extras.
     */
    public static void startSelf(Context context) {
        Intent intent = new Intent(context, AchievementsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;

    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("我的大学成就");
        mToolbarHelper.setRightIv(R.drawable.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareManager.shareAsImage("大学成就");
            }
        });
        // The fragment is created first because ShareManager is constructed with that fragment
        // instance.
        mFragment = AchievementsFragment.newInstance();
        shareManager = new ShareManager(mFragment);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

}
