/*
 * Runs the shake-to-match screen: an accelerometer reading above a threshold starts a one-second
 * sequence, timed by a worker thread that posts three messages to MyHandler, which vibrates, plays
 * sounds, slides the panels apart and back, and sends the match request. The result card appears
 * only after the sequence has ended and the request has answered, coordinated through isShake,
 * shakeRequestStart and shakeUser. A per-day allowance stored through SummerKeeper is checked
 * before each shake, and only a successful request uses one up. The sensor listener is active only
 * between onResume and onPause.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.ShakeResult;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.AppConfigCenter;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.animation.GrowAnimation;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.domain.GetShakeUserUseCase;
import cn.galtalor.summer.feature.main.presentation.view.PaperActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.ImageUtils;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * 摇一摇
 * Fragment
 */
public class ShakeFragment extends BaseLoadFragment implements SensorEventListener {
    private static final String TAG = "ShakeFragment";

    private SensorManager mSensorManager;
    private Sensor mAccelerometerSensor;

    private SoundPool mSoundPool;
    private Vibrator mVibrator;

    /**
     * Sound ids returned by SoundPool.load, which are passed to play for the shaking sound and the
     * result sound.
     */
    private int mShakeAudio;
    private int mSuccessAudio;

    private LinearLayout mTopLayout;
    private LinearLayout mBottomLayout;
    private View mTopLine;
    private View mBottomLine;



    /**
     * Message codes that the shake thread posts at 0, 500 and 1000 ms and that MyHandler handles.
     */
    private static final int START_SHAKE = 1;
    private static final int AGAIN_SHAKE = 2;
    private static final int END_SHAKE = 3;

    /**
     * True from shake detection until END_SHAKE; while true, it blocks new shakes and holds back
     * the result display.
     */
    private boolean isShake = false;

    private MyHandler mHandler;

    /**
     * Last match response; it is null while a request is pending or after an error, and in that
     * case showResultIfNeeded shows the fail view.
     */
    private ShakeResult shakeUser = null;
    /**
     * True while the match request is in flight, so that showResultIfNeeded shows the loading view
     * instead of a result.
     */
    private boolean shakeRequestStart = false;

    @BindView(R.id.nearby_user_item_avatar)
    ImageView avatarIV;
    @BindView(R.id.nearby_user_item_nickname)
    TextView nicknameTV;
    @BindView(R.id.nearby_user_item_age)
    TextView ageTV;
    @BindView(R.id.nearby_user_item_owner)
    TextView ownerTV;
    @BindView(R.id.nearby_user_item_bio)
    TextView bioTV;
    @BindView(R.id.nearby_user_item_school)
    TextView schoolTV;
    @BindView(R.id.nearby_user_item_distance)
    TextView distanceTV;
    @BindView(R.id.nearby_user_item_relation_single_icon)
    ImageView singleIV;
    @BindView(R.id.karaoke_iv)
    ImageView karaokeIV;
    @BindView(R.id.photo_wall_iv)
    ImageView photoWallIV;
    @BindView(R.id.user_ll)
    View successResultView;
    @BindView(R.id.fail_result_iv)
    View failResultView;
    @BindView(R.id.loading_ll)
    View loadingLL;

    public static ShakeFragment newInstance(){
        ShakeFragment f = new ShakeFragment();
        return f;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shake;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mTopLayout = (LinearLayout) view.findViewById(R.id.main_linear_top);
        mBottomLayout = (LinearLayout) view.findViewById(R.id.main_linear_bottom);
        mTopLine = view.findViewById(R.id.main_shake_top_line);
        mBottomLine = view.findViewById(R.id.main_shake_bottom_line);

        timesTips = (TextView) view.findViewById(R.id.times_tips);
        // Passing 0 only loads the stored count, fills remainShakeTimes and the tip, and resets
        // the stored count if the saved date is not today.
        refreshTimes(0);

        mTopLine.setVisibility(View.GONE);
        mBottomLine.setVisibility(View.GONE);

        // The handler binds to the looper of the thread calling initView, so the shake thread's
        // messages are handled on that thread rather than on the worker.
        mHandler = new MyHandler(this);

        // At most one stream plays at a time, and the shaking and result sounds share it.
        mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        mShakeAudio = mSoundPool.load(getContext(), R.raw.shaking, 1);
        mSuccessAudio = mSoundPool.load(getContext(), R.raw.shake_result, 1);

        mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor service or an accelerometer, onResume registers nothing and the screen
        // never reacts to shaking.
        if(mSensorManager != null){
            mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }




    }

