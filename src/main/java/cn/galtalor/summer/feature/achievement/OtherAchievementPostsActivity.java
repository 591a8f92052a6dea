/*
 * Opens a screen titled with a user's nickname that lists that user's posts for one achievement.
 * The static launcher packs the title, user id and achievement id into the intent. On creation the
 * activity sets the toolbar title and hands the whole extras bundle to an OtherActFragment placed
 * in the shared container layout.
 */
package cn.galtalor.summer.feature.achievement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.view.MainUserActFragment;
import cn.galtalor.summer.feature.main.presentation.view.OtherActFragment;
import cn.galtalor.summer.util.ActivityUtils;

public class OtherAchievementPostsActivity extends BaseNoInjectActvity {

    /**
     * Extra key for the achievement id; public so the hosted fragment can read the same key from
     * its arguments.
     */
    public static final String arg_achievement_id = "achievement_id";
    private ToolbarHelper mToolbarHelper;
    private OtherActFragment mFragment;

    /**
     * Callers must use this launcher (or copy its keys), because initActivity reads "title" and
     * forwards every extra unchanged.
     */
    public static void startSelf(Context context, String userId, String nickname, String id) {
        Intent intent = new Intent(context, OtherAchievementPostsActivity.class);
        intent.putExtra("title", nickname);
        intent.putExtra(MainUserActFragment.arg_user_id, userId);
        intent.putExtra(arg_achievement_id, id);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // Relies on initToolbar having stored the helper before initActivity runs; otherwise
        // mToolbarHelper is still null here.
        mToolbarHelper.setTitle(title);
        mFragment = OtherActFragment.newInstance();
        // The fragment receives the full intent bundle as its arguments, so it sees the user id
        // and achievement id under the keys used in startSelf.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
