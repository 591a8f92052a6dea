/*
 * Screen that hosts InviteFriendsFragment under a toolbar. The base activity supplies the toolbar
 * helper through initToolbar, which must run before initActivity uses it. initActivity then sets
 * the title and a menu entry that opens the current user's invite URL, adds the fragment with this
 * activity's intent extras as its arguments, and logs a page-view event.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

public class InviteFriendsActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;
    InviteFriendsFragment fragment;

    /**
     * Starts the screen with no extras, so on this path the fragment receives null arguments.
     */
    public static void startSelf(Context context){
        Intent intent = new Intent(context, InviteFriendsActivity.class);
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
        mToolbarHelper.setTitle("邀请好友");
        // The menu entry does nothing if the user's invite URL is empty.
        mToolbarHelper.setMenuTitle("我的红包", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final User user = SummerApplication.getInstance().getCurrentUser();
                String url = user.getBaseInviteFriendUrl();
                if(!TextUtils.isEmpty(url)){
                    Router.route(InviteFriendsActivity.this, url);
                }
            }
        });
        mToolbarHelper.hideMenuTitleEdge();
        //fragment
        fragment =  InviteFriendsFragment.newInstance();
        // Passing the launching intent's extras lets callers configure the fragment through the
        // intent.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
        ThrdStatisticsAPI.submitLog("pv_invite_friends");


    }
}