    /**
     * Shakes left today, recomputed by refreshTimes; onSensorChanged refuses to shake when this is
     * zero or less.
     */
    private int remainShakeTimes;
    private TextView timesTips;

    /**
     * Adds deltaTimes to today's stored count, recomputes the remaining allowance, and writes the
     * date and count back. Same day: stored 3, max 5 and delta 1 give a count of 4 with 1 left. If
     * the saved date is yesterday, with stored 3 and delta 0, the old count is discarded, 5 are
     * left, and 0 is stored with today's date.
     */
    private void refreshTimes(int deltaTimes) {
        String curDay = DateUtils.getDateStr(new Date());
        String lastDay = SummerKeeper.readShakeDate();
        int curTimes = SummerKeeper.readShakeTimes();
        int maxTimes = AppConfigCenter.getInstance().getMaxShakeTimes();
        SLog.d("!!!!!!", "curDay="+curDay+",lastShakeDay="+lastDay+",curTimes="+ curTimes+",maxTimes="+maxTimes);

        curTimes += deltaTimes;
        if(curDay.equals(lastDay)){
            remainShakeTimes = maxTimes - curTimes;
        }else{
            // a new day starts counting from zero
            remainShakeTimes = maxTimes - deltaTimes;
            curTimes = deltaTimes;
        }

        // A count above the maximum would give a negative remainder, so the tip clamps it to 0.
        timesTips.setText("剩余次数  "+(remainShakeTimes < 0 ? 0 : remainShakeTimes));
        SummerKeeper.writeShakeDate(curDay);
        SummerKeeper.writeShakeTimes(curTimes);


    }

    /**
     * Runs each stage of the shake sequence on the handler's thread. START_SHAKE gives feedback,
     * shows the divider lines, opens the panels and sends the request. AGAIN_SHAKE vibrates once
     * more. END_SHAKE clears isShake, closes the panels and shows the result if the request has
     * answered.
     */
    private static class MyHandler extends Handler {



        private ShakeFragment mShakeFragment;
        private WeakReference<ShakeFragment> mReference;


