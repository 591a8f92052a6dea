/*
 * Shows the current user's popularity ranking card and lets the user share it as an image.
 * initView sizes the card, fills it at once from the locally cached user, then requests the
 * ranking. The async callback overwrites the fields with server data, sets the medal tier and
 * reveals the share button. The share path reuses the sizes computed in initView, so it depends on
 * initView having run.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.domain.GetPopularityRankingUseCase;
import cn.galtalor.summer.feature.main.presentation.model.PopularityRanking;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class MyPopularityRankingFragment extends BaseLoadFragment {
    @BindView(R.id.avatar_iv)
    ImageView avatarIV;
    @BindView(R.id.name_tv)
    TextView nameTV;
    @BindView(R.id.school_tv)
    TextView schoolTV;
    @BindView(R.id.department_tv)
    TextView departmentTV;
    @BindView(R.id.enroll_tv)
    TextView enrollTV;
    @BindView(R.id.school_ranking_tv)
    TextView schoolRankingTV;
    @BindView(R.id.summer_ranking_tv)
    TextView summerRankingTV;
    @BindView(R.id.no_medal_iv)
    ImageView noMedalIV;
    @BindView(R.id.medal_iv)
    ImageView medalIV;
    @BindView(R.id.has_medal_ll)
    View hasMedalLL;
    @BindView(R.id.medal_silver_iv)
    ImageView medalSilverIV;
    @BindView(R.id.medal_golden_iv)
    ImageView medalGoldenIV;
    @BindView(R.id.medal_copper_iv)
    ImageView medalCopperIV;
    @BindView(R.id.share_tv)
    TextView shareTV;
    @BindView(R.id.content_ll)
    LinearLayout contentLL;
    @BindView(R.id.share_fl)
    FrameLayout shareFL;
    /**
     * Created on the first share tap and reused afterwards.
     */
    private ShareManager mShareManager;
    /**
     * Full screen width and the card height plus a 30dp margin. Used as the pixel size of the
     * shared image.
     */
    int shareViewWidth;
    int shareViewHeight;

    public static MyPopularityRankingFragment newInstance() {
        return new MyPopularityRankingFragment();
    }

    @Override
    protected void initView(View root, Bundle state) {
        super.initView(root, state);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentLL.getLayoutParams();
        // Card width is screen width minus 30dp, and height is width × 2.27, truncated. For
        // example, on a 1080px screen where dip2px(30) is 90: width 990, height (int)(2247.3) =
        // 2247, so the share image is 1080 × 2337.
        lp.width = ToolUtils.getScreenWidth() - UnitUtils.dip2px(30);
        lp.height = (int) (lp.width * 2.27f);
        contentLL.setLayoutParams(lp);
        shareViewWidth = ToolUtils.getScreenWidth();
        shareViewHeight = lp.height + UnitUtils.dip2px(30);
        // Shows the locally known profile right away, so the card is not blank while the ranking
        // request is running.
        User user = SummerApplication.getInstance().getCurrentUser();
        if (!TextUtils.isEmpty(user.getAvatar())) {
            ImageUtils.load(getContext(), avatarIV, user.getAvatar());
        }
        nameTV.setText(user.getNickname());
        schoolTV.setText(user.getSchoolName());
        // A user without a department shows an empty field rather than throwing.
        departmentTV.setText(user.getDepartment() != null ? user.getDepartment().getName() : "");
        enrollTV.setText(user.getEnroll() + "级");
        getRankingData();
    }


    /**
     * Replaces the placeholder profile with the server's values and chooses a medal from
     * summer_ranking_rate.
     */
    private void initData(PopularityRanking data) {
        if (!TextUtils.isEmpty(data.avatar)) {
            ImageUtils.load(getContext(), avatarIV, data.avatar);
        }
        nameTV.setText(data.nickname);
        schoolTV.setText(data.school);
        departmentTV.setText(data.department);
        enrollTV.setText(data.enroll + "级");
        schoolRankingTV.setText("" + data.school_ranking);
        summerRankingTV.setText(data.summer_ranking_rate + "%");
        // Resets to "no medal" with all three icons greyed first, so a repeat call never keeps an
        // earlier highlight.
        noMedalIV.setVisibility(View.VISIBLE);
        hasMedalLL.setVisibility(View.GONE);
        medalSilverIV.setImageResource(R.drawable.image_pop_ranking_silver_gray);
        medalGoldenIV.setImageResource(R.drawable.image_pop_ranking_golden_gray);
        medalCopperIV.setImageResource(R.drawable.image_pop_ranking_copper_gray);
        // Thresholds are checked from lowest to highest, and the first match wins. A rate of 8
        // fails "≤ 5" and passes "≤ 10", so the silver word art and silver icon are used. Any rate
        // above 20 keeps the no-medal state.
        if (data.summer_ranking_rate <= 5) {
            hasMedalLL.setVisibility(View.VISIBLE);
            noMedalIV.setVisibility(View.GONE);
            medalIV.setImageResource(R.drawable.image_pop_ranking_words_golden);
            medalGoldenIV.setImageResource(R.drawable.image_pop_ranking_golden);
        } else if (data.summer_ranking_rate <= 10) {
            hasMedalLL.setVisibility(View.VISIBLE);
            noMedalIV.setVisibility(View.GONE);
            medalIV.setImageResource(R.drawable.image_pop_ranking_words_silver);
            medalSilverIV.setImageResource(R.drawable.image_pop_ranking_silver);
        } else if (data.summer_ranking_rate <= 20) {
            hasMedalLL.setVisibility(View.VISIBLE);
            noMedalIV.setVisibility(View.GONE);
            medalIV.setImageResource(R.drawable.image_pop_ranking_words_cooper);
            medalCopperIV.setImageResource(R.drawable.image_pop_ranking_copper);
        }
        // The share button becomes visible only after ranking data arrives.
        shareTV.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.share_tv)
    public void onShareClicked() {
        if (mShareManager == null) {
            mShareManager = new ShareManager(this);
            // The customize callback leaves the share parameters unchanged.
            mShareManager.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                }
            });
        }
        // Captures shareFL at the dimensions computed in initView and shares it as an image.
        mShareManager.shareViewAsImage( shareFL, shareViewWidth, shareViewHeight, "人气排名", true);
    }


    private void getRankingData() {
        // The loading dialog is hidden on both the success path and the error path.
        showLoadingDialog();
        new GetPopularityRankingUseCase(new UserRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<PopularityRanking>() {
            @Override
            public void onSuccess(PopularityRanking data) {
                hideLoadingDialog();
                // A null result keeps the locally filled profile, leaves the ranking fields at
                // their layout defaults and keeps the share button hidden.
                if (data != null) {
                    initData(data);
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                // Shows the server's message for the failure; no retry is made.
                ToastUtils.show(resp.getMessage());
            }
        });
    }




    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_pop_ranking;
    }
}
