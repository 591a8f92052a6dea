/*
 * Runs the dormitory entry screen. initView sizes the building image and starts two independent
 * network loads, one for chat topics and one for welcome text. Topics with a non-empty content or
 * title are appended to the shared topics list. Six floor bubbles then each run an endless
 * show-and-hide loop, driven by postDelayed callbacks on their own TextView, and each round picks
 * a random topic. The welcome response slides womanIV in and then pops the main chat box. Click
 * handlers open the explanation page, open the room screen or finish the activity, and also log a
 * statistics event.
 */
package cn.galtalor.summer.feature.dormitory;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.dormitory.domain.GetDormitoryWelcomeInfoUseCase;
import cn.galtalor.summer.feature.dormitory.model.DormitoryWelcomeInfo;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.domain.GetActivitiesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.GetActivitiesReq;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DormitoryMainFragment extends BaseLoadFragment {

    @BindView(R.id.dormitory_building_bg_iv)
    ImageView dormitoryBuildingBgTV;
    @BindView(R.id.floor_3_left_tv)
    TextView f3lTV;
    @BindView(R.id.floor_3_right_tv)
    TextView f3rTV;
    @BindView(R.id.floor_4_left_tv)
    TextView f4lTV;
    @BindView(R.id.floor_4_right_tv)
    TextView f4rTV;
    @BindView(R.id.floor_5_left_tv)
    TextView f5lTV;
    @BindView(R.id.floor_5_right_tv)
    TextView f5rTV;
    @BindView(R.id.bonus_detail_tv)
    TextView bonnusDetailTV;
    @BindView(R.id.sign_tv)
    TextView signTV;
    @BindView(R.id.sign_desc_tv)
    TextView signDescTV;
    @BindView(R.id.main_chat_box_ll)
    View mainChatBoxLL;
    @BindView(R.id.woman_iv)
    View womanIV;
    /**
     * Length in milliseconds of each bubble's grow and shrink animation.
     */
    private final int BUBBLE_ANIM_DURATION = 300;
    private ScaleAnimation f3lIn, f3lOut, f3rIn, f3rOut;
    private ScaleAnimation f4lIn, f4lOut, f4rIn, f4rOut;
    private ScaleAnimation f5lIn, f5lOut, f5rIn, f5rOut;
    /**
     * Seeded from the clock and shared by topic choice and every delay below, so all six bubble
     * loops draw from one sequence.
     */
    Random random = new Random(System.currentTimeMillis());
    /**
     * Filled only by addValidTopics; getRandomMessage needs it to be non-empty, and startChatings
     * checks that before starting any loop.
     */
    private List<CommonTopic> topics = new ArrayList<>();

    @OnClick(R.id.bonus_detail_tv)
    public void onBonusDetailClicked() {
        // The bonus-detail link and the menu button route to the same page and differ only in the
        // logged event name.
        Router.route(getContext(), "https://app.example/dormitoryExplain/index.html");
        ThrdStatisticsAPI.submitLog("ev_dorm_checkin_bubble_view_details");
    }

    @OnClick(R.id.menu_tv)
    public void onMenuClicked() {
        Router.route(getContext(), "https://app.example/dormitoryExplain/index.html");
        ThrdStatisticsAPI.submitLog("ev_dorm_checkin_with_award");
    }

    @OnClick(R.id.sign_tv)
    public void onSignClicked() {

        // Only launches the room activity and logs an event; this screen sends no check-in request
        // itself.
        DormitoryRoomActivity.startSelf(getContext());
        ThrdStatisticsAPI.submitLog("ev_dorm_checkin_checkin");
    }

    @OnClick(R.id.back_iv)
    public void goback() {
        getActivity().finish();
    }

    public static DormitoryMainFragment newInstance() {

        return new DormitoryMainFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dormitory_main;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        initBuilding();
        initWelcome();
    }

    private void initBuilding() {
        // The cast requires the image's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dormitoryBuildingBgTV.getLayoutParams();
        // Height fills the screen minus 70dp, and width keeps a 0.36 ratio to height; with a 1920
        // px screen and dip2px(70) giving 210, height is 1710 and width is (int) 615.6 = 615.
        params.height = ToolUtils.getScreenHeight() - UnitUtils.dip2px(70);
        params.width = (int) (params.height * 0.36f);
        dormitoryBuildingBgTV.setLayoutParams(params);
        // The topic fetch starts here, and bubbles begin only when its response arrives.
        getChatings();
    }

    private void startChatings() {
        // The size check protects getRandomMessage, whose nextInt(topics.size()) throws on an
        // empty list.
        if (topics != null && topics.size() > 0) {
            // Left bubbles (isLeft true) grow from their bottom-right corner and right ones from
            // bottom-left; isFirst selects the shorter first delay, so the six bubbles start
            // staggered within ten seconds.
            nextCheckPoint(f3lTV, f3lIn, f3lOut, true, true);
            nextCheckPoint(f3rTV, f3rIn, f3rOut, false, true);
            nextCheckPoint(f4lTV, f4lIn, f4lOut, true, true);
            nextCheckPoint(f4rTV, f4rIn, f4rOut, false, true);
            nextCheckPoint(f5lTV, f5lIn, f5lOut, true, true);
            nextCheckPoint(f5rTV, f5rIn, f5rOut, false, true);
        }
    }

    // Shows a random topic bubble after a delay, then hides it and schedules the next one.
    private void nextCheckPoint(final TextView tv, ScaleAnimation in, ScaleAnimation out, boolean isLeft, boolean isFirst) {
        // A topic is drawn each round; if the message is still empty, the round skips showing and
        // just schedules the next one.
        final String message = getRandomMessage();
        if (!TextUtils.isEmpty(message)) {
            tv.setText(message);
            // Animations are built on a bubble's first round and then handed back through the
            // recursive calls, so later rounds reuse the same pair.
            if (in == null) {
                in = isLeft ? getLeftShowAnimation() : getRightShowAnimation();
            }
            if (out == null) {
                out = isLeft ? getLeftHideAnimation() : getRighHidetAnimation();
            }
        }
        // The copies are needed because in and out are reassigned above, and the anonymous
        // Runnable can only capture effectively final values.
        final ScaleAnimation finalIn = in, finalOut = out;
        // Each round waits a hide delay before showing: 0 to 9999 ms on the first round and 2000
        // to 13999 ms afterward.
        tv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(message)) {
                    tv.setVisibility(View.VISIBLE);
                    // setFillAfter keeps the bubble at full size after the grow animation ends,
                    // until the hide animation replaces it.
                    tv.startAnimation(finalIn);
                    tv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tv.startAnimation(finalOut);
                            // The next round is scheduled as soon as the hide starts; because the
                            // next wait is at least 2000 ms, the 300 ms hide finishes before the
                            // bubble can reappear. The loop has no stop condition of its own.
                            nextCheckPoint(tv, finalIn, finalOut, isLeft, false);
                        }
                    }, getRandomShowTime());
                } else {
                    nextCheckPoint(tv, finalIn, finalOut, isLeft, false);
                }
            }
        }, isFirst ? getFirstHideTime() : getRandomHideTime());
    }

    private ScaleAnimation getLeftShowAnimation() {
        // A pivot of (1.0, 1.0) relative to self is the bottom-right corner, so the bubble grows
        // out of that corner; the right-side variants pivot on the bottom-left corner (0.0, 1.0).
        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setFillAfter(true);
        animation.setDuration(BUBBLE_ANIM_DURATION);
        return animation;
    }

    private ScaleAnimation getLeftHideAnimation() {
        // Mirrors the show animation: it scales from 1 to 0 toward the same corner, and fill-after
        // keeps the bubble at scale 0.
        ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setFillAfter(true);
        animation.setDuration(BUBBLE_ANIM_DURATION);
        return animation;
    }

    private ScaleAnimation getRightShowAnimation() {
        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setFillAfter(true);
        animation.setDuration(BUBBLE_ANIM_DURATION);
        return animation;
    }

    private ScaleAnimation getRighHidetAnimation() {
        ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setFillAfter(true);
        animation.setDuration(BUBBLE_ANIM_DURATION);
        return animation;
    }

    private String getRandomMessage() {
        // Picks a uniform index in 0..size-1; content is preferred, and title is used only when
        // content is empty.
        int index = random.nextInt(topics.size());
        if (TextUtils.isEmpty(topics.get(index).content)) {
            return topics.get(index).title;
        } else {
            return topics.get(index).content;
        }
    }

    private int getFirstHideTime() {
        // The first delay lies in 0..9999 ms.
        return random.nextInt(10000);
    }

    private int getRandomHideTime() {
        // Later hide gaps lie in 2000..13999 ms, because nextInt(12000) yields 0..11999.
        return random.nextInt(12000) + 2000;
    }

    private int getRandomShowTime() {
        // Each bubble stays visible for 3000..9999 ms.
        return random.nextInt(7000) + 3000;
    }

    private void addValidTopics(List<CommonTopic> topics) {
        // Appends to the field and never clears it, so repeated calls accumulate topics,
        // duplicates included.
        if (topics != null && topics.size() > 0) {
            for (CommonTopic topic : topics) {
                // Null entries and topics with neither content nor title are dropped, so
                // getRandomMessage normally gets a non-empty string.
                if (topic != null && (!TextUtils.isEmpty(topic.content) || !TextUtils.isEmpty(topic.title))) {
                    this.topics.add(topic);
                }
            }
        }
    }

    private void getChatings() {
        GetActivitiesReq req = new GetActivitiesReq(null, 50, 0, null);
        req.filter = "global";
        new GetActivitiesUseCase(new ActivitiesRepo()).execute(req,
                new UseCase.UseCaseCallback<List<CommonTopic>>() {
                    @Override
                    public void onSuccess(List<CommonTopic> response) {
                        addValidTopics(response);
                        // startChatings runs on every successful response; errors do nothing, so
                        // the bubbles stay hidden.
                        startChatings();
                    }

                    @Override
                    public void onError(CodeMessageResp error) {

                    }
                });
    }


    private void initWelcome() {
        // ORs the underline flag into the existing paint flags so the other flags are kept.
        bonnusDetailTV.getPaint().setFlags(bonnusDetailTV.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        bonnusDetailTV.getPaint().setAntiAlias(true);
        getWelcomeInfo();
    }

    private void getWelcomeInfo() {
        new GetDormitoryWelcomeInfoUseCase(new CommonRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<DormitoryWelcomeInfo>() {
            @Override
            public void onSuccess(DormitoryWelcomeInfo response) {
                // A null response leaves the welcome figure and chat box as the layout defines
                // them.
                if(response != null){
                    showWelcomeInfo(response);
                }
            }

            @Override
            public void onError(CodeMessageResp error) {

            }
        });
    }

    private void showWelcomeInfo(DormitoryWelcomeInfo info) {
        // Empty content keeps whatever text the layout already shows.
        if(!TextUtils.isEmpty(info.content)){
            signDescTV.setText(info.content);
        }
        // Starts offset to the right by womanIV's measured width and slides into place over 1200
        // ms; a measured width of 0 means no visible slide.
        TranslateAnimation animation = new TranslateAnimation(womanIV.getMeasuredWidth(), 0, 0, 0);
        animation.setDuration(1200);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);
        womanIV.startAnimation(animation);
        womanIV.setVisibility(View.VISIBLE);
        // The delay equals the slide duration, so the chat box appears when the figure arrives.
        womanIV.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A pivot of (1.0, 0.0) is the top-right corner, so the box grows out of that
                // corner over 500 ms.
                ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                animation.setFillAfter(true);
                animation.setDuration(500);
                mainChatBoxLL.setVisibility(View.VISIBLE);
                mainChatBoxLL.startAnimation(animation);
            }
        }, animation.getDuration());
    }

}
