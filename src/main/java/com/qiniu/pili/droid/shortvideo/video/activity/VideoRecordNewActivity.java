/*
 * Records a short video as a series of sections from a camera preview, then joins the sections and
 * hands the result to an edit screen. The static starters put index extras into the intent;
 * onCreate turns those indexes into recorder settings, or restores them from a draft, and prepares
 * a PLShortVideoRecorder whose state, save and focus callbacks come back to this activity. Holding
 * the record button, or tapping it after a countdown, begins and ends sections. The callbacks keep
 * a stack of cumulative durations, the progress bar's break points and the delete, concat and
 * local-video buttons in step. Flings on the preview and the horizontal list change the built-in
 * filter through updateFilter, and an optional mosaic routes every preview frame through a filter
 * manager.
 */
package com.qiniu.pili.droid.shortvideo.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.PostVideoTrendsUseCase;
import cn.galtalor.summer.common.event.VideoTrendsEvent;
import cn.galtalor.summer.common.model.VideoTrendsInfo;
import cn.galtalor.summer.common.model.req.VideoTrendsReq;
import cn.galtalor.summer.third.qiniu.MediaUploadedEvent;
import cn.galtalor.summer.util.UnitUtils;

import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLDraft;
import com.qiniu.pili.droid.shortvideo.PLDraftBox;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.video.utils.Config;
import com.qiniu.pili.droid.shortvideo.video.utils.RecordSettings;
import com.qiniu.pili.droid.shortvideo.video.utils.SummerFilterManager;
import com.qiniu.pili.droid.shortvideo.video.utils.SummerMosaicFilter;
import com.qiniu.pili.droid.shortvideo.video.utils.ToastUtils;
import com.qiniu.pili.droid.shortvideo.video.view.CustomProgressDialog;
import com.qiniu.pili.droid.shortvideo.video.view.FocusIndicator;
import com.qiniu.pili.droid.shortvideo.video.view.SectionProgressBar;
import com.qiniu.pili.droid.shortvideo.video.view.VerticalSeekBar;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import me.jessyan.camerafilters.base.FilterFactory;
import me.jessyan.camerafilters.base.onExtFilterListener;
import me.jessyan.camerafilters.entity.FilterInfo;
import me.jessyan.camerafilters.filter.IFilter;

/**
 * Registered in onCreate as the recorder's state and focus listener, and passed as the save
 * listener when sections are joined; most callbacks wrap their view changes in runOnUiThread.
 */
