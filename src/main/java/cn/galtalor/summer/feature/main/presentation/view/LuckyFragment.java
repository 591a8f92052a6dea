/*
 * Shows the daily fate card. While no match is in time it shows a spinning clock; once one is, it
 * shows the matched user's avatar, age, sign and school under tappable covers. initView starts the
 * rotation, sizes the description image and requests the match, whose result (or null on error)
 * goes to luckyArrived. Because the result can come before the fragment is resumed, luckyArrived
 * either redraws at once or sets needRefreshView for onResume to act on. refreshView switches
 * every view between the two states, including which click listeners the lucky area and avatar
 * carry.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.Lucky;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetLuckyUseCase;
import cn.galtalor.summer.feature.main.presentation.view.luck.CustomLuckyActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

public class LuckyFragment extends BaseLoadFragment {

    @BindView(R.id.clock_face)
    View clockFace;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.avatar_cover)
    ImageView avatarCover;
    @BindView(R.id.info_cover)
    View infoCover;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.clock_bg1)
    View clockBg1;
    @BindView(R.id.clock_bg2)
    View clockBg2;
    @BindView(R.id.desc_iv)
    ImageView descIV;
    @BindView(R.id.user_info_ll)
    View userInfoLL;
    @BindView(R.id.age_tv)
    TextView ageTV;
    @BindView(R.id.school_tv)
    TextView schoolTV;
    @BindView(R.id.luck_area_ll)
    View luckAreaLL;

    /**
     * Text pairs used by refreshView for the arrived and not-yet-arrived states.
     */
    public String LUCKY_ARRIVE_SUBTITLE = "*★,°*:.☆\\(￣▽￣)/$:*.°★*";
    public String LUCKY_UNARRIVE_SUBTITLE = "...⁄(⁄ ⁄•⁄ω⁄•⁄ ⁄)⁄...";

    public String LUCKY_ARRIVE_TITLTE = "缘 分 已 降 临";
    public String LUCKY_UNARRIVE_TITLTE = "未 到 降 临 时 间";

    /**
     * Set on the first onResume and not cleared anywhere in this class, so from then on every
     * luckyArrived redraws immediately.
     */
    private boolean shown = false;
    /**
     * Marks a result that arrived before the fragment was resumed; the next onResume consumes it.
     */
    private boolean needRefreshView = false;
    /**
     * Latest result from getLucky, or null when the request failed or has not returned; both cases
     * draw the not-arrived state.
     */
    private Lucky response;

    public static LuckyFragment newInstance() {
        return new LuckyFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lucky;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Set here for the initial not-arrived state; refreshView later removes or replaces it.
        luckAreaLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLuckyAreaClicked();
            }
        });
        initDescription();
        startAnim();
        getLucky();
    }

    /**
     * 缘分区域点击事件
     */
    private void onLuckyAreaClicked() {
        // Only reacts when no match is in time, since the arrived state removes this listener. A
        // relationship status of 3 picks the first toast, and any other value picks the second.
        if (response == null || !response.isIn_time()) {
            if (SummerApplication.getInstance().getCurrentUser().getRelationship_status() == 3) {
                ToastUtils.show("你当前处于恋爱中，无法降临新的缘分哦～");
            } else {
                ToastUtils.show("呼叫缘分降临...");
            }
        }
    }

    /**
     * 去自定义缘分界面
     */
    public void goCustomLucky() {
        CustomLuckyActivity.startSelf(this);
        ThrdStatisticsAPI.submitLog("ev_custom_my_fate_click");
    }

    @Override
    public void onResume() {
        super.onResume();
        shown = true;
        // Applies a result that arrived while the fragment was not resumed, then clears the flag
        // so it is applied once.
        if (needRefreshView) {
            refreshView();
            needRefreshView = false;
        }
    }

    public void luckyArrived(Lucky response) {
        this.response = response;
        // The response is stored either way, so a deferred redraw in onResume uses the latest one.
        if (shown) {
            refreshView();
            return;
        }
        needRefreshView = true;
    }

    /**
     * 刷新view
     */
    private void refreshView() {
        if (response != null && response.isIn_time()) {
            title.setText(LUCKY_ARRIVE_TITLTE);
            // getResources throws when the fragment is detached, so the colour is only set while
            // added; the text is set regardless.
            if (isAdded()) {
                title.setTextColor(getResources().getColor(R.color.summerYellow));
            }
            subTitle.setText(LUCKY_ARRIVE_SUBTITLE);
            clockFace.setVisibility(View.INVISIBLE);
            avatar.setVisibility(View.VISIBLE);
            // This makes the user info visible, but showCover on the next line hides it again
            // until a cover is tapped, so the order of these calls decides the starting state.
            userInfoLL.setVisibility(View.VISIBLE);
            showCover();
            final User user = response.getLucky_user();
            int ageInt = DateUtils.getAgeByBirthday(user.getBirthday());
            String ageText;
            // Gender 1 gets the ♂ sign and male drawables, and any other value gets the female
            // ones. Example: gender 1, age 21 and constellation index 4 give "♂21 " followed by
            // Const.constellations[4].
            if (1 == user.getGender()) {
                ageText = "♂" + ageInt;
                ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
                avatarCover.setImageResource(R.drawable.image_veil_male);
            } else {
                ageText = "♀" + ageInt;
                ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
                avatarCover.setImageResource(R.drawable.image_veil_female);
            }
            String constellation = Const.constellations[user.getConstellation()];
            ageTV.setText(ageText + " " + constellation);
            schoolTV.setText(user.getSchoolName());
            if (!TextUtils.isEmpty(user.getAvatar())) {
                // Appends a fixed query suffix to the avatar URL. When the avatar string is empty
                // nothing is loaded, and the view keeps its previous image.
                ImageUtils.load(getContext(), avatar, Uri.parse(user.getAvatar() + "?imageView2/1/w/150/h/150"));
            }
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads response when tapped, not when the listener was set, so it opens
                    // whichever match is stored at that moment.
                    OtherActivity.startSelf(getContext(), response.getLucky_user().getId(), "每日缘分", "everyday_fate");
                }
            });
            // Removing the lucky-area listener stops the not-arrived toasts in this state; the
            // else branch restores it.
            luckAreaLL.setOnClickListener(null);
        } else {
            title.setText(LUCKY_UNARRIVE_TITLTE);
            if(isAdded()) {
                title.setTextColor(getResources().getColor(R.color.summerFontPrimary));
            }
            subTitle.setText(LUCKY_UNARRIVE_SUBTITLE);
            clockFace.setVisibility(View.VISIBLE);
            avatar.setVisibility(View.INVISIBLE);
            userInfoLL.setVisibility(View.INVISIBLE);
            luckAreaLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLuckyAreaClicked();
                }
            });
        }
    }

    @OnClick({R.id.avatar, R.id.avatar_cover})
    public void onAvatarCoverClicked() {
        hideCover();
    }

    @OnClick(R.id.info_cover)
    public void onInfoCoverClicked() {
        hideCover();
    }

    /**
     * Reveals the avatar and user info until the next refreshView in the arrived state shows the
     * covers again.
     */
    private void hideCover() {
        avatarCover.setVisibility(View.GONE);
        infoCover.setVisibility(View.GONE);
        userInfoLL.setVisibility(View.VISIBLE);
    }

    private void showCover() {
        avatarCover.setVisibility(View.VISIBLE);
        infoCover.setVisibility(View.VISIBLE);
        userInfoLL.setVisibility(View.INVISIBLE);
    }


    /**
     * 初始化描述图片尺寸
     */
    private void initDescription() {
        LinearLayout.LayoutParams layoutParmas = (LinearLayout.LayoutParams) descIV.getLayoutParams();
        // Width is the screen width minus 40dp, and height is 1.57 times that, truncated. Example:
        // on a 1080px screen where 40dp is 120px, w is 960 and the height is 1507.
        int w = ToolUtils.getScreenWidth() - UnitUtils.dip2px(40);
        layoutParmas.width = w;
        layoutParmas.height = (int) (w * 1.57f);
        descIV.setLayoutParams(layoutParmas);
    }

    /**
     * 开始动画
     */
    private void startAnim() {
        // Both rings turn forever about their own centres at constant speed; their periods differ
        // (8s and 10s), so the two drift against each other.
        RotateAnimation clockBg1Anim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        clockBg1Anim.setDuration(8000);
        clockBg1Anim.setInterpolator(new LinearInterpolator());
        clockBg1Anim.setRepeatCount(Animation.INFINITE);
        clockBg1Anim.setFillAfter(true);
        clockBg1.startAnimation(clockBg1Anim);

        RotateAnimation clockBg2Anim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        clockBg2Anim.setDuration(10000);
        clockBg2Anim.setInterpolator(new LinearInterpolator());
        clockBg2Anim.setRepeatCount(Animation.INFINITE);
        clockBg2Anim.setFillAfter(true);
        clockBg2.startAnimation(clockBg2Anim);
    }


    /**
     * 获取缘分数据，是否已经到来
     */
    private void getLucky() {
        GetLuckyUseCase getLuckyUseCase = new GetLuckyUseCase(new UserRepo());
        getLuckyUseCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<Lucky>() {
            @Override
            public void onSuccess(Lucky data) {
                luckyArrived(data);
            }

            @Override
            public void onError(CodeMessageResp error) {
                // Errors pass null, which luckyArrived and refreshView treat the same as a match
                // that is not in time.
                luckyArrived(null);
            }
        });
    }

}
