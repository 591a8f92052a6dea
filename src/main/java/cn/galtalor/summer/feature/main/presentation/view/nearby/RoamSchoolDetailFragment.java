/*
 * Shows one school's page: a header with description, logo, name and follow button, above three
 * tabs (users, wall, activities) in a ViewPager. `initView` reads the "school" argument and fills
 * the header. It then asks the server for the school detail; the result replaces the local school
 * and drives the follow button. Follow and unfollow requests flip the local `followed` flag on
 * success and redraw the button. `initData` registers with EventBus and builds the tab fragments.
 * `MyAdapter` serves those fragments by position, while `names` gives the titles and the page
 * count. Filter events from the filter screen go to the users tab and update the host activity's
 * toolbar icon.
 */
package cn.galtalor.summer.feature.main.presentation.view.nearby;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.SimpleSchool;
import cn.galtalor.summer.common.CommonUsersListActivity;
import cn.galtalor.summer.common.CommonUsersListFragment;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;
import cn.galtalor.summer.feature.main.domain.FollowSchoolUseCase;
import cn.galtalor.summer.feature.main.domain.GetRoamSchoolDetailUseCase;
import cn.galtalor.summer.feature.main.domain.UnFollowSchoolUseCase;
import cn.galtalor.summer.feature.main.presentation.model.NearbyFilterEvent;
import cn.galtalor.summer.feature.main.presentation.view.MoreNearbyFilterActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.ActivityFragment;
import cn.galtalor.summer.feature.main.presentation.view.discover.WallFragment;
import cn.galtalor.summer.util.DisplayUtils;
import cn.galtalor.summer.util.ImageUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RoamSchoolDetailFragment extends BaseLoadFragment {
    ViewPager mViewPager;
    AppBarLayout appBarLayout;
    MagicIndicator mMagicIndicator;
    ImageView avatarIV;
    TextView nameTV;
    TextView followTV;
    TextView descTV;

    /**
     * Starts as the "school" argument and is replaced by the server's copy in getFollowStatus. Its
     * `followed` flag decides the follow button's label and what a tap does.
     */
    private SimpleSchool school;
    /**
     * Tab titles. Their length is the adapter's page count, so `fragments` must hold as many
     * pages, in the same order.
     */
    private String[] names;
    private MyAdapter fmAapter;
    /**
     * The last filter applied to the users tab. It is passed to the filter screen so that screen
     * opens with the current selection.
     */
    private NearbyFilterEvent roamFilterEvent = new NearbyFilterEvent();

    /**
     * Filled by initData in tab order (users, wall, activities) and indexed by ViewPager position.
     */
    List<Fragment> fragments = new ArrayList<>();

    public static RoamSchoolDetailFragment newInstance() {
        return new RoamSchoolDetailFragment();
    }

    /**
     * Does nothing until a school is known. Otherwise it sends the opposite of the current
     * `followed` state, and the button changes only when the request succeeds.
     */
    public void onFollowClicked() {
        if (school == null) {
            return;
        }
        if (school.followed) {
            unfollow(school.getId());
        } else {
            follow(school.getId());
        }
    }

    public void onClickFilter() {
        MoreNearbyFilterActivity.startSelf(getActivity(), roamFilterEvent, true);
    }


    /**
     * On success it sets the local flag and redraws the button without fetching again. On error
     * only a toast appears and the flag stays as it was.
     */
    private void unfollow(String id) {
        showLoadingDialog();
        new UnFollowSchoolUseCase(new FollowSchoolsRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                hideLoadingDialog();
                school.followed = false;
                refreshFollowState();
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                hideLoadingDialog();
                showErrorToast(errorResp.getMessage());
            }
        });
    }

    /**
     * Mirrors unfollow but sets `followed` to true on success.
     */
    private void follow(String id) {
        showLoadingDialog();
        new FollowSchoolUseCase(new FollowSchoolsRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                hideLoadingDialog();
                school.followed = true;
                refreshFollowState();
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                hideLoadingDialog();
                showErrorToast(errorResp.getMessage());
            }
        });
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        if (getArguments() != null) {
            school = (SimpleSchool) getArguments().getSerializable("school");
        }
        // Without a school argument the header and the detail request are skipped, but the tabs
        // are still set up below.
        if (school != null) {
            // Exceptions while filling the header are printed and swallowed, so one bad field does
            // not stop the tab setup.
            try {
                descTV.setText(school.getDescription());

                // A null or empty logo leaves the avatar view as the layout defines it.
                if (!TextUtils.isEmpty(school.getLogo())) {
                    ImageUtils.load(getContext(), avatarIV, school.getLogo());
                }
                nameTV.setText(school.name);
            } catch (Exception e) {
                e.printStackTrace();
            }

            getFollowStatus();
        }

        // Three titles, matching the order in which initData adds the fragments.
        names = new String[]{getString(R.string.school_friend), getString(R.string.blackboard_wall), getString(R.string.activities)};

        // The child fragment manager is used because the pages live inside this fragment.
        fmAapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(fmAapter);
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((BaseLoadFragment) fmAapter.getItem(position)).onSelected();
                if (getActivity() != null && getActivity() instanceof RoamSchoolDetailsActivity) {
                    ((RoamSchoolDetailsActivity) getActivity()).selectIndexChanged(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                } else if (state == State.COLLAPSED) {
                } else {
                }
            }
        });
    }

    /**
     * Fetches the school detail by id. The returned object replaces `school`, so later follow taps
     * use the server's `followed` value.
     */
    private void getFollowStatus() {
        showLoadingDialog();
        new GetRoamSchoolDetailUseCase(new CommonRepo()).execute(new IdReq(school.getId()), new UseCase.UseCaseCallback<SimpleSchool>() {
            @Override
            public void onSuccess(SimpleSchool o) {
                hideLoadingDialog();
                followTV.setVisibility(View.VISIBLE);
                school = o;
                refreshFollowState();
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                hideLoadingDialog();
                showErrorToast(errorResp.getMessage());
            }
        });
    }

    /**
     * Makes the button visible, then shows either the followed label on a gray background or the
     * follow label on a yellow one.
     */
    private void refreshFollowState() {
        followTV.setVisibility(View.VISIBLE);
        if (school.followed) {
            followTV.setText("已关注");
            followTV.setBackgroundResource(R.drawable.common_gray_circle_corner_bg);
        } else {
            followTV.setText("关注");
            followTV.setBackgroundResource(R.drawable.common_yellow_circle_corner_bg);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Pairs with the unregister in onDestroy. While registered, onEventMainThread receives
        // every posted NearbyFilterEvent.
        EventBus.getDefault().register(this);
        // Tab 0 is this school's users. The filter handling below relies on this page staying
        // first.
        CommonUsersListFragment fr1 = CommonUsersListFragment.newInstance();
        Bundle args = new Bundle();
        // The users tab gets this school's id and the roam-school list type as arguments.
        args.putString("school_id", school.getId());
        args.putInt("type", CommonUsersListActivity.TYPE_ROAM_SCHOOL);
        fr1.setArguments(args);
        fragments.add(fr1);
        // The wall and activities tabs are scoped to the same school id.
        fragments.add(WallFragment.newSchoolWallInstance(school.getId()));

        ActivityFragment ac = ActivityFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("school_id", school.getId());
        ac.setArguments(bundle);
        fragments.add(ac);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_roam_school_detail;
    }

    /**
     * Runs on the main thread and acts only when the current page is the users list. On any other
     * page the event is ignored and the stored filter stays. Example: a filter posted while the
     * wall tab (position 1) is shown changes nothing. On page 0 the toolbar shows the selected
     * icon when SummerKeeper.isSelectFilter reports a chosen filter, and the plain icon otherwise.
     */
    public void onEventMainThread(NearbyFilterEvent event) {
        int position = mViewPager.getCurrentItem();
        Fragment f = fragments.get(position);
        if (f instanceof CommonUsersListFragment) {
            if (SummerKeeper.isSelectFilter(event)) {
                if (getActivity() != null && getActivity() instanceof RoamSchoolDetailsActivity && position == 0) {
                    ((RoamSchoolDetailsActivity) getActivity()).setSelectDrawable(true);
                }
            } else {
                if (getActivity() != null && getActivity() instanceof RoamSchoolDetailsActivity && position == 0) {
                    ((RoamSchoolDetailsActivity) getActivity()).setSelectDrawable(false);
                }
            }
            // Stored before it is forwarded, so the next opening of the filter screen starts from
            // this filter.
            roamFilterEvent = event;
            ((CommonUsersListFragment) f).filter(event);
        }
    }

    /**
     * Turns raw offset callbacks into three states and reports only changes. Offset 0 means
     * EXPANDED, an absolute offset at or beyond the total scroll range means COLLAPSED, and
     * anything between means IDLE. Example: with a range of 300, the offsets 0, -120, -120, -300
     * report EXPANDED, IDLE, nothing, COLLAPSED. Because the start state is IDLE, a first offset
     * in the middle range reports nothing.
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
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

    /**
     * Pages come from `fragments` but the count comes from `names`, so `fragments` must be filled
     * before the pager asks for its pages.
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
