/*
 * Shows an interest group's header (title, banner, description, follower count, follower avatar
 * grid and join button) above a two-tab pager of topic lists. The header is first filled from the
 * fragment arguments so something renders at once, then redrawn from the result of a detail
 * request; both paths go through onGroupInfoGeted, which replaces the shared groupInfo. The join
 * button calls the follow or unfollow use case depending on groupInfo.followed, and on success
 * flips that flag, restyles the button and edits the avatar grid locally instead of refetching.
 * AppBarStateChangeListener turns raw app bar offsets into expanded, collapsed or idle
 * transitions.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.interestgroup.domain.DeleteFollowInterestGroupUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.GetInterestGroupDetailUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.domain.PostFollowInterestGroupUseCase;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DisplayUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InterestGroupTopicsV1Fragment extends BaseLoadFragment {
    ViewPager mViewPager;
    AppBarLayout appBarLayout;
    MagicIndicator mMagicIndicator;
    TextView titleTV;
    TextView followCountTV;
    TextView contentTV;
    TextView moreTV;
    ImageView bannerIV;
    TextView followTV;
    RecyclerView thumbList;


    /**
     * Tab titles; title i pairs with fragments.get(i), and both the pager count and the indicator
     * read names.length, so a new title needs a matching page in initData.
     */
    private String[] names = {"最新", "热门"};
    List<Fragment> fragments = new ArrayList<>();
    private MyAdapter fmAapter;

    private String groupId;
    /**
     * Replaced as a whole by onGroupInfoGeted, while followProcess changes its followed flag and
     * followers list in place.
     */
    InterestGroup groupInfo = null;

    private FollowersAdapter mFollowersAdapter;

    /**
     * Null until the arguments or the detail request have supplied a group.
     */
    public InterestGroup getGroup() {
        return groupInfo;
    }

    public static InterestGroupTopicsV1Fragment newInstance() {
        return new InterestGroupTopicsV1Fragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = bundle.getString("id");

            // Provisional group built from the same keys the caller put in the arguments, so the
            // header shows before the network answers; no followers list is read from the
            // arguments.
            groupInfo = new InterestGroup();
            groupInfo.id = bundle.getString("id");
            groupInfo.title = bundle.getString("title");
            groupInfo.banner = bundle.getString("banner");
            groupInfo.content = bundle.getString("content");
            groupInfo.followers_count = bundle.getInt("followers_count");
            groupInfo.followed = bundle.getBoolean("followed");
            onGroupInfoGeted(groupInfo);
        }

        // On success the fetched object replaces groupInfo and the header is redrawn; on error
        // only a toast is shown and the provisional info stays.
        new GetInterestGroupDetailUseCase(new InterestGroupRepo()).execute(new IdReq(groupId), new UseCase.UseCaseCallback<InterestGroup>() {
            @Override
            public void onSuccess(InterestGroup interestGroup) {
                onGroupInfoGeted(interestGroup);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                showErrorToast(resp.getMessage());
            }
        });

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // host activity.
        this.fmAapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(this.fmAapter);
        // The delegate reads names, so the indicator titles match the pager pages; the colours are
        // passed as hex strings.
        DisplayUtils.initCommonTabBar(getContext(), mMagicIndicator, mViewPager, new DisplayUtils.TabBarTitleDelegate() {
            @Override
            public int getSize() {
                return names.length;
            }

            @Override
            public String getTitle(int index) {
                return names[index];
            }
        }, "#1a1b1e", "#FEc43a", "#FEc43a", false);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // The cast requires each entry of fragments to extend BaseLoadFragment; the page
                // is told it became the visible one.
                BaseLoadFragment item = (BaseLoadFragment) fmAapter.getItem(position);
                item.onSelected();
            }
        });

        // 设置CoordinatorLayout 状态监听
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Both branches are empty, so app bar state changes have no effect here.
                if (state == State.EXPANDED) { //展开状态
                } else if (state == State.COLLAPSED) { //折叠状态
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Index 0 is the "time" list and index 1 the "top" list, in the same order as names.
        fragments.add(InterestGroupTopicsItemFragment.newInstance(groupId, "time"));
        fragments.add(InterestGroupTopicsItemFragment.newInstance(groupId, "top"));

    }

    /**
     * Opens the publish screen; the group is prefilled only when both its id and title are
     * non-empty, otherwise publishing starts without a group, while the confirm extra is always
     * set.
     */
    public void onFabClicked() {
        Intent intent = new Intent(getContext(), PublishActivity.class);
        if (groupInfo != null) {
            if (!TextUtils.isEmpty(groupInfo.id) && !TextUtils.isEmpty(groupInfo.title)) {
                intent.putExtra("group_id", groupInfo.id);
                intent.putExtra("group_name", groupInfo.title);
            }

        }
        intent.putExtra("confirm", PublishActivity.publish_activity);
        startActivity(intent);
    }

    /**
     * May run twice, once for the argument data and once for the fetched data, and rewrites every
     * header view each time; click listeners are replaced rather than stacked.
     */
    private void onGroupInfoGeted(InterestGroup groupInfo) {
        this.groupInfo = groupInfo;

        if (groupInfo != null) {
            if (!TextUtils.isEmpty(groupInfo.title)) {
                // The title is pushed to the host only when it is an InterestGroupDetailActivity.
                if (getContext() instanceof InterestGroupDetailActivity) {
                    ((InterestGroupDetailActivity) getContext()).setTitle(groupInfo.title);
                }
            }
            titleTV.setText(groupInfo.title);
            contentTV.setText(groupInfo.content);
            if (!TextUtils.isEmpty(groupInfo.banner)) {
                ImageUtils.loadRoundedCorners(getContext(), bannerIV, Uri.parse(groupInfo.banner), DensityUtil.dip2px(getContext(), 4));
            }

            // For example followers_count 12 gives "12" followed by the two string resources, with
            // digits formatted for the default locale.
            followCountTV.setText(String.format(Locale.getDefault(), "%d%s%s", groupInfo.followers_count, getContext().getString(R.string.people_ren), getContext().getString(R.string.added)));

            updateFollowStatue();
            followTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followProcess();
                }
            });

            // The grid and its six-column layout are created once, from the groupInfo of the first
            // call; later calls only hand the new followers to the existing adapter.
            if (mFollowersAdapter == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6);
                thumbList.setLayoutManager(layoutManager);
                mFollowersAdapter = new FollowersAdapter(this, groupInfo);
                thumbList.setAdapter(mFollowersAdapter);
            }
            mFollowersAdapter.updateVoters(groupInfo.followers);

            // Posting defers the check until contentTV has been laid out, so getWidth in judgeFull
            // is no longer zero.
            contentTV.post(new Runnable() {
                @Override
                public void run() {
                    if (judgeFull(contentTV)) {
                        moreTV.setVisibility(View.VISIBLE);
                    } else {
                        moreTV.setVisibility(View.GONE);
                    }
                }
            });

            moreTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (contentTV.getMaxLines() == 2) {
                        contentTV.setMaxLines(Integer.MAX_VALUE);
                        moreTV.setText("收起");
                    } else {
                        contentTV.setMaxLines(2);
                        moreTV.setText("...更多");
                    }
                }
            });
        }

    }

    /**
     * Reads groupInfo.followed, so groupInfo must be non-null when called.
     */
    private void updateFollowStatue() {
        if (groupInfo.followed) {
            followTV.setText("已加入");
            followTV.setBackgroundResource(R.drawable.common_gray_circle_corner_bg);
        } else {
            followTV.setText("加入");
            followTV.setBackgroundResource(R.drawable.common_yellow_circle_corner_bg);
        }
    }

    /**
     * Estimates overflow by comparing the width of the whole text on one line with twice the
     * usable width; e.g. width 500 and padding 20 on each side give 460, threshold 920, so text
     * measuring 1000px returns true. Word wrapping is not taken into account.
     */
    private boolean judgeFull(TextView view) {
        float length = view.getPaint().measureText(view.getText().toString());//文本多长
        if (length > (view.getWidth() - view.getPaddingRight() - view.getPaddingLeft()) * 2) {//是否超过两行宽度
            return true;
        }
        return false;
    }


    private void followProcess() {
        // The loading dialog is hidden again in every success and error callback below.
        showLoadingDialog();
        if (groupInfo.followed) {
            new DeleteFollowInterestGroupUseCase(new InterestGroupRepo()).execute(new IdReq(groupInfo.id), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object o) {
                    hideLoadingDialog();
                    // Local update instead of a refetch: the current user's avatar is removed by
                    // id and the button restyled.
                    groupInfo.followed = false;
                    if (mFollowersAdapter != null) {
                        mFollowersAdapter.removeVoter(SummerApplication.getInstance().getCurrentUser().getId());
                    }
                    mFollowersAdapter.notifyDataSetChanged();
                    updateFollowStatue();
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    hideLoadingDialog();
                    ToastUtils.show(resp.getMessage());
                }
            });

        } else {
            new PostFollowInterestGroupUseCase(new InterestGroupRepo()).execute(new IdReq(groupInfo.id), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object o) {
                    hideLoadingDialog();
                    groupInfo.followed = true;
                    updateFollowStatue();

                    Voter voter = new Voter();
                    voter.id = SummerApplication.getInstance().getCurrentUser().getId();
                    voter.avatar = SummerApplication.getInstance().getCurrentUser().getAvatar();
                    // With no list yet a new one holding just this user is created and handed to
                    // the adapter; otherwise the adapter appends the voter itself.
                    if (groupInfo.followers == null) {
                        groupInfo.followers = new ArrayList<>();
                        groupInfo.followers.add(voter);
                        mFollowersAdapter.updateVoters(groupInfo.followers);
                    } else {
                        mFollowersAdapter.addVoter(voter);
                    }

                    mFollowersAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    hideLoadingDialog();
                    ToastUtils.show(resp.getMessage());
                }
            });

            // 加入兴趣部落
            HashMap<String, String> joinHobby = new HashMap<>();
            joinHobby.put("hobby_group_id", groupInfo.id);
            joinHobby.put("action_type", "hobby_group_details");
            ThrdStatisticsAPI.submitLog("ev_hobby_group_follow", joinHobby);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_interest_group_topics;
    }


    //定义Viewpager的Adapter
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return names.length;
        }
    }

    /**
     * Listener that allows the state of the {@link AppBarLayout} to be watched.
     */
    public static abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        /**
         * IDLE covers any partly scrolled position and is also the starting state.
         */
        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        /**
         * Starting at IDLE means the first offset of 0 reports EXPANDED once.
         */
        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Offset 0 means fully expanded and an absolute offset at or past the total scroll
            // range means collapsed; e.g. with range 300, offset -300 gives COLLAPSED and -150
            // gives IDLE. The callback fires only when the state differs from the last one.
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }
}
