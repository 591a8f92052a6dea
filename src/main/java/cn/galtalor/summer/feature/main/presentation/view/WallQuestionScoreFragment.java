/*
 * Hosts a wall of "score" questions: a config-driven banner over a two-tab pager, each tab a
 * WallFragment built with "time" or "top" as its first argument. onCreate builds the fragment list
 * and adapter before any view exists. initView then sizes and fills the banner, attaches the
 * adapter and builds the tab bar, whose titles come from names. The banner image is fetched with
 * Glide from AppConfigCenter's score banner, resized to the image's aspect ratio and, when a URL
 * is set, routes there on click. The floating button opens PublishActivity for a new "score"
 * question.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.common.AppConfigCenter;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.main.presentation.model.AppConfig;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.WallFragment;
import cn.galtalor.summer.util.DisplayUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 墙
 */

public class WallQuestionScoreFragment extends BaseFragment {
    public static final String TAG = "WallQuestionScoreFragment";
    /**
     * Tab titles. getCount uses this length while getItem and the tab bar's size use the fragments
     * list, so both must keep the same count and order.
     */
    public static final String[] names = {"最新", "最热"};

    ViewPager mViewPager;
    MagicIndicator mMagicIndicator;

    private List<Fragment> fragments;
    MyAdapter mAdapter;
    ImageView banner;

    public static WallQuestionScoreFragment newInstance() {
        return new WallQuestionScoreFragment();
    }

    /**
     * Sets a placeholder size before the image arrives: screen width less 30 dp, with height at
     * 0.4 of that. For example, on a 1080 px screen at density 2 that gives 1020 × 408.
     */
    private void initHeader(){
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) banner.getLayoutParams();
        lp.width = ToolUtils.getScreenWidth()- UnitUtils.dip2px(30);
        lp.height = (int) (lp.width*0.4f);
        banner.setLayoutParams(lp);

        // With no banner config, the placeholder stays empty and has no click action.
        final AppConfig.ScoreBanner scoreBanner = AppConfigCenter.getInstance().getScoreBanner();
        if (scoreBanner != null){
            if (!TextUtils.isEmpty(scoreBanner.img)){
                Glide.with(getContext())
                        .asBitmap()
                        .load(scoreBanner.img)
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Height is recomputed from the loaded bitmap's ratio; a 1000 ×
                                // 500 image on a 1020 px-wide banner gives a height of 510.
                                if (resource != null && !resource.isRecycled()){
                                    lp.width = ToolUtils.getScreenWidth()- UnitUtils.dip2px(30);
                                    lp.height = (int) (lp.width * ((float)resource.getHeight()/(float)resource.getWidth()));
                                    banner.setLayoutParams(lp);
                                    banner.setImageBitmap(resource);
                                }
                            }
                        });
            }
            // The banner is clickable only when a target URL is configured.
            if (!TextUtils.isEmpty(scoreBanner.url)){
                banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.route(getContext(), scoreBanner.url);
                    }
                });
            }
        }
    }

    public void onFabClicked() {
        PublishActivity.startWallQuestion(getContext(), "score");
    }
    /**
     * Fragments and adapter are built here, ahead of initView, with the child fragment manager so
     * the tabs belong to this fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTab();
        mAdapter = new MyAdapter(getChildFragmentManager());
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        initHeader();
        mViewPager.setAdapter(mAdapter);

        // The tab bar's count comes from fragments and its titles from names by index. The
        // remaining arguments set colours, text sizes and the accent colour as literals.
        DisplayUtils.initCommonTabBar(getContext(), mMagicIndicator, mViewPager, new DisplayUtils.TabBarTitleDelegate() {
            @Override
            public int getSize() {
                return fragments.size();
            }

            @Override
            public String getTitle(int position) {
                return names[position];
            }
        }, "#1a1b1e", "#1a1b1e", 13, 15, "#FEc43a", false);

        mViewPager.setCurrentItem(0);
    }

    private void initTab(){
        fragments = new ArrayList<>();
        WallFragment wallFragment = WallFragment.newInstance("time", true, true);
        fragments.add(wallFragment);

        WallFragment topWallFragment = WallFragment.newInstance("top", true, true);
        fragments.add(topWallFragment);
    }

    @Override
    protected int getLayoutResId() {
        return cn.galtalor.summer.R.layout.fragment_wall_question_score;
    }

    /**
     * Hands the pager the fragments prebuilt in initTab rather than creating them per position.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }
    }
}
