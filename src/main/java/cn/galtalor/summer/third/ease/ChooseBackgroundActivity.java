/*
 * Hosts the chat background picker for one chat partner, whose id arrives as the "toUserId" extra
 * and is passed on to ChooseBackgroundFragment as its arguments. The toolbar's menu button saves
 * the choice through the fragment.
 */
package cn.galtalor.summer.third.ease;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class ChooseBackgroundActivity extends BaseNoInjectActvity {

    ChooseBackgroundFragment fragment;

    public static void startSelf(Context context, String toUserId) {
        Intent intent = new Intent(context, ChooseBackgroundActivity.class);
        // The fragment reads this same key from its arguments, so the two names must match.
        intent.putExtra("toUserId", toUserId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    ToolbarHelper mToolbarHelper;
    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        // Kept for initActivity, which uses it to set the title and menu; this method must run
        // before initActivity.
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle paramBundle) {
        mToolbarHelper.setTitle("选择背景图片");
        mToolbarHelper.setMenuTitle("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save stores the selection, if there is one, and then closes this activity.
                fragment.save();
            }
        });
        mToolbarHelper.hideMenuTitleEdge();
        fragment = ChooseBackgroundFragment.newInstance();
        // Passes all intent extras on, so the fragment gets toUserId.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }
}
