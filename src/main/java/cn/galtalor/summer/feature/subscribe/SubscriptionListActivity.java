/*
 * Opens a list of subscription accounts in one of three modes: the signed-in user's own, another
 * user's, or all accounts. The static starters set the "userId" extra, plus "userName" when the
 * list is another user's. initActivity picks a toolbar title from that id and hands every extra to
 * a SubscriptionListFragment, which reads the same key.
 */
package cn.galtalor.summer.feature.subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.ToolUtils;

public class SubscriptionListActivity extends BaseNoInjectActvity {
    ToolbarHelper mToolbarHelper;
    private SubscriptionListFragment mFragment;

    public static void startMine(Context context) {
        Intent intent = new Intent(context, SubscriptionListActivity.class);
        // The id of the signed-in user is read directly, so a current user must exist when this is
        // called.
        intent.putExtra("userId", SummerApplication.getInstance().getCurrentUser().getId());
        context.startActivity(intent);
    }

    public static void startOthers(Context context, String userId, String userName) {
        Intent intent = new Intent(context, SubscriptionListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        context.startActivity(intent);
    }

    public static void startAll(Context context) {
        Intent intent = new Intent(context, SubscriptionListActivity.class);
        // No extras are set, so "userId" reads as null and both this screen and the fragment take
        // the all-accounts branch.
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Uses mToolbarHelper, so initToolbar must already have stored it. An empty or missing id
        // gets the all-accounts title and the user's own id gets the own-list title; any other id
        // gets the passed userName followed by a fixed suffix.
        String userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)) {
            mToolbarHelper.setTitle("全部订阅号");
        } else if (ToolUtils.isMySelf(userId)) {
            mToolbarHelper.setTitle("我的");
        } else {
            mToolbarHelper.setTitle(getIntent().getStringExtra("userName") + "的订阅号");
        }
        mFragment = SubscriptionListFragment.newInstance();
        // The whole extras bundle becomes the fragment's arguments, so the fragment sees the same
        // "userId" this method branched on.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }
}
