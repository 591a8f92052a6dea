/*
 * Opens a screen showing another user's finished achievements, under a fixed toolbar title. The
 * launcher stores the user id under the key "id". On creation the activity puts an
 * OtherAchievementsFragment into the container and passes it the intent extras, which the fragment
 * reads by that same key.
 */
package cn.galtalor.summer.feature.achievement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class OtherAchievementsActivity extends BaseNoInjectActvity {
    private ToolbarHelper mToolbarHelper;
    private OtherAchievementsFragment mFragment;

    public static void startSelf(Context context, String id) {
        Intent intent = new Intent(context, OtherAchievementsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Uses the stored helper, so initToolbar must already have run; the title is a hard-coded
        // literal, not a string resource.
        mToolbarHelper.setTitle("大学成就");
        mFragment = OtherAchievementsFragment.newInstance();
        // Forwarding the extras is what gives the fragment its "id" argument; if this call is
        // skipped, getArguments() returns null in the fragment.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
