/*
 * Hosts RadarMainFragment under a toolbar titled for the interest radar. Its two startSelf
 * variants differ only in whether a "keywords" extra is attached. The intent extras are passed on
 * as the fragment's arguments, so a keyword given here starts a search as soon as the fragment
 * builds its view. The toolbar's right icon hands off to the fragment's list mode.
 */
package cn.galtalor.summer.feature.radar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class RadarMainActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;

    private RadarMainFragment mFragment;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, RadarMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * The "keywords" extra is read by RadarMainFragment, and a non-empty value makes it search
     * right away instead of loading recommendations.
     */
    public static void startSelf(Context context, String keywords) {
        Intent intent = new Intent(context, RadarMainActivity.class);
        intent.putExtra("keywords", keywords);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("兴趣雷达");
        // The fragment is created before the toolbar icon's listener, which calls into it, can
        // ever fire.
        mFragment = RadarMainFragment.newInstance();
        mToolbarHelper.setRightIv(R.drawable.icon_radar_list_default, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.goToList();
            }
        });
        // Forwards the extras as the fragment's arguments; with the plain startSelf there may be
        // none, and the fragment falls back to recommendations.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