        public MyHandler(ShakeFragment fragment){
            mReference = new WeakReference<ShakeFragment>(fragment);
            mShakeFragment = mReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case START_SHAKE:
                    mShakeFragment.mVibrator.vibrate(300);
                    mShakeFragment.mSoundPool.play(mShakeFragment.mShakeAudio, 1, 1, 0, 0, 1);
                    mShakeFragment.mTopLine.setVisibility(View.VISIBLE);
                    mShakeFragment.mBottomLine.setVisibility(View.VISIBLE);
                    mShakeFragment.startAnimation(false);
                    mShakeFragment.sendShakeRequest();
                    break;
                case AGAIN_SHAKE:
                    mShakeFragment.mVibrator.vibrate(300);
                    break;
                case END_SHAKE:
                    mShakeFragment.isShake = false;
                    mShakeFragment.startAnimation(true);
                    mShakeFragment.showResultIfNeeded();
                    break;
            }

        }
    }

    /**
     * Clears the previous result and hides all result views before the asynchronous match request.
     * Both callbacks clear shakeRequestStart and then call showResultIfNeeded, which waits if the
     * shake sequence is still running.
     */
    private void sendShakeRequest() {
        shakeUser = null;
        shakeRequestStart = true;

        loadingLL.setVisibility(View.GONE);
        failResultView.setVisibility(View.GONE);
        successResultView.setVisibility(View.GONE);

        GetShakeUserUseCase useCase = new GetShakeUserUseCase(new UserRepo());
        useCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<ShakeResult>() {
            @Override
            public void onSuccess(ShakeResult response) {
                shakeRequestStart = false;
                // Only a successful request counts against today's allowance; an error leaves
                // shakeUser null, which shows the fail view.
                refreshTimes(1);
                shakeUser = response;
                showResultIfNeeded();
            }

            @Override
            public void onError(CodeMessageResp error) {
                shakeRequestStart = false;
                showResultIfNeeded();
                SLog.d(TAG, "error: "+error.getMessage());
            }
        });

        ThrdStatisticsAPI.submitLog("ev_shake_fate_once");
    }

    /**
     * Called from END_SHAKE and from both request callbacks, so whichever finishes last shows the
     * outcome. If the request is done before the shake ends, nothing happens here and END_SHAKE
     * shows the result. If the shake ends first, the loading view shows until the callback runs. A
     * response with matched false counts as a miss.
     */
    private void showResultIfNeeded() {
        if(!isShake){
            if(!shakeRequestStart){
                loadingLL.setVisibility(View.GONE);
                if(shakeUser != null && shakeUser.matched){//摇到了某个人
                    successResultView.setVisibility(View.VISIBLE);
                    failResultView.setVisibility(View.GONE);
                    showShakeUser(shakeUser.user);
                }else{
                    successResultView.setVisibility(View.GONE);
                    failResultView.setVisibility(View.VISIBLE);
                }
            }else{
                loadingLL.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the success card from the matched user and makes it open that user's paper screen with
     * the source tag shake. It then animates the card in and plays the result sound.
     */
    private void showShakeUser(final User user) {
        User mUser = SummerApplication.getInstance().getCurrentUser();
        successResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaperActivity.startSelf(getContext(), user.getId(), user.getPaper_id(), user.getNickname(), "shake");
            }
        });
        nicknameTV.setText(user.getNickname());

        if (!TextUtils.isEmpty(user.getAvatar())) {
            // The query suffix asks the image host for a 150x150 thumbnail. With no avatar, the
            // image is cleared.
            ImageUtils.load(getContext(), avatarIV, Uri.parse(user.getAvatar() + "?imageView2/1/w/150/h/150"));

        } else {
            avatarIV.setImageDrawable(null);
        }

        // Gender 1 gets the male symbol and background; any other value is shown as female.
        int age = DateUtils.getAgeByBirthday(user.getBirthday());
        String ageStr;
        if (1 == user.getGender()) {
            ageStr = "♂" + age;
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
        } else {
            ageStr = "♀" + age;
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
        }
        ageTV.setText(ageStr);

        ownerTV.setVisibility(View.GONE);
        schoolTV.setText(user.getSchoolName());

        // Distance from the current user's stored coordinates to the matched user's coordinates.
        String distance = Distance.getDistance(mUser.getLng(), mUser.getLat(), user.getLng(), user.getLat());

        distanceTV.setText(distance);

        // 单身状态
        if (user.getRelationship_status() == 1) {
            singleIV.setImageResource(R.drawable.relation_status_single);
        } else if (user.getRelationship_status() == 3) {
            singleIV.setImageResource(R.drawable.relation_status_love);
        } else {
            singleIV.setImageResource(R.drawable.relation_status_secret);
        }

        // 相册
        if (user.has_photo) {
            photoWallIV.setVisibility(View.VISIBLE);
        } else {
            photoWallIV.setVisibility(View.GONE);
        }

        // 唱歌
        if (user.has_radio) {
            karaokeIV.setVisibility(View.VISIBLE);
        } else {
            karaokeIV.setVisibility(View.GONE);
        }

        bioTV.setText(user.getBio());

        // The bio text is set but kept INVISIBLE, so it still takes up its layout space.
        bioTV.setVisibility(View.INVISIBLE);

        GrowAnimation.animate(successResultView, 250, new float[]{0.1f,0.5f,0.9f,1.1f,1f});

        mSoundPool.play(mSuccessAudio, 1, 1, 0, 0, 1);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Uses the SENSOR_DELAY_UI rate; because the listener is registered only while resumed, a
        // paused screen ignores shakes.
        if(mSensorManager != null && mAccelerometerSensor != null){
            mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onPause() {
        if(mSensorManager != null){
            mSensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The SoundPool is released with the view, and initView builds a new one if the view is
        // recreated.
        if(mSoundPool != null){
            mSoundPool.release();
        }
        super.onDestroyView();
    }

    private CannotShakeDialogFragment dialogFragment;
    /**
     * Reuses one dialog instance and shows it only when it is not already showing or added. Every
     * strong reading calls here once the allowance is used up.
     */
    private void showCannotShakeDialog() {
        if(dialogFragment == null){
            dialogFragment = CannotShakeDialogFragment.newInstance();
        }
        if(!dialogFragment.isShowing() && !dialogFragment.isAdded()){
            dialogFragment.show(getFragmentManager(), "can_not_shake_dialog");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        float[] values = event.values;
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            // Any axis above 16 m/s² in absolute value counts as a shake. Resting gravity is about
            // 9.8, so a still phone does not trigger it. isShake stops repeats during the
            // sequence.
            if ((Math.abs(values[0]) > 16 || Math.abs(values[1]) > 16 || Math
                    .abs(values[2]) > 16) && !isShake) {
                if(remainShakeTimes <= 0){
                    showCannotShakeDialog();
                    return;
                }
                // Set before the thread starts, so that readings arriving before END_SHAKE are
                // ignored.
                isShake = true;
                // start, vibrate again after 0.5s, end after another 0.5s
                new Thread() {
                    public void run() {
                        super.run();
                        try {
                            SLog.d(TAG, "onSensorChanged: 摇动");
                            mHandler.obtainMessage(START_SHAKE).sendToTarget();
                            Thread.sleep(500);
                            mHandler.obtainMessage(AGAIN_SHAKE)
                                    .sendToTarget();

                            Thread.sleep(500);

                            /*
                             * 摇动结束
                             */
                            mHandler.obtainMessage(END_SHAKE).sendToTarget();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * With type false, the panels open: the top layout slides up and the bottom layout slides down
     * by 90% of their own heights over 200 ms. With type true, they slide back to rest, and the
     * divider lines are hidden when the bottom animation ends. setFillAfter keeps the final offset
     * between the two calls.
     */
    private void startAnimation(boolean type) {
        float fromYTop;
        float toYTop;
        float fromYBottom;
        float toYBottom;

        if (type) {
            fromYTop = -.9f;
            toYTop = 0;
            fromYBottom = .9f;
            toYBottom = 0;
        } else {
            fromYTop = 0;
            toYTop = -.9f;
            fromYBottom = 0;
            toYBottom = .9f;
        }
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, fromYTop,
                TranslateAnimation.RELATIVE_TO_SELF, toYTop);
        mHiddenAction.setDuration(200);
        mHiddenAction.setFillAfter(true);

        TranslateAnimation mHiddenActionDown = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, fromYBottom,
                TranslateAnimation.RELATIVE_TO_SELF, toYBottom);
        mHiddenActionDown.setDuration(200);
        mHiddenActionDown.setFillAfter(true);

        if (type) {
            mHiddenActionDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mTopLine.setVisibility(View.GONE);
                    mBottomLine.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        /**
         * 把动画效果绑定到对应的View上。
         */
        mTopLayout.startAnimation(mHiddenAction);
        mBottomLayout.startAnimation(mHiddenActionDown);
    }

}
