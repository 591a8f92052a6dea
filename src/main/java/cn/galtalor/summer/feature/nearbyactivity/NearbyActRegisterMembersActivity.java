/*
 * Hosts the fragment that lists the people registered for one nearby activity. startSelf puts the
 * activity id in the intent, and initActivity passes all intent extras to the fragment as its
 * arguments. It relies on initToolbar having stored the helper before initActivity sets the title.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class NearbyActRegisterMembersActivity extends BaseNoInjectActvity {

    private NearbyActRegisterMembersFragment fragment;
    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context, String actId) {
        Intent intent = new Intent(context, NearbyActRegisterMembersActivity.class);
        // The fragment reads the id under this key, since the whole extras bundle becomes its
        // arguments.
        intent.putExtra("id", actId);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("报名的人");
        fragment = NearbyActRegisterMembersFragment.newInstance();
        // Arguments are set before the fragment is added, so they are present when it is created.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
