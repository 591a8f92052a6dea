/*
 * Shows the user's school zone: a header with name and logo, a popularity count, a ranking with a
 * trend arrow, and a child fragment chosen by whether the zone is open. initView fills the header
 * from the current user's school and then calls requestMySchoolData. When the fetch succeeds,
 * setSchoolDtailsInfoToView overwrites the header and attaches either WallMyShoolListFragment
 * (zone open) or WallMyShoolBoostFragment (not yet open). The fetched details are kept in
 * myShoolDetailsInfo and shared by goTop and the click handlers for ranking, managers and invite.
 * AppBarStateChangeListener converts app bar offsets into three states and reports a state only
 * when it changes.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.SimpleSchool;
import cn.galtalor.summer.common.GoTopAndRefreshFragment;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.GetMySchoolDetailsUseCase;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolDetailsInfo;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareCommonDialogFragment;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.util.DensityUtil;

import java.util.HashMap;
import java.util.Locale;

public class WallMySchoolFragment extends BaseLoadFragment implements GoTopAndRefreshFragment {
    AppBarLayout appBarLayout;
    TextView nameTV;
    TextView tv_school_un_open;
    TextView tv_apply_manager;
    ImageView avatarIV;
    LinearLayout ll_manage_and_invite;
    View v_manage_and_invite;
    TextView tv_hot_count;
    TextView tv_school_ranking;
    ImageView iv_up_or_down;
    FloatingActionButton fab_btn;
    FrameLayout fl_container;

    /**
     * Set by setSchoolDtailsInfoToView on every successful fetch, and read by goTop and the click
     * handlers.
     */
    private WallMyShoolDetailsInfo myShoolDetailsInfo;


    /**
     * The list fragment is created anew in each initView; the boost fragment is created lazily
     * once and reused on later fetches.
     */
    private WallMyShoolListFragment wallMyShoolListFragment;
    private WallMyShoolBoostFragment wallMyShoolBoostFragment;

    public static WallMySchoolFragment newInstance() {
        WallMySchoolFragment fragment = new WallMySchoolFragment();
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        wallMyShoolListFragment = WallMyShoolListFragment.newInstance();
        // The title is changed only when the host is WallMySchoolActivity; in any other host
        // activity the title is left untouched.
        if (getActivity() instanceof WallMySchoolActivity) {
            ((WallMySchoolActivity) getActivity()).setTitle(getString(R.string.wall_my_school_scope));
        }
        // A failure while reading the current user's school or parsing its logo is caught and
        // printed. The header then stays empty until the fetch fills it.
        try {
            SimpleSchool mySchool = SummerApplication.getInstance().getCurrentUser().getSchool();
            nameTV.setText(mySchool.getName());
            ImageUtils.loadRoundedCorners(getContext(), avatarIV, Uri.parse(mySchool.getLogo()), DensityUtil.dip2px(getContext(), 22.5f));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fetch starts during view setup, and its result replaces the header values set just
        // above.
        requestMySchoolData();

        //监听滑动事件
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case COLLAPSED://折叠
                        break;
                    case EXPANDED://展开
                        break;
                    case IDLE://中间状态 正在展开or折叠
                        break;
                }
            }

        });

    }

    private void requestMySchoolData() {
        showLoadingDialog();
        GetMySchoolDetailsUseCase useCase = new GetMySchoolDetailsUseCase(new QuestionsRepo());

        // The request value is null because this use case needs no input here.
        useCase.execute(null, new UseCase.UseCaseCallback<WallMyShoolDetailsInfo>() {

            @Override
            public void onSuccess(WallMyShoolDetailsInfo response) {
                // The view is updated before the loading dialog is hidden.
                setSchoolDtailsInfoToView(response);
                hideLoadingDialog();
            }

            @Override
            public void onError(CodeMessageResp responseFailed) {
                hideLoadingDialog();
                showErrorToast(responseFailed.getMessage());
            }
        });
    }

    private void setSchoolDtailsInfoToView(WallMyShoolDetailsInfo detailsInfo) {
        this.myShoolDetailsInfo = detailsInfo;
        // A null response is still stored, which clears any earlier details, but the screen is
        // then left unchanged.
        if (myShoolDetailsInfo == null) {
            return;
        }
        try {
            nameTV.setText(myShoolDetailsInfo.getName());
            ImageUtils.loadRoundedCorners(getContext(), avatarIV, Uri.parse(myShoolDetailsInfo.getLogo()), DensityUtil.dip2px(getContext(), 22.5f));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The apply button is shown only when there is no manager id and the manager count is
        // below the maximum. For example, maximum 3 and count 2 with no manager id shows it; a
        // count of 3 hides it.
        boolean manage_is_null = myShoolDetailsInfo.getSchool_manager_id() == null;
        boolean manage_is_enough = myShoolDetailsInfo.getManagers_maximum_count() > myShoolDetailsInfo.getManagers_count();
        boolean isShowApplyManagerLayout = manage_is_null && manage_is_enough;

        tv_apply_manager.setVisibility(isShowApplyManagerLayout ? View.VISIBLE : View.GONE);

        int hots = myShoolDetailsInfo.getPopularity_count();

        // Formatted with the default locale; for example, 128 becomes "同学热度：128".
        tv_hot_count.setText(String.format(Locale.getDefault(), "同学热度：%d", hots));

        int rank = myShoolDetailsInfo.getCurrent_ranking();
        // Ranks above 20 are shown as "20+". For example, rank 7 shows "7" and rank 35 shows
        // "20+".
        tv_school_ranking.setText("学校人气排名：" + (rank <= 20 ? myShoolDetailsInfo.getCurrent_ranking() : "20+"));

        // Equal ranks hide the arrow. A smaller current number means the school moved up: previous
        // 5 and current 3 shows the rise icon, while previous 3 and current 5 shows the fall icon.
        // The image is set even when the arrow is hidden.
        boolean isShowIcon = myShoolDetailsInfo.getCurrent_ranking() == myShoolDetailsInfo.getPre_ranking()/*排名如无变化隐藏图标*/;
        iv_up_or_down.setVisibility(isShowIcon ? View.GONE : View.VISIBLE);
        iv_up_or_down.setImageResource(myShoolDetailsInfo.getCurrent_ranking() < myShoolDetailsInfo.getPre_ranking() ? R.drawable.icon_chart_rise : R.drawable.icon_chart_fall);

        // An open zone shows the manage-and-invite row and the post list. The publish button
        // appears only inside WallMySchoolActivity.
        if (myShoolDetailsInfo.isSchool_zone()) {
            ll_manage_and_invite.setVisibility(View.VISIBLE);
            v_manage_and_invite.setVisibility(View.VISIBLE);
            tv_school_un_open.setVisibility(View.GONE);
            if (getActivity() instanceof WallMySchoolActivity) {
                fab_btn.setVisibility(View.VISIBLE);
            } else {
                fab_btn.setVisibility(View.GONE);
            }

            // The details are handed to the list fragment before it is attached to the container.
            wallMyShoolListFragment.setMyShoolDetailsInfo(myShoolDetailsInfo);
            ActivityUtils.addFragmentToActivity(getChildFragmentManager(), R.id.fl_container, wallMyShoolListFragment);

        } else {
            ll_manage_and_invite.setVisibility(View.GONE);
            v_manage_and_invite.setVisibility(View.GONE);
            tv_school_un_open.setVisibility(View.VISIBLE);
            fab_btn.setVisibility(View.GONE);

            // The boost fragment receives only the details from the first fetch that found the
            // zone closed; later fetches reuse it without passing new details.
            if (wallMyShoolBoostFragment == null) {
                wallMyShoolBoostFragment = WallMyShoolBoostFragment.newInstance(myShoolDetailsInfo);
            }
            ActivityUtils.addFragmentToActivity(getChildFragmentManager(), R.id.fl_container, wallMyShoolBoostFragment);

        }

    }


    @Override
    protected void initData() {
        super.initData();
    }

    public void onFabClicked() {
        // Opens the publish screen with the question scope set to "school".
        PublishActivity.startWallQuestionWithScope(getContext(), "school");
    }

    @Override
    public void goTop() {
        // The list fragment is attached only for an open zone, so go-to-top is forwarded only
        // then; otherwise nothing happens.
        if (myShoolDetailsInfo != null && myShoolDetailsInfo.isSchool_zone() /*是否已开通专区*/) {
            wallMyShoolListFragment.goTop();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wall_my_school;
    }

    public void onClickRanking(View view) {//排行榜
        // Passes the most recently fetched details to the ranking screen.
        WallMySchoolRankingActivity.startSelf(getActivity(), myShoolDetailsInfo);
    }

    public void onClickHotCount(View view) {
        WallMySchoolManagersActivity.startSelf(getActivity(), myShoolDetailsInfo);
    }

    public void onClickInvite(View view) {
        // Logs the invite event with action_type "my_school" before the share dialog opens.
        HashMap<String, String> map = new HashMap<>();
        map.put("action_type", "my_school");
        ThrdStatisticsAPI.submitLog("ev_my_school_invite_new_student", map);

        // The delegate lets the share dialog use this fragment's loading dialog, its child
        // fragment manager with tag "share_invte", and the host activity as context.
        ShareCommonDialogFragment shareCommonDialogFragment = ShareCommonDialogFragment.newInstence(new ShareCommonDialogFragment.Delegate() {
            @Override
            public void showLoading() {
                WallMySchoolFragment.this.showLoadingDialog();
            }

            @Override
            public void dismissLoading() {
                WallMySchoolFragment.this.hideLoadingDialog();
            }

            @Override
            public FragmentManager getFragmentManager() {
                return WallMySchoolFragment.this.getChildFragmentManager();
            }

            @Override
            public String getTag() {
                return "share_invte";
            }

            @Override
            public Context getConext() {
                return WallMySchoolFragment.this.getActivity();
            }
        }, myShoolDetailsInfo.getSchool_manager_id() == null ? 0 : 1);
        shareCommonDialogFragment.show();
    }

    /**
     * Converts continuous app bar offsets into EXPANDED, COLLAPSED or IDLE, and calls
     * onStateChanged only when the state differs from the last one.
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        /**
         * Starting at IDLE means a first offset in the middle reports nothing, while a first
         * offset of 0 reports EXPANDED.
         */
        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // The offset runs from 0 (fully expanded) down to minus the total scroll range, which
            // is why Math.abs is used. With a range of 300, an offset of -300 gives COLLAPSED and
            // -120 gives IDLE.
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

        /**
         * Called on the main path of offset changes, and only when the state actually changes.
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }
}
