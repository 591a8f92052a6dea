/*
 * Shows the visibility options and keeps a single selected filter string, marked with a tick on
 * the matching row. initView reads the filter and two flags from the arguments set by
 * SelectSchoolFilterActivity, shows or hides the self and friends rows, optionally restyles the
 * my-school label, and then calls refreshFilters. Each click handler overwrites the filter and
 * calls refreshFilters, which redraws the tick. The hosting activity reads the result through
 * getFilter. initView relies on the view fields already being set by the binding class.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.feature.main.presentation.view.mine.FollowSchoolsActivity;
import cn.galtalor.summer.util.ActivityUtils;

public class SelectSchoolFilterFragment extends BaseLoadFragment {
    /**
     * Holds one of "self", "follower_friend", "school", "relationship" or "global"; after
     * refreshFilters any other value becomes "global".
     */
    private String filter;
    private boolean showSelfOption = false;// 是否显示朋友、自己选项
    private boolean showMySchoolScopeTag = false;// 本校可见
    TextView selfTV;
    TextView friendsTV;
    TextView mySchoolTV;
    View selfLL;
    View friendsLL;
    TextView allSchoolTV;
    /**
     * The followed-schools row shows its tick in this ImageView rather than as a compound drawable
     * on a TextView.
     */
    ImageView followedSchoolIV;

    public static SelectSchoolFilterFragment newInstance() {
        return new SelectSchoolFilterFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_school_filter;
    }

    @Override
    protected void initView(View mainView, Bundle savedInstanceState) {
        super.initView(mainView, savedInstanceState);

        // getArguments must be non-null here; SelectSchoolFilterActivity sets the arguments before
        // it adds the fragment.
        filter = getArguments().getString(SelectSchoolFilterActivity.KEY_FILTER);
        showSelfOption = getArguments().getBoolean(SelectSchoolFilterActivity.KEY_SHOW_SELF_OPTION);
        showMySchoolScopeTag = getArguments().getBoolean(SelectSchoolFilterActivity.KEY_SHOW_MY_SCHOOL_SCOPE_TAG);

        if (showSelfOption) {
            selfLL.setVisibility(View.VISIBLE);
            friendsLL.setVisibility(View.VISIBLE);
        } else {
            selfLL.setVisibility(View.GONE);
            friendsLL.setVisibility(View.GONE);
        }

        if (showMySchoolScopeTag) {
            String wholeStr = "仅本校可见（发布到本校专区）";
            // Index 5 is the full-width opening parenthesis, so both spans cover the whole
            // bracketed part through to the end of the string.
            int start = 5;//括号部分开始下标
            SpannableString ss = new SpannableString(wholeStr);
            // 0.857142857 is 6/7, so on a 14sp label the bracketed text draws at 12sp.
            // INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start but not at its
            // end.
            ss.setSpan(new RelativeSizeSpan(0.857142857f), start, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置字体大小 (0.857142857f是平常字体的0.86倍)
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray_999999)), start, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置字体颜色
            mySchoolTV.setText(ss);
        }

        // Runs after the flags are applied so that the initial filter gets its tick and is
        // normalised.
        refreshFilters();
    }

    /**
     * Each handler below only sets the string and lets refreshFilters move the tick; nothing is
     * returned to the caller until the activity's done button is tapped.
     */
    public void onFriendsClicked() {
        filter = "follower_friend";
        refreshFilters();
    }

    public void onSelfClicked() {
        filter = "self";
        refreshFilters();
    }

    public void onAllSchoolClicked() {
        filter = "global";
        refreshFilters();
    }

    public void onFollowedSchoolClicked() {
        filter = "relationship";
        refreshFilters();
    }

    public void onMySchoolClicked() {
        filter = "school";
        refreshFilters();
    }

    private void refreshFilters() {
        // All five indicators are cleared first, so only one tick remains whatever was shown
        // before.
        allSchoolTV.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        mySchoolTV.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        selfTV.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        friendsTV.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        followedSchoolIV.setImageResource(0);

        if ("self".equals(filter)) {
            selfTV.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_tick_selected,0);
        } else if ("follower_friend".equals(filter)) {
            friendsTV.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_tick_selected,0);
        } else if ("school".equals(filter)) {
            mySchoolTV.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_tick_selected,0);
        } else if ("relationship".equals(filter)) {
            followedSchoolIV.setImageResource(R.drawable.icon_tick_selected);
        } else {
            allSchoolTV.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_tick_selected,0);
            filter = "global";
        }
    }

    public String getFilter() {
        return filter;
    }

    /**
     * Opens the followed-schools page without changing the current filter.
     */
    public void whoGoFollowSchoolsClicked() {
        // 打开关注学校页面
        ActivityUtils.startActivity(getContext(), FollowSchoolsActivity.class);
    }
}
