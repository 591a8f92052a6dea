/*
 * Hosts AddFollowSchoolsFragment under a titled toolbar. When the screen is destroyed it posts
 * RefreshFollowSchoolEvent over EventBus if the fragment changed the followed schools. initToolbar
 * has to store the helper before initActivity sets its title.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

import de.greenrobot.event.EventBus;

public class AddFollowSchoolsActivity extends BaseNoInjectActvity{

    AddFollowSchoolsFragment mFragment;
    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, AddFollowSchoolsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("增加关注学校");
        mFragment = AddFollowSchoolsFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected void onDestroy() {
        // The event is posted before super.onDestroy, and only when the fragment's flag shows an
        // add or delete succeeded, so subscribers refresh only after a change.
        if (mFragment.needNotifyRefreshFollowSchool()) {
            EventBus.getDefault().post(new RefreshFollowSchoolEvent());
        }
        super.onDestroy();
    }

    /**
     * Empty marker type; subscribers react to its class alone.
     */
    public static class RefreshFollowSchoolEvent{}
}
