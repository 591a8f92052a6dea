/*
 * Screen for the user's popularity ranking. It sets the toolbar title and places a
 * MyPopularityRankingFragment in its container. Any extras from the launching Intent become that
 * fragment's arguments.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class MyPopularityRankingActivity extends BaseNoInjectActvity {
    ToolbarHelper mToolbarHelper;
    MyPopularityRankingFragment fragment;
    public static void startSelf(Context context){
        // Starts the screen with no extras, so the fragment's arguments from this path carry
        // nothing.
        Intent intent = new Intent(context, MyPopularityRankingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("我的人气排名");
        fragment = MyPopularityRankingFragment.newInstance();
        // getExtras may return null here, in which case the fragment gets null arguments.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
