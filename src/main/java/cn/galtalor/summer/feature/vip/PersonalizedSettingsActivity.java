/*
 * Hosts one personalization screen chosen by the type extra. startSelf puts the type into the
 * intent, and initActivity picks the navigation bar, chat bubble or accessory fragment and adds it
 * to the container. Before that, the toolbar is hidden and the status bar is made transparent with
 * dark icons.
 */
package cn.galtalor.summer.feature.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

public class PersonalizedSettingsActivity extends BaseNoInjectActvity {

    public static final int TYPE_ACCESSORY = 0; // 装饰物
    public static final int TYPE_CHAT_BUBBLE = 1;// 聊天气泡
    public static final int TYPE_NAVI_BAR = 2;// 顶部导航条

    ToolbarHelper mToolbarHelper;

    /**
     * The type should be one of the TYPE_ constants. The whole extras bundle, type included, is
     * later handed to the fragment as its arguments.
     */
    public static void startSelf(Context context, int type) {
        Intent i = new Intent(context, PersonalizedSettingsActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // Kept so initActivity can hide the toolbar; initActivity would throw if it ran before
        // this.
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar
                .with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        mToolbarHelper.hide();
        // A missing or unknown type falls back to the accessory screen.
        int type = getIntent().getIntExtra("type", TYPE_ACCESSORY);
        BaseFragment fragment;
        if (type == TYPE_NAVI_BAR) {
            fragment = SetNavBarFragment.newInstance();
        } else if (type == TYPE_CHAT_BUBBLE) {
            fragment = SetChatBubbleFragment.newInstance();
        } else {
            fragment = SetAccessoryFragment.newInstance();
        }
        // Every intent extra becomes a fragment argument, so the fragment also sees the type
        // value.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

}
