/*
 * Shows one user's video posts in a full-screen vertical pager and plays only the page on screen.
 * Items come from a single item passed in the intent, or else from a fetch of the user's list.
 * initData hands either source to a pager adapter, installs the touch and page-change listeners,
 * then starts page 0. curPosition is the shared cursor: page changes, lifecycle callbacks, delete
 * and like all read it to pause, play, refresh the header or pick the item. When
 * ToolUtils.isMySelf(userId) holds, a tap slides a delete bar in or out. Confirming the delete
 * removes the post on the server and drops its page, or closes the screen when it was the last
 * one.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.common.VideoTrendsPagerAdapter;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.DelVideoTrendsUseCase;
import cn.galtalor.summer.common.domain.GetAllVideoTrendsUseCase;
import cn.galtalor.summer.common.domain.PostVideoTrendsVoteUseCase;
import cn.galtalor.summer.common.event.VideoTrendsEvent;
import cn.galtalor.summer.common.model.VideoTrendsInfo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.qiniu.pili.droid.shortvideo.video.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoTrendsActivity extends BaseNoInjectActvity {
    private static final String TAG = "VideoTrendsActivity";

    /**
     * Package-private so VideoTrendsActivity_ViewBinding can assign this field and the other bound
     * views below.
     */
    VerticalViewPager videoViewPager;

    View loadingPB;
    View videoTrendsUserInfoLL;
    CircleImageView mineVideoAvatarIV;
    TextView videoNickNameTV;
    TextView videoSchoolTV;
    TextView videoLikeTV;
    View deleteLL;

    /**
     * Both animations are built on first use and reused after that.
     */
    private TranslateAnimation showDeleteAnim;
    private TranslateAnimation hideDeleteAnim;
    /**
     * Index of the page that is playing. It is only updated by page selection or a delete, so it
     * can differ from the pager's item while a scroll is in progress.
     */
    private int curPosition = 0;
    private String userId;
    private List<VideoTrendsInfo> videoTrendsInfos;
    private VideoTrendsPagerAdapter mVideoPagerAdapter;
    /**
     * Finger position at ACTION_DOWN, compared with the ACTION_UP or ACTION_CANCEL position to
     * tell a tap from a swipe.
     */
    private float lastTouchX;
    private float lastTouchY;

    /**
     * Set once a single item or a fetched list has been shown; until then touches, the delete bar
     * and onDelete do nothing.
     */
    boolean hasData = false;
    /**
     * Finger travel on each axis, in pixels, up to which a touch counts as a tap. For example, 5 dp is
     * 10 px on a density-2 screen.
     */
    private int TOUCH_SLOP = UnitUtils.dip2px(5);
    /**
     * True for the 350 ms a show or hide runs; toggleDeleteBtn ignores taps while it is set.
     */
    private boolean isAniming = false;

    /**
     * Opens the screen to fetch every post of userId and logs a view event keyed by that id.
     */
    public static void startSelf(Context context, String userId){
        Intent intent = new Intent(context, VideoTrendsActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);

        HashMap<String, String> params = new HashMap<>();
        params.put("user_details_id", userId);
        ThrdStatisticsAPI.submitLog("ev_video_activity_look_other", params);
    }

    /**
     * Opens the screen on this one item only; onCreate skips the fetch, and no view event is
     * logged.
     */
    public static void startSelf(Context context, String userId, VideoTrendsInfo data){
        Intent intent = new Intent(context, VideoTrendsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_trends;
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {

    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

    }

    public void onBackClicked() {
        finish();
    }

    /**
     * Acts only when data is loaded, the viewer owns the posts and the delete bar is showing. The
     * dialog reads curPosition when confirm runs, not when it opens.
     */
    public void onDelete(){
        if (!hasData || !ToolUtils.isMySelf(userId)){
            return;
        }
        if (deleteLL.getVisibility() != View.VISIBLE){
            return;
        }
        ConfirmDialogFragment fragment;
        fragment = ConfirmDialogFragment.newInstance(null, "确定要删除视频动态吗？", "取消", "确定");
        fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                deleteVideoTrends(curPosition);
            }

            @Override
            public void cancel() {

            }
        });
        fragment.show(getSupportFragmentManager(), "delete_confirm");
    }

    /**
     * index is fixed when the request starts, while curPosition may have moved by the time the
     * callback runs.
     */
    private void deleteVideoTrends(final int index){
        DelVideoTrendsUseCase useCase = new DelVideoTrendsUseCase(new CommonRepo());
        useCase.execute(new IdReq(videoTrendsInfos.get(index).id), new UseCase.UseCaseCallback<VideoTrendsInfo>() {
            @Override
            public void onSuccess(VideoTrendsInfo data) {
                hideDeleteBtn();
                EventBus.getDefault().post(new VideoTrendsEvent(VideoTrendsEvent.TYPE_DELETE, data));

                // With one item left, such as a screen opened on a single passed item, the
                // activity closes instead of showing an empty pager.
                if (videoTrendsInfos.size() <= 1){
                    finish();
                    return;
                }
                mVideoPagerAdapter.deleteItem(index);
                // Only when the removed page was the one playing does the pager's current item
                // become the new cursor and start playing. For example, removing index 2 of 4
                // while on 2 plays whatever the pager then shows there.
                if (index == curPosition){
                    curPosition = videoViewPager.getCurrentItem();
                    mVideoPagerAdapter.play(curPosition);
                    updateUserInfo(curPosition);
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                ToastUtils.s(VideoTrendsActivity.this, error.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so all window setup runs ahead
        // of super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        // Stops the screen from dimming during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        VideoTrendsInfo data = (VideoTrendsInfo) getIntent().getSerializableExtra("data");
        // A passed item is shown on its own and the list fetch is skipped.
        if (data != null){
            if (data != null){
                hasData = true;
                List<VideoTrendsInfo> infos = new ArrayList<>();
                infos.add(data);
                initData(infos);
            }
            return;
        }

        getAllVideoTrends();
    }

    private void getAllVideoTrends(){
        GetAllVideoTrendsUseCase useCase = new GetAllVideoTrendsUseCase(new CommonRepo());
        // Requests the first page, offset 0, of at most Const.default_limit items, passing the
        // "active" filter as is.
        useCase.execute(
                new IdPageReq(userId, 0, Const.default_limit.intValue(), "active"),
                new UseCase.UseCaseCallback<List<VideoTrendsInfo>>() {
                    @Override
                    public void onSuccess(List<VideoTrendsInfo> data) {
                        loadingPB.setVisibility(View.GONE);
                        // On null data, as on error, only the spinner goes away; hasData stays
                        // false, so no pager or header is set up.
                        if (data != null){
                            hasData = true;
                            initData(data);
                        }
                    }

                    @Override
                    public void onError(CodeMessageResp error) {
                        loadingPB.setVisibility(View.GONE);
                    }
                }
        );
    }

    /**
     * Each call replaces the adapter and both listeners on the pager.
     */
    private void initData(List<VideoTrendsInfo> infos){
        this.videoTrendsInfos = infos;
        mVideoPagerAdapter = new VideoTrendsPagerAdapter(this, videoTrendsInfos);
        videoViewPager.setAdapter(mVideoPagerAdapter);
        // Keeps up to three pages on each side of the current one alive.
        videoViewPager.setOffscreenPageLimit(3);


        // Returns false so the pager still receives every event and can scroll. Movement within
        // TOUCH_SLOP toggles the delete bar, and a longer move hides it.
        videoViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (hasData){
                    if (ToolUtils.isMySelf(userId)){
                        if (event.getAction() == MotionEvent.ACTION_DOWN){
                            lastTouchX = event.getX();
                            lastTouchY = event.getY();
                        }else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                            float curX = event.getX();
                            float diff = Math.abs(lastTouchX - curX);
                            float diffY = Math.abs(lastTouchY - event.getY());
                            if(diff <= TOUCH_SLOP && diffY <= TOUCH_SLOP){
                                toggleDeleteBtn();
                            }else{
                                hideDeleteBtn();
                            }
                        }
                    }
                }
                return false;
            }
        });

        videoViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pauses the old page before playing the new one, then moves the cursor and
                // redraws the header for it.
                mVideoPagerAdapter.pause(curPosition);
                mVideoPagerAdapter.play(position);
                curPosition = position;
                updateUserInfo(curPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Showing page 0 first does not fire onPageSelected, so playback and the header are
        // started here.
        mVideoPagerAdapter.play(0);
        updateUserInfo(0);
    }

    /**
     * Does nothing unless the bar is visible. It slides the bar 180 dp down over 350 ms and
     * ignores isAniming, so it can cut a show short.
     */
    private void hideDeleteBtn(){
        if (deleteLL.getVisibility() == View.VISIBLE){
            if (hideDeleteAnim == null){
                hideDeleteAnim = new TranslateAnimation(0, 0, 0, UnitUtils.dip2px(180));
                hideDeleteAnim.setFillAfter(false);
                hideDeleteAnim.setDuration(350);
            }
            // Cancels any show animation still running on the bar.
            deleteLL.clearAnimation();
            deleteLL.startAnimation(hideDeleteAnim);
            isAniming = true;
            // setFillAfter(false) would snap the bar back when the animation ends, so it is set
            // GONE after the same 350 ms delay.
            deleteLL.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isAniming = false;
                    deleteLL.setVisibility(View.GONE);
                }
            }, hideDeleteAnim.getDuration());
        }
    }

    /**
     * Hides the bar when it is visible; otherwise slides it up from 180 dp below its place.
     */
    private void toggleDeleteBtn(){
        if (!hasData || isAniming){
            return;
        }
        if (deleteLL.getVisibility() == View.VISIBLE){
            hideDeleteBtn();
            return;
        }

        if (showDeleteAnim == null){
            showDeleteAnim = new TranslateAnimation(0, 0, UnitUtils.dip2px(180), 0);
            showDeleteAnim.setFillAfter(false);
            showDeleteAnim.setDuration(350);
        }
        // The bar must be visible before the animation starts, or nothing would be drawn.
        deleteLL.setVisibility(View.VISIBLE);
        deleteLL.startAnimation(showDeleteAnim);
        isAniming = true;
        deleteLL.postDelayed(new Runnable() {
            @Override
            public void run() {
                isAniming = false;
            }
        }, showDeleteAnim.getDuration());

    }

    /**
     * Positions at or past the list size are ignored, which leaves the previous user's details on
     * screen.
     */
    private void updateUserInfo(int position){
        if (position < videoTrendsInfos.size()){
            final VideoTrendsInfo info = videoTrendsInfos.get(position);
            videoTrendsUserInfoLL.setVisibility(View.VISIBLE);
            // Appends a fixed image-processing query to the avatar URL and falls back to the
            // default avatar drawable.
            ImageUtils.load(this, mineVideoAvatarIV, info.user.getAvatar() + "?imageView2/1/w/150/h/150", R.drawable.register_info_avatar_icon);
            videoNickNameTV.setText(info.user.getNickname());
            videoSchoolTV.setText(info.user.getSchoolName());
            refreshVote(info);
            // The listener is replaced on each call and captures this page's item, so a like
            // always targets the post that was shown when the header was drawn.
            videoLikeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    like(info.id);
                }
            });
        }
    }

    private void refreshVote(VideoTrendsInfo info){
        videoLikeTV.setText(info.votes_count + "");
        if (info.voted){
            videoLikeTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_video_trends_like_selected, 0, 0);
        }else{
            videoLikeTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_video_trends_like_default, 0, 0);
        }
    }

    /**
     * Linear scan by id that returns null for an unset or empty list or for no match; id itself
     * must not be null.
     */
    private VideoTrendsInfo findItemById(String id){
        if (videoTrendsInfos != null && videoTrendsInfos.size() > 0){
            for (VideoTrendsInfo info : videoTrendsInfos){
                if (id.equals(info.id)){
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * On success the local item is marked voted and counted up by one. The label is drawn from the
     * item the server returned, if that video is still shown.
     */
    private void like(final String id){
        PostVideoTrendsVoteUseCase useCase = new PostVideoTrendsVoteUseCase(new CommonRepo());
        useCase.execute(new IdReq(id), new UseCase.UseCaseCallback<VideoTrendsInfo>() {
            @Override
            public void onSuccess(VideoTrendsInfo data) {
                // The cached item is bumped locally so that a later updateUserInfo shows the new
                // count, while the label here is drawn from the server's copy.
                VideoTrendsInfo item = findItemById(id);
                if(item != null){
                    item.votes_count+=1;
                    item.voted = true;
                }
                // Redraws only if the user is still on the liked video; the bounds check covers
                // the list having shrunk through a delete.
                if (curPosition < videoTrendsInfos.size() && id.equals(videoTrendsInfos.get(curPosition).id)){
                    refreshVote(data);
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("to_user_id", userId);
                params.put("video_activity_id", id);
                ThrdStatisticsAPI.submitLog("ev_video_activity_vote", params);
            }

            @Override
            public void onError(CodeMessageResp error) {
                ToastUtils.s(VideoTrendsActivity.this, error.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is null until data arrives, so resume before loading does nothing.
        if (mVideoPagerAdapter != null){
            mVideoPagerAdapter.play(curPosition);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoPagerAdapter != null){
            mVideoPagerAdapter.pause(curPosition);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPagerAdapter != null){
            // Releases every player held by the adapter, not only the current page.
            mVideoPagerAdapter.stopAll();
        }
    }
}
