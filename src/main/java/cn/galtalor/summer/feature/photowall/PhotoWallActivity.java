/*
 * Opens a photo wall screen for one user and hosts the fragment that shows it. The two static
 * starters put the user id into the intent, and for another user the display name too.
 * initActivity reads these back to pick the toolbar title, then hands the whole extras bundle to
 * the fragment as its arguments. The toolbar helper stored by initToolbar is used in initActivity,
 * so it has to be set before that runs.
 */
package cn.galtalor.summer.feature.photowall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class PhotoWallActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;
    private PhotoWallFragment mFragment;

    public static void startMine(Context context) {
        Intent i = new Intent(context, PhotoWallActivity.class);
        // Puts the signed-in user's id into the intent, so initActivity matches it and picks the
        // own-wall title.
        i.putExtra("userId", SummerApplication.getInstance().getCurrentUser().getId());
        context.startActivity(i);
    }

    public static void startOther(Context context, String userId, String userName) {
        Intent i = new Intent(context, PhotoWallActivity.class);
        i.putExtra("userId", userId);
        i.putExtra("userName", userName);
        context.startActivity(i);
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
        String userId = getIntent().getStringExtra("userId");
        // The own-wall title is chosen only when the id is non-empty and equals the current user's
        // id; otherwise the title is built from the userName extra.
        if (!TextUtils.isEmpty(userId) && userId.equals(SummerApplication.getInstance().getCurrentUser().getId())) {
            mToolbarHelper.setTitle("我的照片墙");
        } else {
            String userName = getIntent().getStringExtra("userName");
            mToolbarHelper.setTitle(userName + "的照片墙");
        }
        mFragment = PhotoWallFragment.newInstance();
        // Forwarding the extras lets the fragment read the same userId key without a separate
        // argument bundle.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

}
