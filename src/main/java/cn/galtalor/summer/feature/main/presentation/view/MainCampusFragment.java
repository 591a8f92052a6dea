/*
 * Hosts one campus feed fragment in campus_container and rebuilds it whenever the title filter
 * changes. initView wires the title, back and settings clicks, records the current group filter
 * and shows the default "global" feed. showFilterMenu opens a drop-down whose pick reaches
 * showFeed only when it differs from the current key. showFeed is the one place that writes
 * mFilter, sets the title text and swaps the child fragment under TAG_FEED. onResume compares the
 * stored group filter with SummerKeeper's, and on a change it refreshes the existing feed in place
 * instead of rebuilding it.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.common.CampusFilterPopupWindow;
import cn.galtalor.summer.feature.main.presentation.view.discover.ActivityFragment;
import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolFilterSettingSubActivity;

/**
 * Campus moments: one ActivityFragment feed under a title bar. The title's drop-down picks the
 * feed (all, followed or nearby); the settings icon picks which groups the feed draws on, which
 * the feed reads from SummerKeeper while it sits in this fragment.
 */
public class MainCampusFragment extends BaseFragment {

    /**
     * Tag the feed is added under, so that onResume can find whichever feed showFeed last put in.
     */
    private static final String TAG_FEED = "campus_feed";

    private TextView filterTV;
    /**
     * Current feed key, starting at "global", which showFeed labels with the catch-all title.
     */
    private String mFilter = "global";
    /**
     * Group filter that was in force when the feed was last shown or refreshed; onResume compares
     * against it.
     */
    private String mGroupFilter;

    public static MainCampusFragment newInstance() {
        return new MainCampusFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_campus;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        filterTV = (TextView) rootView.findViewById(R.id.campus_filter_tv);
        filterTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterMenu(v);
            }
        });
        rootView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        rootView.findViewById(R.id.campus_setting_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the group setting page; a change made there is picked up by onResume when
                // this fragment comes back.
                SchoolFilterSettingSubActivity.startSelf(getContext(), SchoolFilterSettingSubActivity.TYPE_WHICH_GROUP, "小组筛选");
            }
        });
        // Snapshot taken before the first feed is shown, so onResume refreshes only when the
        // stored value differs from this one.
        mGroupFilter = SummerKeeper.readGroupFilter();
        showFeed(mFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The feed reads the group filter on each request, so a changed one only needs a refresh.
        String groupFilter = SummerKeeper.readGroupFilter();
        // TextUtils.equals treats two nulls as equal, so an unset filter never triggers a refresh.
        if (!TextUtils.equals(groupFilter, mGroupFilter)) {
            mGroupFilter = groupFilter;
            Fragment feed = getChildFragmentManager().findFragmentByTag(TAG_FEED);
            // The instanceof test is also false for null, which covers the case where no feed is
            // attached.
            if (feed instanceof ActivityFragment) {
                ((ActivityFragment) feed).onRefresh();
            }
        }
    }

    private void showFilterMenu(View anchor) {
        CampusFilterPopupWindow popupWindow = new CampusFilterPopupWindow(getContext(), 0, mFilter);
        popupWindow.setOnSelectedListener(new CampusFilterPopupWindow.OnSelectedListener() {
            @Override
            public void onSelected(String key) {
                // Picking the key already shown does nothing, so the feed is not rebuilt and keeps
                // the items it has loaded.
                if (!TextUtils.equals(key, mFilter)) {
                    showFeed(key);
                }
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    private void showFeed(String filter) {
        mFilter = filter;
        // Any key other than "relationship" or "nearby", "global" included, gets the catch-all
        // title.
        if ("relationship".equals(filter)) {
            filterTV.setText("关注");
        } else if ("nearby".equals(filter)) {
            filterTV.setText("附近");
        } else {
            filterTV.setText("全部");
        }
        // A new feed each time; it receives its key through the "filter" argument, not through a
        // setter.
        ActivityFragment feed = ActivityFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("filter", filter);
        feed.setArguments(args);
        // replace drops the previous feed. commitAllowingStateLoss lets this run from a popup
        // callback after state is saved, but the swap can then be lost on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.campus_container, feed, TAG_FEED)
                .commitAllowingStateLoss();
    }
}
