/*
 * Shows the daily lucky match and switches its layout between four states: out of time, in time
 * but not yet chosen, choosing among three options, and showing the matched user. getLucky fetches
 * a Lucky record through GetLuckyUseCase and passes it, or null on error, to luckyArrived.
 * luckyArrived refreshes at once only after onResume has run; otherwise it sets needRefreshView so
 * that onResume refreshes later. Picking any option stores the lucky user's id through
 * SummerKeeper. refreshView compares that stored id with the current one to decide whether to show
 * the matched user directly.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.Lucky;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetLuckyUseCase;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.util.DensityUtil;

import pl.droidsonroids.gif.GifImageView;

public class LuckyFragmentV2 extends BaseLoadFragment {
    /**
     * Assigned by LuckyFragmentV2_ViewBinding and set back to null by its unbind, so they are only
     * usable between those two calls.
     */
    GifImageView iv_ufo;
    RelativeLayout rl_choose_one;
    RelativeLayout rl_match_user;
    ImageView avatar;
    TextView ageTV;
    TextView schoolTV;
    TextView luck_btn;

    public String LUCKY_ARRIVE_SUBTITLE = "*★,°*:.☆\\(￣▽￣)/$:*.°★*";
    public String LUCKY_UNARRIVE_SUBTITLE = "...⁄(⁄ ⁄•⁄ω⁄•⁄ ⁄)⁄...";
    public String LUCKY_ARRIVE_TITLTE = "缘分已降临";
    public String LUCKY_UNARRIVE_TITLTE = "未到降临时间";

    public static LuckyFragmentV2 newInstance() {
        return new LuckyFragmentV2();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lucky_v2;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Fetches with isUserClick false, so a successful reply goes straight to luckyArrived
        // without opening the chooser first.
        getLucky(false);
    }

    /**
     * shown becomes true on the first onResume and is not reset here, so only data that arrives
     * before that first resume is deferred.
     */
    private boolean shown = false;//是否展示过view
    private boolean needRefreshView = false;//是否需要刷新view

    @Override
    public void onResume() {
        super.onResume();
        shown = true;
        // Applies a refresh that luckyArrived postponed because the data arrived before the
        // fragment was resumed.
        if (needRefreshView) {
            refreshView();
            needRefreshView = false;
        }
    }

    /**
     * 有缘大地点击事件
     */
    public void onLuckyAreaClicked() {
        // With an in-time response already held, a click opens the three-option chooser. Otherwise
        // it shows a toast chosen by relationship status 3 and fetches again with isUserClick
        // true.
        if (response != null && response.isIn_time()) {
            setStatusInTimeOnChoosing();
        } else {
            if (SummerApplication.getInstance().getCurrentUser().getRelationship_status() == 3) {
                //如果当前用户是恋爱状态
                ToastUtils.show("你当前处于恋爱中，无法降临新的缘分哦～");
            } else {
                ToastUtils.show("呼唤缘分降临...");
            }
            getLucky(true);
        }
    }

    public void onChoose1Clicked() {
        // Saves the lucky user as today's choice; refreshView reads this id back, so later
        // refreshes for the same user go straight to the matched-user view.
        SummerKeeper.writeTodayLuckyMatchUserId(response.getLucky_user().getId());
        setStatusInTimeChoosed();
    }

    public void onChoose2Clicked() {
        SummerKeeper.writeTodayLuckyMatchUserId(response.getLucky_user().getId());
        setStatusInTimeChoosed();
    }

    public void onChoose3Clicked() {
        SummerKeeper.writeTodayLuckyMatchUserId(response.getLucky_user().getId());
        setStatusInTimeChoosed();
    }

    private Lucky response;

    // 拿到日常缘分数据后调用此方法刷新view
    public void luckyArrived(Lucky response) {
        // A null response, as passed on fetch error, makes refreshView pick the out-of-time state.
        this.response = response;
        if (shown) {
            refreshView();
        } else {
            needRefreshView = true;
        }
    }

    //刷新当前fragment的view
    private void refreshView() {
        if (response != null && response.isIn_time()) {//刷新时间内view
            String matchUserId = SummerKeeper.readTodayLuckyMatchUserId();
            // Example: stored id "42" and current lucky user "42" gives the matched view; a stored
            // null or "17" gives the waiting state.
            if (matchUserId == null || !matchUserId.equals(response.getLucky_user().getId())) {
                //今天还没有选择过推荐用户
                setStatusInTimeUnChoose();
            } else {
                //有存储推荐用户id且一致
                setStatusInTimeChoosed();
            }
            // Fills the match-user views in both in-time branches, so the matched view already has
            // its content when a choice later switches to it.
            setMatchUserToView();
        } else {//刷新超过时间view
            setStatusOutTime();
        }
    }

    //超过降临时间的状态
    private void setStatusOutTime() {
        luck_btn.setText(LUCKY_UNARRIVE_TITLTE);
        // The background drawable is only set while the fragment is attached to an activity; the
        // text and visibility changes run regardless.
        if (isAdded()) {
            luck_btn.setBackgroundResource(R.drawable.register_confirm_btn_bg_gray);
        }
        iv_ufo.setVisibility(View.VISIBLE);
        luck_btn.setVisibility(View.VISIBLE);
        rl_choose_one.setVisibility(View.GONE);
        rl_match_user.setVisibility(View.GONE);
    }

    //在降临时间内等待点击推荐
    private void setStatusInTimeUnChoose() {
        luck_btn.setText(LUCKY_ARRIVE_TITLTE);
        // The UFO animation also needs getContext, so it starts only while the fragment is
        // attached.
        if (isAdded()) {
            luck_btn.setBackgroundResource(R.drawable.register_confirm_btn_bg);
            ivUfoToDown();
        }
        iv_ufo.setVisibility(View.VISIBLE);
        luck_btn.setVisibility(View.VISIBLE);
        rl_choose_one.setVisibility(View.GONE);
        rl_match_user.setVisibility(View.GONE);
    }

    //在降临时间内选择推荐中
    private void setStatusInTimeOnChoosing() {
        iv_ufo.setVisibility(View.GONE);
        luck_btn.setVisibility(View.GONE);
        rl_choose_one.setVisibility(View.VISIBLE);
        rl_match_user.setVisibility(View.GONE);
    }

    //在降临时间内查看推荐用户界面
    private void setStatusInTimeChoosed() {
        iv_ufo.setVisibility(View.GONE);
        luck_btn.setVisibility(View.GONE);
        rl_choose_one.setVisibility(View.GONE);
        rl_match_user.setVisibility(View.VISIBLE);
    }


    /**
     * ufo由中间向下移动动画
     */
    private void ivUfoToDown() {
        // X stays at 0, and Y moves from 0 (relative to the view) to an absolute 115 dp converted
        // to pixels, e.g. 230 px at density 2.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, DensityUtil.dip2px(getContext(), 115));
        animation.setDuration(800);
        // fillAfter keeps the UFO drawn at the end position until the delayed task below clears
        // the animation.
        animation.setFillAfter(true);
        animation.setRepeatCount(0);
        iv_ufo.startAnimation(animation);

        //动画结束后更改ufo位置
        Handler handler = new Handler();
        // The 800 ms delay matches the animation duration. At that point the transform is cleared,
        // the view is placed by a 25 dp bottom margin instead, and its image is swapped.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                iv_ufo.clearAnimation();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_ufo.getLayoutParams();
                params.bottomMargin = DensityUtil.dip2px(iv_ufo.getContext(), 25);
                iv_ufo.setLayoutParams(params);
                iv_ufo.setImageResource(R.drawable.daily_match_ufo_icon);
            }
        }, 800);
    }

    /**
     * 将推荐用户的信息填充到view
     */
    private void setMatchUserToView() {
        User lucky_user = response.getLucky_user();
        int age = DateUtils.getAgeByBirthday(lucky_user.getBirthday());
        String genderAge;
        // Gender 1 gets the male sign and the boy background; any other value gets the female
        // sign. Example: gender 1, age 20, constellation 3 gives "♂20 " followed by
        // Const.constellations[3].
        if (1 == lucky_user.getGender()) {
            genderAge = "\u2642" + age;
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
        } else {
            genderAge = "\u2640" + age;
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
        }
        // getConstellation is used directly as an index into Const.constellations.
        genderAge += " " + Const.constellations[lucky_user.getConstellation()];
        ageTV.setText(genderAge);
        schoolTV.setText(lucky_user.getSchoolName());
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads response when the click happens, so it opens the profile of the most
                // recently received lucky user.
                OtherActivity.startSelf(getContext(), response.getLucky_user().getId(), "每日缘分", "everyday_fate");
            }
        });

        if (!TextUtils.isEmpty(lucky_user.getAvatar())) {
            // Appends a fixed 150 by 150 image query to the avatar URL; an empty avatar leaves the
            // image view unchanged.
            Uri uri = Uri.parse(lucky_user.getAvatar() + "?imageView2/1/w/150/h/150");
            ImageUtils.load(getContext(), avatar, uri);
        }
    }

    private void getLucky(boolean isUserClick) {
        // A new use case and repository are built for every fetch.
        GetLuckyUseCase getWeiboStatusesUseCase = new GetLuckyUseCase(new UserRepo());
        getWeiboStatusesUseCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<Lucky>() {
            @Override
            public void onSuccess(Lucky luckyUser) {
                // setStatusInTimeOnChoosing runs first, and then luckyArrived applies
                // refreshView's state when the fragment is already shown.
                if (isUserClick) {
                    setStatusInTimeOnChoosing();
                }
                luckyArrived(luckyUser);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                luckyArrived(null);
            }
        });
    }
}
