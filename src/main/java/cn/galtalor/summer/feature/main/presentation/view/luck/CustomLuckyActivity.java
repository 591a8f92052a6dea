/*
 * Hosts CustomLuckyFragment inside the fragment_container_layout of activity_layout and sets the
 * toolbar title. startSelf launches it from a fragment's context. initToolbar only stores the
 * helper and initActivity reads it, so initActivity depends on initToolbar having run first.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class CustomLuckyActivity extends BaseNoInjectActvity {
    private CustomLuckyFragment mFragment;

    public static void startSelf(Fragment fragment) {
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), CustomLuckyActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }


    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        // Without this assignment mToolbarHelper stays null and the setTitle call in initActivity
        // would fail.
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mFragment = CustomLuckyFragment.newInstance();

        mToolbarHelper.setTitle("定制我的缘分");
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    ToolbarHelper mToolbarHelper;

}
