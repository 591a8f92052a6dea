/*
 * Shows AllInterestGroupFragment for one user id, under a title supplied by the caller. startSelf
 * puts the id and the title into the Intent. initActivity sets the toolbar title from the title
 * extra and passes the fragment a fresh Bundle holding only the user id, under the same
 * USER_ID_KEY key.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.interestgroup.AllInterestGroupFragment;
import cn.galtalor.summer.util.ActivityUtils;

public class OtherFollowingInterestGroupActivity extends BaseNoInjectActvity {
    public static final String USER_TITLE_KEY = "title";
    public static final String USER_ID_KEY = "user_id";
    ToolbarHelper mToolbarHelper;
    private AllInterestGroupFragment mFragment;
    public static void startSelf(Context context, String id, String name) {
        Intent intent = new Intent(context, OtherFollowingInterestGroupActivity.class);
        intent.putExtra(USER_ID_KEY, id);
        intent.putExtra(USER_TITLE_KEY, name);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle bundle) {
        // mToolbarHelper is only assigned in initToolbar, so this relies on that call happening
        // first. A caller that omits the title extra gets a null title.
        mToolbarHelper.setTitle(getIntent().getStringExtra(USER_TITLE_KEY));
        mFragment = AllInterestGroupFragment.newInstance();
        Bundle b = new Bundle();
        b.putString(USER_ID_KEY, getIntent().getStringExtra(USER_ID_KEY));
        mFragment.setArguments(b);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

}
