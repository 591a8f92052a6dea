/*
 * Renders the current user's "mine" tab: profile header, counts, VIP card, lover-zone entry and a
 * config-driven floating icon, with click handlers that open the matching screens. Layout sizing
 * and the VIP title gradient are set once in initView, which also starts the suitors-count
 * request. Each onResume draws the cached application user at once through refreshUserInfo while
 * syncUserInfo fetches a fresh copy from the server and redraws on success. onResume then decides
 * between the today-visitors number and its red dot using a read time persisted in SummerKeeper,
 * and may offer the weekly VIP sales dialog.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.SuitorsCount;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.MainTabFragment;
import cn.galtalor.summer.feature.gift.MyGiftsActivity;
import cn.galtalor.summer.feature.invitefriends.InviteFriendsActivity;
import cn.galtalor.summer.feature.invitefriends.MySummerCoinsActivity;
import cn.galtalor.summer.feature.level.LevelUtil;
import cn.galtalor.summer.feature.level.MyLevelActivity;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetUserUseCase;
import cn.galtalor.summer.feature.loverzone.LoverZoneMainActivity;
import cn.galtalor.summer.feature.loverzone.UnlockLoverZoneDialogFragment;
import cn.galtalor.summer.feature.main.domain.GetSuitorsCountUseCase;
import cn.galtalor.summer.feature.main.presentation.model.AppConfig;
import cn.galtalor.summer.feature.main.presentation.view.mine.FriendsActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.FuLiSheActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.HobbyActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.LoverActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.MyPrivateActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.ProfileActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.QuestionSettingActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.SettingActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.TranscriptActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.VisitorsHistoryActivity;
import cn.galtalor.summer.feature.photowall.PhotoWallActivity;
import cn.galtalor.summer.feature.vip.DialogVipSalesAWeekFragment;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.feature.vip.VIPPayGuideActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.pullzoomview.ScaleScrollView;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.util.DensityUtil;
import com.pili.pldroid.player.AVOptions;
import com.qiniu.pili.droid.shortvideo.video.activity.VideoRecordNewActivity;
import com.qiniu.pili.droid.shortvideo.video.utils.Config;
import com.qiniu.pili.droid.shortvideo.video.utils.PermissionChecker;
import com.qiniu.pili.droid.shortvideo.video.utils.ToastUtils;

import java.util.Date;
import java.util.Locale;

public class MainMineFragment extends BaseFragment implements MainTabFragment{

    ScaleScrollView nested_scroll_view;
    ImageView iv_top_zoom;
    ImageView rightArrowIV;
    ImageView avatarIV;
    TextView nicknameTV;
    TextView ageTV;
    ImageView accessoryIV;
    TextView bioTV;
    ImageView levelDetailIV;
    TextView vipDescTV;
    TextView transcriptSubTitle;
    TextView questionSubTitle;
    TextView myPhotoWallSubtitle;
    TextView certStatusTV;
    TextView friendsNum;
    TextView followersNum;
    TextView fansNum;
    TextView visitorsNum;
    TextView loverCntTV;
    ImageView ivPreview;
    View loverZoneLL;
    View visitorRL;
    View bindInviteCodeLL;
    View inviteFriendsLL;
    View inviteFriendsBottomLine;
    LinearLayout vipLL;
    TextView vipTitleTV;
    TextView tv_vip_tip;
    /**
     * Set on the first check, so the weekly VIP sales check runs at most once per fragment
     * instance, not on every resume.
     */
    private boolean isCheckShownVipSales = false;
    View iv_visitors_today_red_point;

    @Override
    public boolean canGoBack() {
        return true;
    }
    /**
     * Last user drawn by refreshUserInfo; the preview, copy and activity handlers read it, so it
     * stays null until a user has been drawn.
     */
    User user;

    public MainMineFragment() {
    }

    /**
     * In-memory copy of the last time the visitors red dot was read; 0 means not yet loaded from
     * SummerKeeper.
     */
    private long lastReadTodayVistorsRedPointTime = 0;

    public static MainMineFragment newInstance() {
        MainMineFragment fragment = new MainMineFragment();
        return fragment;
    }

    public void onTopCameraClicked() {
        // The recorder opens and the click is logged only when the permission check passes;
        // otherwise isPermissionOK has already shown a toast.
        if (isPermissionOK()) {
            VideoRecordNewActivity.startVideoTrands(getContext());

            ThrdStatisticsAPI.submitActionLog("ev_video_activity_take", "click_icon_take"); //视频活动————拍摄    点击拍摄icon
        }
    }

    /*这里加上预览*/
    public void onPreviewClicked() {
        if (user != null) {
            OtherActivity.startSelf(getContext(), user.getId(), "预览", "预览");
        }
    }

    /**
     * Below Android M, permissions are granted at install, so only M and later ask the checker; a
     * failing check shows a toast and returns false.
     */
    private boolean isPermissionOK() {
        PermissionChecker checker = new PermissionChecker((Activity) getContext());
        boolean ret;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checker.checkPermission()) {
            ret = false;
        } else {
            ret = true;
        }
        if (!ret) {
            ToastUtils.s(getContext(), "Some permissions is not approved !!!");
        }
        return ret;
    }

    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        super.onVisibilityChangedToUser(isVisibleToUser);
        if (isVisibleToUser) {
            ThrdStatisticsAPI.submitLog("pv_mine_tab");
        }
    }

    private void checkShowVipSales() {
        if (!isCheckShownVipSales) {
            // The flag is set before the time and VIP checks, so a non-matching user is not
            // checked again while this instance lives.
            isCheckShownVipSales = true;
            long lastShowVipShowingTime = SummerKeeper.readLastShowVipShowingTime();
            // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, which fits in an int. Example: last shown
            // 8 days ago and not VIP, the dialog opens; 3 days ago, it does not.
            if (System.currentTimeMillis() - lastShowVipShowingTime > 7 * 24 * 60 * 60 * 1000 && !SummerApplication.getInstance().getCurrentUser().isVip()) { /*并且 是普通用户*/
                // The time is saved before the dialog opens, so closing it without buying still
                // waits another week before the next offer.
                SummerKeeper.writeLastShowVipShowingTime();
                DialogVipSalesAWeekFragment.startSelf(getFragmentManager(), view -> {
                    PayDialogFragment.startSelf(getFragmentManager(), 0, "mine_tab_promote_sales_a_week", new PayResultListener() {
                        @Override
                        public void onSuccess() {
                            cn.galtalor.summer.util.ToastUtils.show("开始守护夏星球");
                            // Fetching the user again after payment lets refreshUserInfo redraw
                            // the VIP card in its active state.
                            syncUserInfo();
                        }
                    });
                });
            }
        }
    }

    TextView todayVisitorsNumTV;


    ImageView iv_fu_li_she;
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Runs once per created view; drawing of user data is left to onResume.
        super.initView(rootView, savedInstanceState);
        nested_scroll_view.setTargetView(iv_top_zoom);
        //判断是否有视频
        User user = SummerApplication.getInstance().getCurrentUser();

        if (user.last_video_activity == null || TextUtils.isEmpty(user.last_video_activity.url)) {
            rightArrowIV.setVisibility(View.GONE);//没有视频时隐藏
        } else {
            rightArrowIV.setVisibility(View.GONE);//有视频时也隐藏
        }

        //vip
        RelativeLayout.LayoutParams parmer = (RelativeLayout.LayoutParams) vipLL.getLayoutParams();
        // The card spans the screen minus 30dp, with height at 0.425 of its width. Example: 1080px
        // screen at density 3 gives 1080 - 90 = 990 wide and (int) 420.75 = 420 high.
        parmer.width = ToolUtils.getScreenWidth()- UnitUtils.dip2px(30);
        parmer.height = (int) (parmer.width*0.425f);
        vipLL.setLayoutParams(parmer);

        // The gradient runs from x 0 to the width of the title text measured now; CLAMP holds the
        // end color past that width, including when refreshUserInfo later sets longer text.
        LinearGradient lg = new LinearGradient(0, 0, vipTitleTV.getPaint().measureText(vipTitleTV.getText().toString()), 0, Color.parseColor("#7a6254"), Color.parseColor("#39302b"), Shader.TileMode.CLAMP);
        vipTitleTV.getPaint().setShader(lg);
        vipTitleTV.invalidate();

        //恋人数量

        getSuitorsCount();

        AppConfig appConfig = SummerKeeper.readConfig();
        // The floating icon is loaded and made clickable only when the config, its vip_fls entry
        // and both icon and url are present; otherwise it keeps its layout state.
        if (appConfig != null && appConfig.vip_fls != null && appConfig.vip_fls.icon != null && appConfig.vip_fls.url != null) {
            ImageUtils.load(getContext(), iv_fu_li_she, appConfig.vip_fls.icon);
            iv_fu_li_she.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FuLiSheActivity.startSelf(getContext());
                }
            });
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iv_fu_li_she.getLayoutParams();
            // The bottom margin lifts the icon above the bottom bar by 6dp. Example: a 150px bar
            // at density 3 gives 150 + 18 = 168px.
            params.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.bottom_bar_height) + (int)DensityUtil.dip2px(getContext(),6);
            iv_fu_li_she.setLayoutParams(params);
        }
    }

    private void getSuitorsCount() {
        // Runs asynchronously; errors are ignored and the label keeps its layout text.
        new GetSuitorsCountUseCase(new UserRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<SuitorsCount>() {
            @Override
            public void onSuccess(SuitorsCount suitorsCount) {
                if (suitorsCount != null) {
                    int count = suitorsCount.suitors_count;
                    // Zero or a null response leaves the label untouched, so only positive counts
                    // appear, e.g. 5 shows "5人".
                    if (count > 0) {
                        loverCntTV.setText(String.format(Locale.getDefault(), "%d人", count));
                    }
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {

            }
        });
    }

    public void onVIPClicked() {
        VIPPayGuideActivity.startSelf(getContext());
    }

    private AVOptions options;
    /**
     * Built once and reused on later calls; the keys and values go straight to the player's option
     * store.
     */
    private AVOptions getAVOptions() {
        if (options == null) {
            options = new AVOptions();
            options.setInteger("timeout", 10 * 1000);
            options.setInteger("mediacodec", 2);
            options.setInteger("live-streaming", 0);
            options.setInteger("log-level", 0);
            options.setString("cache-dir", Config.VIDEO_STORAGE_DIR);
        }
        return options;
    }


    @Override
    protected void initData() {
        super.initData();
    }

    private void syncUserInfo() {
        // Successful fetches replace the application's user and redraw the screen; failures are
        // ignored, so the cached user stays on screen.
        GetUserUseCase useCase = new GetUserUseCase(new UserRepo());
        useCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                SummerApplication.getInstance().setUser(user);
                refreshUserInfo();
            }

            @Override
            public void onError(CodeMessageResp resp) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The network fetch is started first, but refreshUserInfo runs at once with the cached
        // user, so the screen is filled before the response arrives and redrawn when it does.
        syncUserInfo();
        refreshUserInfo(); //这个也需要 更新vip状态
        //检查今日访客红点
        checkMineTodayVistorsRedPoint();
        checkShowVipSales();
    }

    /**
     * Shows the number by default and switches to the red dot only when the dot was last read on
     * another day and there are visitors today.
     */
    private void checkMineTodayVistorsRedPoint() {
        // Loaded once from storage; onVisitorsLLClicked keeps this value and the stored one in
        // step.
        if (lastReadTodayVistorsRedPointTime == 0) {
            lastReadTodayVistorsRedPointTime = SummerKeeper.getLastReadTodayVistorsRedPointTime();
        }
        todayVisitorsNumTV.setVisibility(View.VISIBLE);
        iv_visitors_today_red_point.setVisibility(View.GONE);
        // If nothing was ever stored, new Date(0) is the epoch and never today, so any visitors
        // bring the dot. Example: read yesterday, 3 visitors today, the dot shows and the number
        // hides.
        if (!DateUtils.isSameDate(new Date(lastReadTodayVistorsRedPointTime), new Date(System.currentTimeMillis()))) {
            // Any exception, such as no current user, is printed and leaves the default state:
            // number visible, dot hidden.
            try {
                if (SummerApplication.getInstance().getCurrentUser().getToday_visitors_count() > 0) {
                    iv_visitors_today_red_point.setVisibility(View.VISIBLE);
                    todayVisitorsNumTV.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void refreshUserInfo() {
        // Reads the application's cached user, not the server; a null user starts a fetch whose
        // success calls back into this method.
        user = SummerApplication.getInstance().getCurrentUser();
        if (user == null) {
            syncUserInfo();
            return;
        }

        if (user.photos_count > 0) {
            myPhotoWallSubtitle.setText(user.photos_count + "张");
            myPhotoWallSubtitle.setTextColor(getResources().getColor(R.color.gray_999999));

        } else {
            myPhotoWallSubtitle.setText("去上传");
            myPhotoWallSubtitle.setTextColor(getResources().getColor(R.color.orange));
        }

        // The certification status is used as an index, so it must lie within
        // Const.cert_status_desc; status 3 hides the label.
        certStatusTV.setText(Const.cert_status_desc[user.getCertification_status()]);
        if (user.getCertification_status() == 3) {
            certStatusTV.setVisibility(View.GONE);
        } else {
            certStatusTV.setVisibility(View.VISIBLE);
        }

        //头像
        ImageUtils.load(getContext(), avatarIV, user.getAvatar() + "?imageView2/1/w/150/h/150", R.drawable.register_info_avatar_icon);
        nicknameTV.setText(user.getNickname());

        if (!TextUtils.isEmpty(user.accessory)){
            accessoryIV.setVisibility(View.VISIBLE);
            ImageUtils.load(getContext(),accessoryIV,user.accessory);
        }else {
            accessoryIV.setVisibility(View.GONE);
        }

        //年龄
        int age = DateUtils.getAgeByBirthday(user.getBirthday());
        // Builds the age line as sign, age, space, constellation and "座". Example: gender 1, age
        // 20, gives "♂20 " then the constellation name; any other gender uses ♀ and the girl
        // background.
        String str = "";
        if (user.getGender() == 1) {
            str += "♂";
            str += age;
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
        } else {
            str += "♀";
            str += age;
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
        }
        //星座
        str += " ";
        // The constellation value is an index and must lie within Const.constellations.
        str += Const.constellations[user.getConstellation()];
        str += "座";
        ageTV.setText(str);

        levelDetailIV.setImageResource(LevelUtil.getLevelIcon(user.level.level));
        bioTV.setText("summer号:" + user.summer_no);

        // The listener reads the user field when clicked, so it copies the number of the most
        // recently drawn user.
        bioTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制summer号
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(user.summer_no);
                ToastUtils.s(getContext(),"Summer号已复制");
            }
        });
        if (TextUtils.isEmpty(user.getPaper_id())) {
            questionSubTitle.setVisibility(View.INVISIBLE);
            questionSubTitle.setText("未设置");
        } else {
            questionSubTitle.setVisibility(View.INVISIBLE);
        }

        //成绩单设置主题字体橙色
        transcriptSubTitle.setTextColor(getResources().getColor(R.color.orange));
        //好友
        friendsNum.setText("" + user.getFriends_count());
        followersNum.setText("" + user.getFollowings_count());
        fansNum.setText("" + user.getFollowers_count());
        visitorsNum.setText("" + user.getVisitors_count());

        int today_visitors_count_local = user.getToday_visitors_count();

        // The count is capped at 999 for display. Example: 1500 shows "+999", 42 shows "+42".
        todayVisitorsNumTV.setText("+" + (today_visitors_count_local > 999 ? 999 : today_visitors_count_local));

        // A user with a love zone sees the entry without the status label; relationship status 3
        // without a zone shows the entry with the label; any other status hides the entry.
        if (user.love_zone != null) {
            loverZoneLL.setVisibility(View.VISIBLE);
            getLoverZoneStatusTV.setVisibility(View.INVISIBLE);
        } else {
            if (user.getRelationship_status() == 3) {
                // The unlock dialog opens only while the entry is not yet visible, so later
                // resumes that keep it visible do not show the dialog again.
                if (loverZoneLL.getVisibility() != View.VISIBLE) {
                    showUnlockLoverZoneDialog();
                }
                loverZoneLL.setVisibility(View.VISIBLE);
                getLoverZoneStatusTV.setVisibility(View.VISIBLE );
            } else {
                loverZoneLL.setVisibility(View.GONE);
            }
        }
        // Three VIP states: active, expired and never bought, each with its own title, button text
        // and tip; isVip is checked first, so an active VIP never reaches the expired text.
        if (user.isVip()) {
            vipTitleTV.setText("夏星人");
            vipDescTV.setText("已开通");
            tv_vip_tip.setText("已尊享查看访客、隐身访问等超10项特权");
        }else {
            if (user.isVipExpired()) {
                vipTitleTV.setText("夏星人已过期");
                vipDescTV.setText("去续费");
                tv_vip_tip.setText("不再享有查看访客、隐身访问等特权");
            } else {
                vipTitleTV.setText("开通夏星人");
                vipDescTV.setText("立即开通");
                tv_vip_tip.setText("新用户专享：首次开通买3个月赠1个月");
            }
        }

    }

    private void showUnlockLoverZoneDialog() {
        // Confirming dismisses the dialog and opens the user's own lover zone; cancelling does
        // nothing beyond what the dialog itself does.
        final UnlockLoverZoneDialogFragment dialogFragment = UnlockLoverZoneDialogFragment.newInstance();
        dialogFragment.setConfirmListener(new UnlockLoverZoneDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialogFragment.dismiss();
                LoverZoneMainActivity.startMine(getContext());
            }

            @Override
            public void onCancel() {

            }
        });
        dialogFragment.show(getFragmentManager(), "unlock_lover_zone_dialog");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_mine;
    }

    @Override
    public void goTop() {
    }

    /**
     * 点击头像
     */
    public void onAvatarClicked() {
        ActivityUtils.startActivity(getContext(), ProfileActivity.class);
    }

    /**
     * 点击成绩单
     */
    public void onTranscriptLLClicked() {
        ActivityUtils.startActivity(getContext(), TranscriptActivity.class);
    }

    /**
     * 点击问答
     */
    public void onQuestionLLClicked() {
        ActivityUtils.startActivity(getContext(), QuestionSettingActivity.class);
    }

    /**
     * 点击照片墙
     */
    public void onPhotoWallLLClicked() {
        PhotoWallActivity.startMine(getContext());
    }

    /**
     * 点击顶部资料
     */
    public void onProfileRLClicked() {
        ActivityUtils.startActivity(getContext(), ProfileActivity.class);
    }

    public void onCertClicked() {
        ActivityUtils.startActivity(getContext(), SchoolActivity.class);
    }

    public void onVIPLLClicked() {
        MyLevelActivity.startSelf(getContext());
    }

    public void onClickMyGift() {
        MyGiftsActivity.startSelf(getContext(), 0);
    }

    public void onPrivateLLClicked() {
        MyPrivateActivity.startSelf(getContext());
    }

    public void onFriendsLLClicked() {
        // FriendsActivity takes a tab index: 0 here, 1 for followers and 2 for fans, each logged
        // with its own event.
        FriendsActivity.startSelf(getContext(), 0);
        ThrdStatisticsAPI.submitLog("ev_mine_click_friend");
    }

    public void onFollowersLLClicked() {
        FriendsActivity.startSelf(getContext(), 1);
        ThrdStatisticsAPI.submitLog("ev_mine_click_follow");
    }

    public void onFansLLClicked() {
        FriendsActivity.startSelf(getContext(), 2);
        ThrdStatisticsAPI.submitLog("ev_mine_click_fans");
    }

    public void onVisitorsLLClicked() {
        // Clearing the dot here, on the main activity and in storage marks today as read, so
        // checkMineTodayVistorsRedPoint keeps showing the number for the rest of the day.
        iv_visitors_today_red_point.setVisibility(View.GONE);
        todayVisitorsNumTV.setVisibility(View.VISIBLE);
        ((MainActivity)getContext()).hideMineRedPoint();
        lastReadTodayVistorsRedPointTime = System.currentTimeMillis();
        SummerKeeper.setLastReadTodayVistorsRedPointTime(lastReadTodayVistorsRedPointTime);
        VisitorsHistoryActivity.startSelf(getContext());
    }

    public void onHobbyLLClicked() {
        ActivityUtils.startActivity(getContext(), HobbyActivity.class);
    }

    public void onSettingLLClicked() {
        ActivityUtils.startActivity(getContext(), SettingActivity.class);
    }

    public void onActivityLLClicked() {
        // Needs the user field to be set, which happens only after refreshUserInfo has drawn a
        // user.
        Intent intent = new Intent(getContext(), UserActActivity.class);
        intent.putExtra("id", user.getId());
        intent.putExtra("nickname", user.getNickname());
        startActivity(intent);
    }

    public void onMineSummerCoinsLLClicked() { /*我的夏币*/
        MySummerCoinsActivity.startSelf(getContext());
    }

    public void onInviteFriendsLLClicked() {
        InviteFriendsActivity.startSelf(getContext());
    }

    public void onBindInviteCodeLLClicked() {
        // Uses the activity's fragment manager, so the dialog belongs to the activity, not to this
        // fragment.
        BindInviteCodeDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(), "bind_invite_code");
    }
    public void onLoverLLClicked() {
        ActivityUtils.startActivity(getContext(), LoverActivity.class);
    }
    TextView getLoverZoneStatusTV;
    public void onLoverZoneClicked() {
        LoverZoneMainActivity.startMine(getContext());
    }
}
