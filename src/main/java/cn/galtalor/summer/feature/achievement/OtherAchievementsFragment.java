/*
 * Shows one user's finished achievements in a three-column grid with pull-to-refresh. initView
 * reads the user id from the fragment arguments, builds the adapter over a list the fragment owns,
 * and starts the first load. Each load, whether initial or from a refresh, runs
 * GetFinishedAchievementsUseCase and replaces the list contents in place. The adapter holds that
 * same list, so a notify call is enough to redraw it.
 */
package cn.galtalor.summer.feature.achievement;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.achievement.domain.GetFinishedAchievementsUseCase;
import cn.galtalor.summer.feature.achievement.model.Achievement;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OtherAchievementsFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {
    /**
     * Set once from the "id" argument in initView; it is both the query key and an adapter
     * argument.
     */
    String userId;
    @BindView(R.id.srl)
    SummerSwipeRefreshLayout mSRL;
    @BindView(R.id.rv)
    RecyclerView achievementRV;
    FinishedAchievementsAdapter achievementsAdapter;
    /**
     * Shared by reference with achievementsAdapter; it is cleared and refilled rather than
     * reassigned, because reassigning would leave the adapter showing the old list.
     */
    List<Achievement> achievements;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    public OtherAchievementsFragment() {
    }

    public static OtherAchievementsFragment newInstance() {
        OtherAchievementsFragment fragment = new OtherAchievementsFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_achievements;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        // Hides the scroll view in the shared layout so that only the refreshable grid is visible.
        mScrollView.setVisibility(View.GONE);
        // Requires arguments with an "id" string, as OtherAchievementsActivity sets them; no
        // arguments would throw a NullPointerException here.
        userId = getArguments().getString("id");
        initArchievements();
    }


    private void initArchievements() {
        mSRL.setBackgroundColor(Color.parseColor("#ffffff"));
        achievements = new ArrayList<>();
        achievementRV.setLayoutManager(new GridLayoutManager(getContext(), 3));
        achievementsAdapter = new FinishedAchievementsAdapter(userId, achievements, achievementRV);
        achievementRV.setAdapter(achievementsAdapter);
        mSRL.setOnRefreshListener(this);
        // Only getItemOffsets changes anything: each item gets an 18dp top margin, converted to
        // pixels, and no bottom or side spacing. The draw overrides just call super.
        achievementRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = UnitUtils.dip2px(18);
            }
        });
        // Starts the first load once the list, adapter and listener exist, so the callback always
        // finds them initialized.
        getAchievements();
    }

    @Override
    public void onRefresh() {
        getAchievements();
    }

    private void getAchievements() {
        // Shows the spinner for programmatic loads too; both callbacks turn it off.
        mSRL.setRefreshing(true);
        // Each call builds a fresh use case and repository and always sends the fixed arguments 0,
        // 50 and null with the user id, so a refresh re-requests the same range instead of paging
        // further.
        new GetFinishedAchievementsUseCase(new UserRepo()).execute(new IdPageReq(userId, 0, 50, null), new UseCase.UseCaseCallback<List<Achievement>>() {

            @Override
            public void onSuccess(List<Achievement> response) {
                mSRL.setRefreshing(false);
                // A null or empty response leaves the current grid untouched rather than clearing
                // it, so a refresh that returns nothing still shows the earlier results.
                if (response != null && response.size() > 0) {
                    achievements.clear();
                    achievements.addAll(response);
                    achievementsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                // Errors only stop the spinner; the list and grid keep their previous contents.
                mSRL.setRefreshing(false);
            }
        });
    }
}
