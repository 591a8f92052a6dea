/*
 * Shows the interest-group home: an image banner on top and a two-tab pager below, plus buttons to
 * create a group and to publish. initView wires the pager, tabs and banner click handling, and
 * initData creates the two child pages and loads banners. Both child pages get the same refresh
 * listener, so a refresh in either page reloads the banner through refreshBanner. The list kept in
 * mBannerList is shared between the load callback and the click handler, which maps a clicked
 * slide back to its group.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.interestgroup.AllInterestGroupFragment;
import cn.galtalor.summer.feature.interestgroup.CreateInterestGroupActivity;
import cn.galtalor.summer.feature.interestgroup.InterestGroupDetailActivity;
import cn.galtalor.summer.feature.interestgroup.InterestGroupTopicsFragment;
import cn.galtalor.summer.feature.interestgroup.domain.GetInterestGroupBannerUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroupBanner;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.third.banner.GlideImageLoader;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.DisplayUtils;
import cn.galtalor.summer.util.ToolUtils;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MainInterestGroupFragment extends BaseLoadFragment {

    @BindView(R.id.add_iv)
    ImageView createGroup;
    @BindView(R.id.fab_btn)
    FloatingActionButton fab;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.interest_group_view_pager)
    ViewPager mInterestGroupViewPager;
    @BindView(R.id.banner)
    Banner mBanner;

    private MyAdapter fmAapter;

    /**
     * Tab titles in page order; their count also sets the pager's page count, so fragments must
     * hold one entry per title before the pager asks for items.
     */
    public final String[] names = {"我关注的","全部小组"};
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the last non-empty banner response and stays null until the first successful load.
     */
    private List<InterestGroupBanner> mBannerList;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_interest_group;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        fmAapter = new MyAdapter(getChildFragmentManager());
        mInterestGroupViewPager.setAdapter(fmAapter);
        mTabLayout.setupWithViewPager(mInterestGroupViewPager);
        DisplayUtils.updateTabIndicator(mTabLayout,ToolUtils.getScreenWidth());

        //动态设置banner宽高
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        lp.width = ToolUtils.getScreenWidth(getContext());
        // Keeps a fixed aspect ratio from the screen width, e.g. a width of 1080 gives 1080 * 0.56
        // = 604.8, truncated to 604.
        lp.height = (int)(lp.width*0.56f);
        mBanner.setDelayTime(4000);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes the same list whose image URLs were given to the banner, so
                // slide i maps to banner entry i.
                InterestGroupBanner ban = mBannerList.get(position);
                // Builds a minimal group that carries only the id and the banner image for the
                // detail screen.
                InterestGroup group = new InterestGroup();
                group.id = ban.hobby_id;
                group.banner = ban.img_url;
                InterestGroupDetailActivity.startSelf(getContext(),group);
            }
        });

        createGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(getContext(), CreateInterestGroupActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        InterestGroupTopicsFragment f1 = InterestGroupTopicsFragment.newInstance();
        f1.setOnFreshListener(onRefreshListener);
        AllInterestGroupFragment f2 = AllInterestGroupFragment.newInstance();
        f2.setOnFreshListener(onRefreshListener);
        fragments.add(f1);
        fragments.add(f2);
        refreshBanner();
    }

    @OnClick(R.id.fab_btn)
    public void onFabClicked() {
        // The value 3 under the publish key is passed on for PublishActivity to read.
        startActivity(new Intent(getContext(), PublishActivity.class).putExtra("publish", 3));
    }

    OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshBanner();
        }
    };

    /**
     * Fetches banners asynchronously; a null or empty result leaves the current slides and
     * mBannerList untouched.
     */
    private void refreshBanner(){
        new GetInterestGroupBannerUseCase(new InterestGroupRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<List<InterestGroupBanner>>() {
            @Override
            public void onSuccess(List<InterestGroupBanner> response) {
                if(response != null && response.size() > 0){
                    mBannerList = response;
                    // Collects one image URL per banner in response order, so indexes stay aligned
                    // with mBannerList.
                    List<String> images = new ArrayList<>();
                    for(InterestGroupBanner banner : response){
                        images.add(banner.img_url);
                    }
                    //设置图片集合
                    mBanner.setImages(mBannerList);
                    mBanner.setImages(images).setImageLoader(new GlideImageLoader()).start();
                }
            }

            @Override
            public void onError(CodeMessageResp errorResp) {

            }
        });
    }

    /**
     * Refresh callback the child pages invoke; it extends the interestgroup package's listener
     * type, so an instance is also one of those.
     */
    public interface OnRefreshListener extends cn.galtalor.summer.feature.interestgroup.MainInterestGroupFragment.OnRefreshListener {
        void onRefresh();
    }

    /**
     * Serves pages from fragments by index and titles from names; positions 0 and 1 map to the
     * topics page and the all-groups page added in initData.
     */
    class MyAdapter extends FragmentPagerAdapter{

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
