/*
 * Shows the school ranking list, with a header for one school: its rank, name, logo, a rise or
 * fall arrow, and a link to share when it is outside the top 20. The header's school is read from
 * the "detailsInfo" argument when the view is set up. The list rows come from
 * GetMySchoolRankingUseCase and are written into the same infos list the adapter holds, so each
 * refresh refills that list in place. Tapping help posts a help request and then reloads the list.
 * Tapping the look link opens the share dialog.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.LazyLoadFragment;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.GetMySchoolRankingUseCase;
import cn.galtalor.summer.feature.main.domain.PostHelpMySchoolRankingUseCase;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolDetailsInfo;
import cn.galtalor.summer.feature.main.presentation.view.adapter.WallMyShoolRankingAdapter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareCommonDialogFragment;
import cn.galtalor.summer.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WallMySchoolRankingFragment extends LazyLoadFragment {

    RecyclerView wallRV;
    CircleImageView iv_my_school_avatar;
    TextView tv_rank_tips;
    TextView tv_rank;
    TextView tv_help;
    TextView tv_my_school_name;
    ImageView iv_up_or_down;
    TextView tv_look;

    WallMyShoolRankingAdapter adapter;

    /**
     * Backing list handed to the adapter in initView; refreshData clears and refills this same
     * instance, so the adapter, which holds the reference, sees the new rows.
     */
    List<WallMyShoolDetailsInfo> infos = new ArrayList<>();

    private WallMyShoolDetailsInfo myShoolDetailsInfo;

    public static WallMySchoolRankingFragment newInstance() {
        return new WallMySchoolRankingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onVisibilityChangedToUser(boolean isVisible) {
        super.onVisibilityChangedToUser(isVisible);
    }

    /**
     * Uses the view fields directly, so they must already be bound when the base class calls this.
     * Sets up the list, the one-time tips banner, the help button and the header for the school
     * passed under "detailsInfo".
     */
    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);

        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        wallRV.setLayoutManager(lm);

        adapter = new WallMyShoolRankingAdapter(getContext(), infos);

        // The tips banner shows until the user taps it once. The tap stores true through
        // SummerKeeper, so later visits hide it.
        if (!SummerKeeper.readRankTips()) {
            tv_rank_tips.setVisibility(View.VISIBLE);
        } else {
            tv_rank_tips.setVisibility(View.GONE);
        }

        tv_rank_tips.setOnClickListener(v1 -> {
            SummerKeeper.writeRankTips(true);
            tv_rank_tips.setVisibility(View.GONE);
        });

        tv_help.setOnClickListener(v1 -> {
            postHelpRank();
        });

        wallRV.setAdapter(adapter);

        WallMyShoolDetailsInfo detailsInfo = (WallMyShoolDetailsInfo) getArguments().getSerializable("detailsInfo");
        myShoolDetailsInfo = detailsInfo;
        if (detailsInfo != null) {
            tv_rank.setTextColor(detailsInfo.getRankColor(getContext()));
            // Rankings above 20 are shown as "20+". For example, 23 gives "20+" and 7 gives "7".
            tv_rank.setText(detailsInfo.getCurrent_ranking() > 20 ? "20+" : String.format(Locale.getDefault(), "%d", detailsInfo.getCurrent_ranking()));
            tv_my_school_name.setText(detailsInfo.getName());
            ImageUtils.loadAvatarThumbnail(getContext(), iv_my_school_avatar, detailsInfo.getLogo());

            // The arrow is shown only for the current user's own school, and only when the ranking
            // has moved.
            boolean showRankChange = detailsInfo.getId().equals(SummerApplication.getInstance().getCurrentUser().getSchoolId());
            iv_up_or_down.setVisibility((showRankChange && detailsInfo.getCurrent_ranking() != detailsInfo.getPre_ranking()) ? View.VISIBLE : View.GONE);
            // A larger number is a lower place. Current 5 with previous 3 picks the fall icon;
            // current 3 with previous 5 picks the rise icon.
            iv_up_or_down.setImageResource(detailsInfo.getCurrent_ranking() > detailsInfo.getPre_ranking() ? R.drawable.icon_chart_fall : R.drawable.icon_chart_rise);

            // tv_look, which opens sharing through onClickLook, is shown only when the school is
            // outside the top 20.
            tv_look.setVisibility(detailsInfo.getCurrent_ranking() <= 20 ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * On success the loading dialog stays up, because refreshData shows it again and hides it in
     * its own callbacks. On error it is hidden here.
     */
    private void postHelpRank() {
        showLoadingDialog();
        new PostHelpMySchoolRankingUseCase(new QuestionsRepo())
                .execute(null, new UseCase.UseCaseCallback<Object>() {
                    @Override
                    public void onSuccess(Object entity) {
                        refreshData();
                    }

                    @Override
                    public void onError(CodeMessageResp codeMessageResp) {
                        hideLoadingDialog();
                        showErrorToast(codeMessageResp.getMessage());
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wall_my_school_ranking;
    }

    /**
     * The first load of the ranking list goes through the same path as later refreshes.
     */
    @Override
    protected void lazyLoad() {
        refreshData();
    }

    /**
     * Shows the loading dialog, fetches the ranking list and replaces the contents of infos in
     * place before notifying the adapter. On error the list is left as it was.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        showLoadingDialog();
        new GetMySchoolRankingUseCase(new QuestionsRepo())
                .execute(null, new UseCase.UseCaseCallback<List<WallMyShoolDetailsInfo>>() {
                    @Override
                    public void onSuccess(List<WallMyShoolDetailsInfo> detailsInfos) {
                        hideLoadingDialog();
                        infos.clear();
                        infos.addAll(detailsInfos);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(CodeMessageResp codeMessageResp) {
                        hideLoadingDialog();
                        showErrorToast(codeMessageResp.getMessage());
                    }
                });
    }

    /**
     * Bound to tv_look by the view binding. Logs a share event, then opens the share dialog with
     * mode 2, supplying this fragment's child fragment manager, a fixed tag and the host activity
     * as context.
     */
    public void onClickLook(View v) {
        ThrdStatisticsAPI.submitLog("ev_my_school_ranking_share");
        ShareCommonDialogFragment.newInstence(new ShareCommonDialogFragment.Delegate() {
            @Override
            public void showLoading() {
                showLoadingDialog();
            }

            @Override
            public void dismissLoading() {
                hideLoadingDialog();
            }

            @Override
            public FragmentManager getFragmentManager() {
                return getChildFragmentManager();
            }

            @Override
            public String getTag() {
                return "share_invte";
            }

            @Override
            public Context getConext() {
                return getActivity();
            }
        }, 2).show();

    }
}