public class VideoRecordNewActivity extends Activity implements PLRecordStateListener,
        PLVideoSaveListener, PLFocusListener {
    /**
     * Used both to start the trim or edit screen in chat mode and to match the result in
     * onActivityResult, which passes that result back to this activity's own caller.
     */
    public static final int REQUEST_GET_VIDEO_FOR_CHAT = 1001;

    private static final String TAG = "VideoRecordNewActivity";
    /**
     * Gets one entry, the cumulative total, pushed per onSectionIncreased and popped per
     * onSectionDecreased, so its size follows the section count; refreshLocalVideoBtn only checks
     * whether it is empty.
     */
    private Stack<Long>                 mDurationRecordStack     = new Stack<>();
    private PLShortVideoRecorder        mShortVideoRecorder;
    private CustomProgressDialog        mProcessingDialog;
    private GLSurfaceView               preview;
    private ImageView                   mRecordBtn;
    private View                        mDeleteBtn;
    private View                        mConcatBtn;
    private View                        mLocalVideoBtn;
    private SectionProgressBar          mSectionProgressBar;
    private FocusIndicator              mFocusIndicator;
    private View                        mSwitchCameraBtn;
    private ImageView                   mSwitchFlashBtn;
    private View                        moreLL;
    private ImageView                   mBeautyBtn;
    private View                        bottomBar;
    /**
     * True from a successful beginSection until the next pauseRecord; it blocks a second start and
     * decides whether a tap in countdown mode pauses or starts a countdown.
     */
    private boolean                     mSectionBegan;
    private boolean                     mFlashEnabled;
    private PLRecordSetting             mRecordSetting;
    private PLMicrophoneSetting         mMicrophoneSetting;
    private PLVideoEncodeSetting        mVideoEncodeSetting;
    private PLAudioEncodeSetting        mAudioEncodeSetting;
    private PLCameraSetting             mCameraSetting;
    /**
     * Passed to prepare and reapplied when beauty is switched back on; mFaceBeautyNone, all zeros,
     * is applied when it is switched off.
     */
    private PLFaceBeautySetting         mFaceBeautyDefault;
    private PLFaceBeautySetting         mFaceBeautyNone;
    /**
     * Built once in initRecordingIndicatorAnim, started on the indicator when a section begins and
     * cleared in pauseRecord.
     */
    private AnimationSet                recordingAnim;

    /**
     * Compared in onFling against the horizontal fling velocity reported by GestureDetector, in
     * pixels per second, after converting 50 dp to pixels.
     */
    private static final int MIN_FLING_DISTANCE = UnitUtils.dip2px(50);
    private GestureDetector             mGestureDetector;
    private RecyclerView                mFiltersList;
    private FilterListAdapter           mFiltersAdapter;

    /**
     * Top-left corner for the focus indicator, computed on tap so that onManualFocusStart can
     * place the indicator centred on the touch point.
     */
    private int                         mFocusIndicatorX;
    private int                         mFocusIndicatorY;

    /**
     * Starts true to match mFaceBeautyDefault, which prepare receives.
     */
    private boolean                     beautyEnable         = true;
    /**
     * Name of the active built-in filter; null or empty means the unfiltered item at list position
     * 0. The adapter highlight, fling navigation and updateFilter all read it.
     */
    private String                       mSelectedFilter;

    private AnimationSet                countDownAnim;


    /**
     * Zero means hold-to-record on the record button; 3 or 6, set by onCountDownClicked, switches
     * the button to tap mode with a countdown before each section.
     */
    private int                         countDownSeconds        = 0;
    /**
     * Points at the currently highlighted countdown option so its highlight can be cleared when
     * another option is chosen; it starts on the zero-second option.
     */
    private TextView                    mLastCountDownTextView;

    private TextView                    mLastSpeedTextView;
    /**
     * Scales the maximum duration and the minimum-length mark on the progress bar; it starts at
     * RECORD_SPEED_ARRAY[2], which matches normal_speed_text as the first highlighted speed.
     */
    private double                      mRecordSpeed;

    private View                        recordingIndicator;
    private View                        countDownTipsFL;
    private TextView                    countDownTipsTV;
    /**
     * Used only for hiding the filter tip; showFilterTips clears every pending post on it before
     * scheduling a new hide.
     */
    private Handler handler = new Handler();

    private boolean isVideoTrends;
    private View videoGuideRL;
    private boolean isChatSendVideo;

    /**
     * Starts in video-trends mode with no mosaic and with the local-video entry shown.
     */
    public static void startVideoTrands(Context context){
        startSelf(context, false, true, true);
    }

    /**
     * Uses the same setting indexes as startSelf but starts for a result and sets the chat flag,
     * so the joined or trimmed video comes back through onActivityResult.
     */
    public static void startSelfByChatSend(Activity context, int request){
        Intent i = new Intent(context, VideoRecordNewActivity.class);
        // These numbers are array positions, not raw values: onCreate reads them as indexes, so
        // PreviewSizeRatio 1 selects PREVIEW_SIZE_RATIO_ARRAY[1].
        i.putExtra("PreviewSizeRatio", 1);
        i.putExtra("PreviewSizeLevel", 3);
        i.putExtra("EncodingMode", 0);
        i.putExtra("EncodingSizeLevel", 6);
        i.putExtra("EncodingBitrateLevel", 2);
        i.putExtra("AudioChannelNum", 0);
        i.putExtra("HasMosaic", false);
        i.putExtra("ShowLocalVideoEntry", true);
        i.putExtra("VideoTrends", false);
        i.putExtra("chat_send_video_msg", true);
        context.startActivityForResult(i, request);
    }

    /**
     * Delegates with the trends flag false.
     */
    public static void startSelf(Context context, boolean hasMosaic, boolean showLocalVideoEntry){
        startSelf(context, hasMosaic, showLocalVideoEntry, false);
    }

    public static void startSelf(Context context, boolean hasMosaic, boolean showLocalVideoEntry, boolean isVideoTrends){
        Intent i = new Intent(context, VideoRecordNewActivity.class);
        i.putExtra("PreviewSizeRatio", 1);
        i.putExtra("PreviewSizeLevel", 3);
        i.putExtra("EncodingMode", 0);
        i.putExtra("EncodingSizeLevel", 6);
        i.putExtra("EncodingBitrateLevel", 2);
        i.putExtra("AudioChannelNum", 0);
        i.putExtra("HasMosaic", hasMosaic);
        i.putExtra("ShowLocalVideoEntry", showLocalVideoEntry);
        i.putExtra("VideoTrends", isVideoTrends);
        context.startActivity(i);
    }

    /**
     * A millisecond timestamp in front of a fixed suffix makes each call's name distinct, for
     * example a clock value of 12345 gives the storage dir plus "12345record.mp4".
     */
    private String getRecordPath() {
        return Config.VIDEO_STORAGE_DIR + System.currentTimeMillis() + "record.mp4";
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_record_new);


        videoGuideRL = findViewById(R.id.video_trends_guide_rl);
        isVideoTrends = getIntent().getBooleanExtra("VideoTrends", false);
        // The guide overlay appears only in trends mode, and only until its confirm button stores
        // the shown flag.
        if(isVideoTrends && !SummerKeeper.readVideoTrendsGuideShown()){
            videoGuideRL.setVisibility(View.VISIBLE);
            TextView guideCircleTV = (TextView) findViewById(R.id.video_trends_guide_circle_tv);
            // The run of spaces before the final mark leaves room for the circle icon placed by
            // the span below.
            SpannableString spannableString = new SpannableString("拍完后，其他人会看到你的头像上有小黄圈   。");
            Drawable d = getResources().getDrawable(R.drawable.icon_video_trands_circle_in_tips);
            d.setBounds( 0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight() );
            ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
            // Swaps the single character at offset 20, one of those padding spaces, for the
            // drawable aligned to the text baseline.
            spannableString.setSpan(span, 20, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            guideCircleTV.setText(spannableString);

            findViewById(R.id.video_trends_guide_confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is stored before the fade, so the guide stays dismissed even if the
                    // activity closes mid-animation.
                    SummerKeeper.writeVideoTrendsGuideShown();
                    AlphaAnimation animation = new AlphaAnimation(1f, 0);
                    animation.setDuration(500);
                    // fillAfter keeps the overlay transparent until the delayed post sets it GONE;
                    // the 500 ms delay matches the fade duration.
                    animation.setFillAfter(true);
                    videoGuideRL.startAnimation(animation);
                    videoGuideRL.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            videoGuideRL.setVisibility(View.GONE);
                        }
                    }, 500);
                }
            });

        }else{
            videoGuideRL.setVisibility(View.GONE);
        }

        isChatSendVideo = getIntent().getBooleanExtra("chat_send_video_msg", false);

        mSectionProgressBar = (SectionProgressBar) findViewById(R.id.record_progressbar);
        mSectionProgressBar.setBarColor(getResources().getColor(R.color.summerYellow));
        preview = (GLSurfaceView) findViewById(R.id.preview);
        mRecordBtn = (ImageView) findViewById(R.id.record);
        mDeleteBtn = findViewById(R.id.delete);
        mConcatBtn = findViewById(R.id.concat);
        mLocalVideoBtn = findViewById(R.id.local_video_entry);
        mSwitchCameraBtn = findViewById(R.id.switch_camera_iv);
        mSwitchFlashBtn = (ImageView) findViewById(R.id.switch_flash_iv);
        mFocusIndicator = (FocusIndicator) findViewById(R.id.focus_indicator);
        mFocusIndicator.setVisibility(View.INVISIBLE);
        moreLL = findViewById(R.id.more_ll);
        mBeautyBtn = (ImageView) findViewById(R.id.beauty_iv);
        mLastCountDownTextView = (TextView) findViewById(R.id.none_seconds_tv);
        recordingIndicator = findViewById(R.id.recording_indicator);
        countDownTipsFL = findViewById(R.id.count_down_tips_fl);
        countDownTipsTV = (TextView) findViewById(R.id.count_down_tips_tv);
        bottomBar = findViewById(R.id.bottom_bar);
        mosaicSeekBar = (VerticalSeekBar) findViewById(R.id.mosaic_seekbar);
        filterTipsTV = (TextView) findViewById(R.id.filter_tips_tv);
        filterTipsTV.setVisibility(View.GONE);

        mProcessingDialog = new CustomProgressDialog(this);
        // Cancelling the progress dialog during joining calls cancelConcat; the recorder then
        // reports onSaveVideoCanceled.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mShortVideoRecorder.cancelConcat();
            }
        });

        mShortVideoRecorder = new PLShortVideoRecorder();
        // Both listeners are set before prepare or recoverFromDraft, so onReady and the focus
        // events reach this activity from the start.
        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.setFocusListener(this);

        mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[2];

        mLastSpeedTextView = (TextView)findViewById(R.id.normal_speed_text);
        boolean showLocalVideoEntry = getIntent().getBooleanExtra("ShowLocalVideoEntry", false);
        if(showLocalVideoEntry){
            mLocalVideoBtn.setVisibility(View.VISIBLE);
        }else{
            mLocalVideoBtn.setVisibility(View.GONE);
        }
        String draftTag = getIntent().getStringExtra("draft");
        // Without a "draft" extra the settings are built from the index extras; with one they are
        // taken from the saved draft.
        if (draftTag == null) {
            // 获取视频拍摄相关设置
            int previewSizeRatioPos = getIntent().getIntExtra("PreviewSizeRatio", 0);
            int previewSizeLevelPos = getIntent().getIntExtra("PreviewSizeLevel", 0);
            int encodingModePos = getIntent().getIntExtra("EncodingMode", 0);
            int encodingSizeLevelPos = getIntent().getIntExtra("EncodingSizeLevel", 0);
            int encodingBitratePos = getIntent().getIntExtra("EncodingBitrateLevel", 0);
            int audioChannelNumPos = getIntent().getIntExtra("AudioChannelNum", 0);
            hasMosaic = getIntent().getBooleanExtra("HasMosaic", false);
            mCameraSetting = new PLCameraSetting();
            // Prefers a third camera, then the back camera, then the front one; see
            // chooseCameraFacingId.
            PLCameraSetting.CAMERA_FACING_ID cameraId = chooseCameraFacingId();
            mCameraSetting.setCameraId(cameraId);
            mCameraSetting.setCameraPreviewSizeRatio(RecordSettings.PREVIEW_SIZE_RATIO_ARRAY[previewSizeRatioPos]);
            mCameraSetting.setCameraPreviewSizeLevel(RecordSettings.PREVIEW_SIZE_LEVEL_ARRAY[previewSizeLevelPos]);

            mMicrophoneSetting = new PLMicrophoneSetting();
            // An array value of 1 selects mono input and any other value selects stereo.
            mMicrophoneSetting.setChannelConfig(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[audioChannelNumPos] == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);

            mVideoEncodeSetting = new PLVideoEncodeSetting(this);
            mVideoEncodeSetting.setEncodingSizeLevel(RecordSettings.ENCODING_SIZE_LEVEL_ARRAY[encodingSizeLevelPos]);
            mVideoEncodeSetting.setEncodingBitrate(RecordSettings.ENCODING_BITRATE_LEVEL_ARRAY[encodingBitratePos]);
            // Mode index 0 turns on hardware codecs for video and, below, for audio; any other
            // index turns both off.
            mVideoEncodeSetting.setHWCodecEnabled(encodingModePos == 0);

            mAudioEncodeSetting = new PLAudioEncodeSetting();
            mAudioEncodeSetting.setHWCodecEnabled(encodingModePos == 0);
            mAudioEncodeSetting.setChannels(
                    RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[audioChannelNumPos]);

            // 设置拍摄视频的最大时长
            mRecordSetting = new PLRecordSetting();
            // The limit scales with speed: a speed of 1.0 gives 60000 ms and a speed of 0.5 gives
            // 30000 ms.
            mRecordSetting.setMaxRecordDuration((long)(mRecordSpeed*(60*1000d)));
            mRecordSetting.setVideoCacheDir(Config.VIDEO_STORAGE_DIR);
            mRecordSetting.setVideoFilepath(getRecordPath());
            mFaceBeautyDefault = new PLFaceBeautySetting(0.5f, 0.5f, 0.5f);
            mFaceBeautyNone = new PLFaceBeautySetting(0, 0, 0);
            mShortVideoRecorder.prepare(preview, mCameraSetting, mMicrophoneSetting,
                    mVideoEncodeSetting, mAudioEncodeSetting, mFaceBeautyDefault, mRecordSetting);
            // Marks the minimum usable length at 3000 ms times speed, the same threshold
            // onSectionCountChanged uses to show the concat button.
            mSectionProgressBar.setFirstPointTime((long)(mRecordSpeed*3000));
            // Puts the buttons into the no-section state before anything is recorded.
            onSectionCountChanged(0, 0);
            refreshLocalVideoBtn();
        } else {
            // 从草稿恢复拍摄
            PLDraft draft = PLDraftBox.getInstance(this).getDraftByTag(draftTag);
            // An unknown tag shows a toast and closes the activity before any listeners or the
            // event bus registration are set up.
            if (draft == null) {
                ToastUtils.s(this, getString(R.string.toast_draft_recover_fail));
                this.finish();
                return;
            }

            // 草稿中恢复相关设置
            mCameraSetting = draft.getCameraSetting();
            mMicrophoneSetting = draft.getMicrophoneSetting();
            mVideoEncodeSetting = draft.getVideoEncodeSetting();
            mAudioEncodeSetting = draft.getAudioEncodeSetting();
            mRecordSetting = draft.getRecordSetting();
            mFaceBeautyDefault = draft.getFaceBeautySetting();
            mFaceBeautyNone = new PLFaceBeautySetting(0, 0, 0);

            long totalRecordDurationForProgress = 0;
            // On success each saved section is replayed through onSectionIncreased, so the stack,
            // break points and buttons match the draft; sections of 2000 and 1500 ms give calls
            // with totals 2000 and 3500 and counts 1 and 2.
            if (mShortVideoRecorder.recoverFromDraft(preview, draft)) {
                // 从草稿中恢复拍摄成功
                for (int i = 0; i < draft.getSectionCount(); i++) {
                    totalRecordDurationForProgress += draft.getSectionDuration(i);
                    onSectionIncreased(draft.getSectionDuration(i), totalRecordDurationForProgress, i + 1);
                }
                // Here the first point is the recovered total rather than the speed-based mark.
                mSectionProgressBar.setFirstPointTime(totalRecordDurationForProgress);
                ToastUtils.s(this, getString(R.string.toast_draft_recover_success));
            } else {
                // 从草稿中恢复拍摄失败
                mShortVideoRecorder.prepare(preview, mCameraSetting, mMicrophoneSetting,
                        mVideoEncodeSetting, mAudioEncodeSetting, mFaceBeautyDefault, mRecordSetting);
                onSectionCountChanged(0, 0);
                refreshLocalVideoBtn();
                mSectionProgressBar.setFirstPointTime((long)(mRecordSpeed*3000));
                ToastUtils.s(this, getString(R.string.toast_draft_recover_fail));
            }
        }

        // Runs after either branch, so the recorder and the progress bar's total both use the
        // current speed and maximum duration.
        mShortVideoRecorder.setRecordSpeed(mRecordSpeed);
        mSectionProgressBar.setTotalTime(this,mRecordSetting.getMaxRecordDuration());
        mRecordBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideMoreView();
                int action = event.getAction();
                // In countdown mode only ACTION_UP counts: a tap pauses a running section or
                // otherwise starts the countdown, so the button acts as a toggle.
                if (countDownSeconds>0) {
                    if(action == MotionEvent.ACTION_UP){
                        if (mSectionBegan) {
                            // 暂停
                            pauseRecord();
                        } else {
                            // 开始倒计时
                            startCountDown(countDownSeconds);
                        }
                        refreshLocalVideoBtn();
                    }
                } else {
                    // 开始录制
                    if (action == MotionEvent.ACTION_DOWN) {
                        startRecordReal(false);
                    } else if (action == MotionEvent.ACTION_UP) {
                        // 暂停
                        pauseRecord();
                    }
                }
                // Returning false leaves the button's own press and click handling in place.
                return false;
            }
        });
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Offsets by half the indicator size so the indicator is centred on the tap.
                mFocusIndicatorX = (int) e.getX() - mFocusIndicator.getWidth() / 2;
                mFocusIndicatorY = (int) e.getY() - mFocusIndicator.getHeight() / 2;
                // The result arrives in onManualFocusStart and onManualFocusStop, which move and
                // animate the indicator.
                mShortVideoRecorder.manualFocus(mFocusIndicator.getWidth(), mFocusIndicator.getHeight(), (int) e.getX(), (int) e.getY());
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float xVelocity, float yVelocity) {
                // Needs a horizontal speed above the threshold that also beats the vertical speed;
                // a rightward fling goes to the previous filter and a leftward one to the next.
                if (Math.abs(xVelocity)> MIN_FLING_DISTANCE && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    if (xVelocity > 0) {
                        preFilter();
                    } else {
                        nextFilter();
                    }
                }
                return super.onFling(e1, e2, xVelocity, yVelocity);
            }
        });
        preview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the preview closes both overlays first.
                hideFilterList();
                hideMoreView();
                // 对焦与滑动切换滤镜
                mGestureDetector.onTouchEvent(event);
                return true;
            }
        });
        initRecordingIndicatorAnim();
        initCountDownTipsAnim();
        initFiltersList();
        // Enables delivery to onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        if(hasMosaic){
            mosaicSeekBar.setVisibility(View.VISIBLE);
            initMosaicSeekBar();
            // A size of 4 matches the seek bar default of 40 divided by 10 in updateMosaicSize.
            initMosaicCamera(4f);
        } else {
            mosaicSeekBar.setVisibility(View.GONE);
        }
    }

    /**
     * Read from the intent only when starting without a draft; it decides whether the mosaic seek
     * bar and filter manager are set up.
     */
    private boolean hasMosaic;

    private void initMosaicSeekBar() {
        mosaicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Only caches the value; the mosaic is rebuilt once, when the touch ends, rather
                // than on every step.
                seekbarProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mosaicSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // CANCEL is handled like UP so that an interrupted drag still applies the last
                // progress.
                if(event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL){
                    updateMosaicSize(seekbarProgress);
                }
                // Returning false lets the seek bar process the touch and move its thumb.
                return false;
            }
        });
        mosaicSeekBar.setMax(MOSAIC_RANG_MAX);
        mosaicSeekBar.setProgress(MOSAIC_RANG_DEFAULT);
    }

    /**
     * Seek bar positions: 40 maps to mosaic size 4.0 and the maximum of 100 maps to 10.0 in
     * updateMosaicSize.
     */
    private static final int MOSAIC_RANG_DEFAULT = 40;
    private static final int MOSAIC_RANG_MAX = 100;
    private static final int MOSAIC_RANG_MIN = 0;
    private VerticalSeekBar mosaicSeekBar;
    private int seekbarProgress;
    /**
     * Stays null unless initMosaicCamera runs, and updateMosaicSize returns early in that case.
     */
    private SummerFilterManager filterManager;

    private void initFiltersList() {
        mFiltersList = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mFiltersList.setLayoutManager(lm);
        // Needs the recorder to exist already, which is why onCreate calls this after constructing
        // it.
        mFiltersAdapter = new FilterListAdapter(mShortVideoRecorder.getBuiltinFilterList());
        mFiltersList.setAdapter(mFiltersAdapter);
        // The list starts hidden with the bottom bar visible.
        hideFilterList();
    }

    /**
     * Over one second the indicator fades out while growing to 1.3 times its size around its
     * centre; both child animations restart endlessly until pauseRecord clears them.
     */
    private void initRecordingIndicatorAnim(){
        recordingAnim = new AnimationSet(true);
        recordingAnim.setDuration(1000);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
        alphaAnimation.setFillAfter(false);
        alphaAnimation.setRepeatMode(AlphaAnimation.RESTART);
        alphaAnimation.setRepeatCount(AlphaAnimation.INFINITE);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.3f, 1.0f,
                1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setRepeatMode(AlphaAnimation.RESTART);
        scaleAnimation.setRepeatCount(AlphaAnimation.INFINITE);

        recordingAnim.addAnimation(alphaAnimation);
        recordingAnim.addAnimation(scaleAnimation);
    }

    /**
     * A one-shot fade and 1.5 times grow that is restarted for each countdown number; fillAfter
     * keeps the faded end state between restarts.
     */
    private void initCountDownTipsAnim() {
        countDownAnim = new AnimationSet(true);
        countDownAnim.setDuration(1000);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
        alphaAnimation.setFillAfter(true);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f,
                1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);

        countDownAnim.addAnimation(alphaAnimation);
        countDownAnim.addAnimation(scaleAnimation);
    }
    /**
     * Shows the countdown overlay and starts the chain in countDownNext.
     */
    private void startCountDown(int seconds){
        countDownTipsFL.setVisibility(View.VISIBLE);
        countDownNext(seconds);
    }
    /**
     * Each call shows its number and posts itself with one less after 1000 ms; starting from 3
     * shows 3, 2 and 1 one second apart, then at 0 the overlay hides and recording begins about 3
     * seconds after the tap.
     */
    private void countDownNext(final int seconds){
        countDownTipsTV.setText(""+seconds);
        countDownTipsTV.startAnimation(countDownAnim);
        if(seconds<=0){
            countDownTipsTV.clearAnimation();
            countDownTipsFL.setVisibility(View.GONE);
            // isAuto true shows the pause icon, because in tap mode the next tap pauses.
            startRecordReal(true);
            return;
        }
        countDownTipsFL.postDelayed(new Runnable() {
            @Override
            public void run() {
                countDownNext(seconds-1);
            }
        }, 1000);
    }
    private void startRecordReal(boolean isAuto){
        // The check stops a running section from restarting; a second call while a section runs,
        // or a failed beginSection, goes to the else branch and shows the toast.
        if (!mSectionBegan && mShortVideoRecorder.beginSection()) {
            // 开始
            mSectionBegan = true;
            mSectionProgressBar.setCurrentState(SectionProgressBar.State.START);
            updateRecordingBtns(true);
            recordingIndicator.startAnimation(recordingAnim);
            if(isAuto){
                mRecordBtn.setImageResource(R.drawable.icon_video_record_pause);
            } else {
                mRecordBtn.setImageResource(R.drawable.icon_video_record_default);
            }
        } else {
            ToastUtils.s(VideoRecordNewActivity.this, "无法开始视频段录制");
            refreshLocalVideoBtn();
        }

    }
    private void pauseRecord(){
        hideMoreView();
        // endSection is called only for a section that actually began, but the icon and the
        // indicator animation are reset either way.
        if (mSectionBegan) {
            mSectionProgressBar.setCurrentState(SectionProgressBar.State.PAUSE);
            mShortVideoRecorder.endSection();
            mSectionBegan = false;
        }
        mRecordBtn.setImageResource(R.drawable.icon_video_record_default);
        recordingIndicator.clearAnimation();
    }

    private void updateRecordingBtns(boolean isRecording) {
        // The camera cannot be switched while a section is running.
        mSwitchCameraBtn.setEnabled(!isRecording);
        mRecordBtn.setActivated(isRecording);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Kept disabled until the recorder reports onReady after resuming.
        mRecordBtn.setEnabled(false);
        mShortVideoRecorder.resume();
        // Reapplies the stored filter after resume; since the name does not change, updateFilter
        // shows no tip.
        updateFilter(mSelectedFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        updateRecordingBtns(false);
        // Buttons return to the idle state before the recorder pauses.
        mShortVideoRecorder.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mShortVideoRecorder.destroy();
        EventBus.getDefault().unregister(this);
    }

    public void onClickDelete(View v) {
        hideMoreView();
        // Success is reported later through onSectionDecreased, which updates the stack and the
        // progress bar.
        if (!mShortVideoRecorder.deleteLastSection()) {
            ToastUtils.s(VideoRecordNewActivity.this, "回删视频段失败");
        }
    }

    public void onClickConcat(View v) {
        hideMoreView();
        // The dialog stays up while joining runs; onProgressUpdate fills it and the save callbacks
        // dismiss it.
        mProcessingDialog.show();
        showChooseDialog();
    }

    public void onClickLocalVideo(View v) {

        // In chat mode the trim screen's result comes back through onActivityResult with the same
        // request code.
        if(isChatSendVideo){
            VideoTrimActivity.startSelfByChatSendVideo(this, REQUEST_GET_VIDEO_FOR_CHAT);
        } else {
            VideoTrimActivity.startSelf(this);
        }
    }

    public void onSwitchCameraClicked(View v) {
        hideMoreView();
        hideFilterList();
        mShortVideoRecorder.switchCamera();
        // Cancels any focus animation that was running for the previous camera.
        mFocusIndicator.focusCancel();
    }

    public void onFlashClicked(View v) {
        hideMoreView();
        hideFilterList();
        // With no flash support the flag, the icon and the recorder stay as they were.
        if (!mShortVideoRecorder.isFlashSupport()) {
            return;
        }
        mFlashEnabled = !mFlashEnabled;
        mShortVideoRecorder.setFlashEnabled(mFlashEnabled);
        mSwitchFlashBtn.setActivated(mFlashEnabled);
        if(mFlashEnabled){
            mSwitchFlashBtn.setImageResource(R.drawable.icon_light_open);
        } else {
            mSwitchFlashBtn.setImageResource(R.drawable.icon_light_off);
        }
    }

    public void onCloseClicked(View v) {
        hideMoreView();
        hideFilterList();
        finish();
    }

    public void onFilterClicked(View v) {
        hideMoreView();
        // Opening the list hides the bottom bar as INVISIBLE, so the bar keeps its layout space.
        if (mFiltersList.getVisibility() == View.VISIBLE) {
            hideFilterList();
        } else {
            showFilterList();
        }
    }

    private void hideFilterList() {
        mFiltersList.setVisibility(View.GONE);
        bottomBar.setVisibility(View.VISIBLE);
    }

    private void showFilterList() {
        mFiltersList.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.INVISIBLE);
    }

    private void hideMoreView(){
        moreLL.setVisibility(View.GONE);
    }

    public void onBeautyClicked(View v) {
        hideMoreView();
        // Switches between the default beauty setting and the all-zero one and updates the icon to
        // match.
        beautyEnable = !beautyEnable;
        if (beautyEnable) {
            mShortVideoRecorder.updateFaceBeautySetting(mFaceBeautyDefault);
            mBeautyBtn.setImageResource(R.drawable.icon_beauty_open);
        } else {
            mShortVideoRecorder.updateFaceBeautySetting(mFaceBeautyNone);
            mBeautyBtn.setImageResource(R.drawable.icon_beauty_off);
        }
    }

    public void onMoreClicked(View v) {
        hideFilterList();
        // Toggles the options panel; most other handlers close it through hideMoreView.
        if(moreLL.getVisibility() == View.VISIBLE){
            moreLL.setVisibility(View.GONE);
        } else {
            moreLL.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onReady() {
        // Resets the local flash flag and its icon to off and enables the record button that
        // onResume disabled.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFlashEnabled = false;
                mSwitchFlashBtn.setActivated(mFlashEnabled);
                mSwitchFlashBtn.setImageResource(R.drawable.icon_light_off);
                mRecordBtn.setEnabled(true);
            }
        });
    }

    @Override
    public void onError(int code) {
        // The error code is shown through ToastUtils.toastErrorCode on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.toastErrorCode(VideoRecordNewActivity.this, code);
            }
        });
    }

    @Override
    public void onDurationTooShort() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The segment is reported as too short, and the buttons are refreshed from the
                // stack.
                ToastUtils.s(VideoRecordNewActivity.this, "该视频段太短了");
                refreshLocalVideoBtn();
            }
        });
    }
    /**
     * A non-empty stack shows concat and hides the local-video entry; onSectionCountChanged sets
     * the same two buttons by a time rule, so whichever runs last decides.
     */
    private void refreshLocalVideoBtn(){
        if(mDurationRecordStack.size()>0){
            mLocalVideoBtn.setVisibility(View.GONE);
            mConcatBtn.setVisibility(View.VISIBLE);
        } else {
            mLocalVideoBtn.setVisibility(View.VISIBLE);
            mConcatBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRecordStarted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The local-video entry is hidden as soon as recording starts.
                mLocalVideoBtn.setVisibility(View.GONE);
            }
        });
        SLog.i(TAG, "record start time: " + System.currentTimeMillis());
    }

    @Override
    public void onRecordStopped() {
        SLog.i(TAG, "record finishCall time: " + System.currentTimeMillis());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Re-enables the camera switch and clears the activated state of the record
                // button.
                updateRecordingBtns(false);
            }
        });
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        SLog.i(TAG, "section increased incDuration: " + incDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
        mDurationRecordStack.push(totalDuration);
        mSectionProgressBar.addBreakPointTime(totalDuration);
        onSectionCountChanged(sectionCount, totalDuration);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLocalVideoBtn();
            }
        });
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        SLog.i(TAG, "section decreased decDuration: " + decDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
        // Mirrors onSectionIncreased: the last break point and the last stack entry are removed,
        // keeping both in step with the recorder's count.
        onSectionCountChanged(sectionCount, totalDuration);
        mSectionProgressBar.removeLastBreakPoint();
        mDurationRecordStack.pop();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLocalVideoBtn();
            }
        });
    }

    @Override
    public void onRecordCompleted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The recorder reports that the maximum total duration has been reached.
                ToastUtils.s(VideoRecordNewActivity.this, "已达到拍摄总时长");
            }
        });
    }

    @Override
    public void onProgressUpdate(final float percentage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The recorder reports a fraction that is scaled to a percent, so 0.42 shows as
                // 42.
                mProcessingDialog.setProgress((int) (100 * percentage));
            }
        });
    }

    @Override
    public void onSaveVideoFailed(final int error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed and the error code appears in the toast.
                mProcessingDialog.dismiss();
                ToastUtils.s(VideoRecordNewActivity.this, "拼接视频段失败: " + error);
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        // Reached after the dialog's cancel listener calls cancelConcat.
        mProcessingDialog.dismiss();
    }

    @Override
    public void onSaveVideoSuccess(final String filePath) {
        SLog.i(TAG, "concat sections success filePath: " + filePath);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.dismiss();
                // Outside chat the edit screen opens normally; in chat it opens for a result with
                // REQUEST_GET_VIDEO_FOR_CHAT, so its outcome returns through onActivityResult.
                if(!isChatSendVideo){
                    VideoEditNewActivity.start(VideoRecordNewActivity.this, filePath);
                } else {
                    VideoEditNewActivity.startSelfByChatSendVideoMsg(VideoRecordNewActivity.this, filePath, REQUEST_GET_VIDEO_FOR_CHAT);
                }
            }
        });
    }

    private void onSectionCountChanged(final int sectionCount, final long totalTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Delete is shown whenever at least one section exists; concat needs at least 3000
                // ms times speed in total, so at speed 2 a total of 5000 ms keeps concat hidden
                // and a total of 6000 ms shows it.
                if (sectionCount > 0) {
                    mDeleteBtn.setVisibility(View.VISIBLE);
                } else {
                    mDeleteBtn.setVisibility(View.INVISIBLE);
                }
                if (totalTime >= 3000*mRecordSpeed) {
                    mConcatBtn.setVisibility(View.VISIBLE);
                    mLocalVideoBtn.setVisibility(View.GONE);
                } else {
                    mConcatBtn.setVisibility(View.INVISIBLE);
                    mLocalVideoBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private PLCameraSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        // Checks availability in the order third, back, front, and falls back to front without
        // checking it.
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        } else {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        }
    }

    private void showChooseDialog() {
        // Starts joining the sections with this activity as the save listener; progress and the
        // result come back through onProgressUpdate and the onSaveVideo callbacks.
        mShortVideoRecorder.concatSections(VideoRecordNewActivity.this);
    }

    public void onCountDownClicked(View v) {
        // Clears the old option's highlight before highlighting the tapped one; any id other than
        // the 3 and 6 second options sets hold-to-record mode.
        if (mLastCountDownTextView != null) {
            mLastCountDownTextView.setTextColor(getResources().getColor(R.color.white));
            mLastCountDownTextView.setBackgroundResource(0);
        }
        TextView view = (TextView) v;
        view.setBackgroundResource(R.drawable.register_confirm_btn_yellow_edge);
        view.setTextColor(getResources().getColor(R.color.colorAccent));
        mLastCountDownTextView = view;
        if(v.getId() == R.id.three_seconds_tv){
            countDownSeconds = 3;
        } else if(v.getId() == R.id.six_seconds_tv){
            countDownSeconds = 6;
        } else {
            countDownSeconds = 0;
        }
    }

    public void onSpeedClicked(View v) {
        // Speed can only be changed while the progress bar reports that nothing has been recorded,
        // because the durations and marks below depend on it.
        if(mSectionProgressBar.isRecorded()){
            ToastUtils.s(VideoRecordNewActivity.this, "已经拍摄视频，无法再设置拍摄速度！");
            return;
        }
        if (mLastSpeedTextView != null) {
            mLastSpeedTextView.setTextColor(getResources().getColor(R.color.white));
            mLastSpeedTextView.setBackgroundResource(0);
        }
        TextView view = (TextView) v;
        view.setBackgroundResource(R.drawable.register_confirm_btn_yellow_edge);
        view.setTextColor(getResources().getColor(R.color.colorAccent));
        mLastSpeedTextView = view;
        switch (v.getId()) {
            case R.id.super_slow_speed_text :
                mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[0];
                break;
            case R.id.slow_speed_text :
                mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[1];
                break;
            case R.id.normal_speed_text :
                mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[2];
                break;
            case R.id.fast_speed_text :
                mRecordSpeed = RecordSettings.RECORD_SPEED_ARRAY[3];
                break;
            case R.id.super_fast_speed_text :
                mRecordSpeed  = RecordSettings.RECORD_SPEED_ARRAY[4];
                break;
            // An unknown id leaves the speed as it was, but the values below are still recomputed
            // from it.
            default:
                break;
        }

        // Recomputes the limit and the marks from the new speed; speed 2 gives a maximum of 120000
        // ms and a first point of 6000 ms.
        mRecordSetting.setMaxRecordDuration((long) (mRecordSpeed * (60 * 1000d)));
        mShortVideoRecorder.setRecordSpeed(mRecordSpeed);
        mSectionProgressBar.setFirstPointTime((long) (mRecordSpeed * 3000));
        mSectionProgressBar.setTotalTime(this,mRecordSetting.getMaxRecordDuration());

    }

    @Override
    public void onManualFocusStart(boolean success) {
        // Moves the indicator to the position saved on tap before starting its focus animation; an
        // unsupported manual focus cancels the animation instead.
        if (success) {
            SLog.i(TAG, "manual focus begin success");
            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mFocusIndicator.getLayoutParams();
            param.leftMargin = mFocusIndicatorX;
            param.topMargin = mFocusIndicatorY;
            mFocusIndicator.setLayoutParams(param);
            mFocusIndicator.focus();
        } else {
            mFocusIndicator.focusCancel();
            SLog.i(TAG, "manual focus not supported");
        }
    }

    @Override
    public void onManualFocusStop(boolean success) {
        SLog.i(TAG, "manual focus end result: " + success);
        // Ends the indicator animation as a success or a failure.
        if (success) {
            mFocusIndicator.focusSuccess();
        } else {
            mFocusIndicator.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        SLog.i(TAG, "manual focus canceled");
        mFocusIndicator.focusCancel();
    }

    @Override
    public void onAutoFocusStart() {
        SLog.i(TAG, "auto focus start");
    }

    @Override
    public void onAutoFocusStop() {
        SLog.i(TAG, "auto focus finishCall");
    }

    @Override
    public void onSectionRecording(long l, long l2, int i) {}

    /**
     * the list adapter of builtin filters
     */
    private class FilterListAdapter extends RecyclerView.Adapter<FilterItemViewHolder> {

        private List<PLBuiltinFilter> mFilters = new ArrayList<>();

        public FilterListAdapter(PLBuiltinFilter[] filters) {
            for (PLBuiltinFilter filter : filters) {
                if(!"None.png".equals(filter.getName())){
                    mFilters.add(filter);
                }
            }
        }

        /**
         * One step back: from index i above 0 it moves to i-1, from index 0 or a name that is not
         * found it goes to no filter, and from no filter it wraps to the last filter; with 5
         * filters, no selection goes to index 4.
         */
        private void preFilter(){
            int index = getIndexOfFilter(mSelectedFilter);
            String filterName = null;
            if(index>0){
                filterName = mFilters.get(index - 1).getName();
            }

            if(TextUtils.isEmpty(mSelectedFilter)){
                filterName = mFilters.get(mFilters.size()-1).getName();
            }
            updateFilter(filterName);
            notifyDataSetChanged();
        }

        /**
         * One step forward: no selection goes to index 0, index i goes to i+1, and the last index
         * wraps to 0; with 5 filters, index 4 goes to 0. This path never selects the unfiltered
         * state.
         */
        private void nextFilter(){
            int index = -1;
            if(!TextUtils.isEmpty(mSelectedFilter)) {
                index = getIndexOfFilter(mSelectedFilter);
            }
            // after the last filter, wrap around to the first one
            int currentIndex = -1;
            if(index<mFilters.size()-1){
                currentIndex = index;
            }
            updateFilter(mFilters.get(currentIndex + 1).getName());
            notifyDataSetChanged();
        }

        /**
         * Returns -1 for an empty name or a name that is not in the list.
         */
        private int getIndexOfFilter(String filterName){
            if(TextUtils.isEmpty(filterName)){
                return -1;
            }
            for(int i = 0; i < mFilters.size(); ++i){
                if(filterName.equals(mFilters.get(i).getName())){
                    return i;
                }
            }
            return -1;
        }

        @Override
        public FilterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
            FilterItemViewHolder vh = new FilterItemViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(FilterItemViewHolder holder, int position) {
            // Icons are decoded from assets on every bind; an IOException is only printed, so that
            // item keeps whatever it showed before.
            try {
                if (position == 0) {
                    holder.mName.setText("原图");
                    InputStream is = getAssets().open("filters/None.png");
                    Bitmap bmp = BitmapFactory.decodeStream(is);
                    is.close();
                    // The unfiltered item is highlighted while no filter is selected; the "#00..."
                    // colour has zero alpha and hides the border.
                    if(TextUtils.isEmpty(mSelectedFilter)){
                        holder.mIcon.setBorderColor(Color.parseColor("#FEc43a"));
                        holder.mName.setTextColor(Color.parseColor("#FEc43a"));
                    } else {
                        holder.mIcon.setBorderColor(Color.parseColor("#00FEc43a"));
                        holder.mName.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    holder.mIcon.setImageBitmap(bmp);
                    holder.mIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passing null makes updateFilter clear mSelectedFilter and show the
                            // no-filter label.
                            updateFilter(null);
                            notifyDataSetChanged();
                        }
                    });
                    return;
                }
                // Shifted by one because position 0 is the unfiltered item.
                final PLBuiltinFilter filter = mFilters.get(position - 1);
                holder.mName.setText(filter.getName());
                if(!TextUtils.isEmpty(mSelectedFilter)
                        && mSelectedFilter.equals(filter.getName())){
                    holder.mIcon.setBorderColor(Color.parseColor("#FEc43a"));
                    holder.mName.setTextColor(Color.parseColor("#FEc43a"));
                } else {
                    holder.mIcon.setBorderColor(Color.parseColor("#00FEc43a"));
                    holder.mName.setTextColor(Color.parseColor("#FFFFFF"));
                }
                InputStream is = getAssets().open(filter.getAssetFilePath());
                Bitmap bmp = BitmapFactory.decodeStream(is);
                is.close();
                holder.mIcon.setImageBitmap(bmp);
                holder.mIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mSelectedFilter is assigned before updateFilter runs, so updateFilter
                        // sees the old and new names as equal.
                        mSelectedFilter = filter.getName();
                        updateFilter(mSelectedFilter);
                        notifyDataSetChanged();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            // Adds one for the unfiltered item, so 10 filters give 11 rows.
            return mFilters != null ? mFilters.size() + 1 : 0;
        }
    }

    /**
     * filter view holder
     */
    private class FilterItemViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView mIcon;
        public TextView mName;

        public FilterItemViewHolder(View itemView) {
            super(itemView);
            mIcon = (CircleImageView) itemView.findViewById(R.id.icon);
            mName = (TextView) itemView.findViewById(R.id.name);
            // A 3 dp border, coloured in onBindViewHolder, marks the selected item.
            mIcon.setBorderWidth(UnitUtils.dip2px(3));
        }
    }

    /**
     * A tip is shown when switching between two different names, or between a name and no filter,
     * and never when both are empty; the fixed label used for item 0 stands in for no filter. The
     * name, possibly null, is then stored and passed to the recorder.
     */
    private void updateFilter(String selectedFilter) {
        SLog.d("!!!!!!!", "updateFilter: " + mSelectedFilter + " -> " + selectedFilter);
        String filterString = selectedFilter;
        if(TextUtils.isEmpty(selectedFilter)){
            filterString = "原图";
        }
        if(!TextUtils.isEmpty(selectedFilter) && !TextUtils.isEmpty(mSelectedFilter)){
            if(!selectedFilter.equals(mSelectedFilter)){
                showFilterTips(filterString);
            }
        } else if(TextUtils.isEmpty(selectedFilter) && TextUtils.isEmpty(mSelectedFilter)){
        } else {
            showFilterTips(filterString);
        }
        mSelectedFilter = selectedFilter;
        mShortVideoRecorder.setBuiltinFilter(selectedFilter);

    }
    private TextView filterTipsTV;
    /**
     * Hides the filter tip; it is posted 2000 ms after the latest showFilterTips.
     */
    private Runnable hideTipsRunnable = new Runnable() {
        @Override
        public void run() {
            filterTipsTV.setVisibility(View.GONE);
        }
    };
    private void showFilterTips(String text){
        filterTipsTV.setVisibility(View.VISIBLE);
        filterTipsTV.setText(text);
        // Removing pending posts first means that rapid changes keep the tip up until 2 s after
        // the last one.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(hideTipsRunnable, 2000);
    }

    /**
     * Thin wrappers that let the gesture listener in onCreate reach the adapter's navigation.
     */
    private void preFilter(){
        mFiltersAdapter.preFilter();
    }
    private void nextFilter(){
        mFiltersAdapter.nextFilter();
    }

    /**
     * greenrobot EventBus calls this method on the main thread because of its name; events with no
     * url are ignored.
     */
    public void onEventMainThread(MediaUploadedEvent event){
        if(event==null || TextUtils.isEmpty(event.url)){
            return;
        }
        // In trends mode the uploaded url and dimensions are posted as a trends request; success
        // broadcasts a publish event and closes the activity, and an error shows the server
        // message or a fallback text. Outside trends mode the upload simply closes the activity.
        if(isVideoTrends){
            mProcessingDialog.show();
            new PostVideoTrendsUseCase(new CommonRepo()).execute(new VideoTrendsReq(event.url, ""+event.width, ""+event.height), new UseCase.UseCaseCallback<VideoTrendsInfo>() {
                @Override
                public void onSuccess(VideoTrendsInfo data) {
                    mProcessingDialog.dismiss();
                    EventBus.getDefault().post(new VideoTrendsEvent(VideoTrendsEvent.TYPE_PUBLISH, data));
                    finish();
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    mProcessingDialog.dismiss();
                    ToastUtils.s(VideoRecordNewActivity.this, TextUtils.isEmpty(resp.getMessage())?"出错啦~":resp.getMessage());
                }
            });
        } else {
            finish();
        }
    }

    /**
     * progress/10 gives the size, so 40 becomes 4.0; an unchanged size does nothing. Otherwise the
     * shared static size is updated and the requested filter index flips between 0 and 1, so each
     * change asks the manager for an index different from its current one, and onCreateExtFilter
     * builds that filter with the new size.
     */
    private void updateMosaicSize(int progress) {
        if(filterManager == null){
            return;
        }
        float mosaicSize = progress / 10f;
        if(mosaicSize != SummerMosaicFilter.mosaicSize){
            SummerMosaicFilter.mosaicSize = mosaicSize;
            SLog.d("!!!!!!!", "Mosaic -->" + SummerMosaicFilter.mosaicSize);
            FilterInfo filter = filterManager.getFilter();
            int index = filter==null?0:(filter.index==0?1:0);
            filterManager.changeFilter(new FilterInfo(true, index));
        }
    }

    /**
     * The static size is set before the manager is built, so the first filter it creates already
     * sees it. A size of 0 or less, from progress 0, gives a camera filter from FilterFactory
     * instead of the mosaic.
     */
    private void initMosaicCamera(float mosaicSize){
        SummerMosaicFilter.mosaicSize = mosaicSize;
        this.filterManager = SummerFilterManager.builder().context(this)
                .isUseQiniu(true)
                .addExtFilterListener(new onExtFilterListener() {
                    @Override
                    public IFilter onCreateExtFilter(Context context, int index) {
                        if(SummerMosaicFilter.mosaicSize<=0f){
                            return FilterFactory.getCameraFilter(context, 0, true);
                        }
                        return new SummerMosaicFilter(context);
                    }
                })
                .defaultFilter(new FilterInfo(true, 0))
                .build();

        // Hooks the manager into the recorder's GL surface life cycle: it is set up on create,
        // resized on change, released on destroy, and its output texture replaces every drawn
        // frame.
        this.mShortVideoRecorder.setVideoFilterListener(new PLVideoFilterListener() {
            @Override
            public void onSurfaceCreated() {
                SLog.d("onSurfaceCreated", "getCameraId=" + mCameraSetting.getCameraId());
                filterManager.initialize();
                // The flag is true when the configured camera is the front one.
                filterManager.adjustCamera(mCameraSetting.getCameraId()
                        == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
            }

            @Override
            public void onSurfaceChanged(int width, int height) {
                filterManager.updateSurfaceSize(width, height);
            }

            @Override
            public void onSurfaceDestroy() {
                filterManager.release();
            }

            @Override
            public int onDrawFrame(int textureId, int textureWidth, int textureHeight, long timestampNs, float[] transformMatrix) {
                // The texture id returned here is the one the recorder uses for the frame.
                return filterManager.drawFrame(textureId, transformMatrix, textureWidth, textureHeight);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the chat request code is passed back to this activity's caller,
        // which then closes; any other result is ignored.
        if(resultCode==RESULT_OK && requestCode==REQUEST_GET_VIDEO_FOR_CHAT){
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
