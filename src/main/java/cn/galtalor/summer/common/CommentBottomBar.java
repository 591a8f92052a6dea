/*
 * Provides a comment composer bar that holds text, an @-mention target, an anonymous switch, and
 * either attached images or one recorded voice clip, then packs them into a CommentReq for an
 * OnActionListener. Images and the voice clip are both stored as ImageExt entries in one adapter,
 * and adding one kind clears the other. setup must run before any path that touches fm or keyboard
 * state. The recorder is created lazily after permissions are granted. A background ticker counts
 * recording time, and stopping a take concatenates sections and uploads the file through
 * MyUploadManager. The host forwards onResume, onPause, onDestroy and takeSuccess.
 */
package cn.galtalor.summer.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.media.AudioFormat;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionFragment;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TImage;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.FileUtils;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.MediaPlayUtil;
import cn.galtalor.summer.util.UnitUtils;

import com.google.gson.Gson;
import com.hyphenate.util.DensityUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortAudioRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.video.utils.Config;
import com.qiniu.pili.droid.shortvideo.video.utils.RecordSettings;
import com.qiniu.pili.droid.shortvideo.video.utils.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import de.greenrobot.event.EventBus;
import de.mrapp.android.util.ThreadUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as the recorder's own state and save listener. Callbacks that touch views or toasts post
 * their work through ThreadUtil.runOnUiThread before doing it.
 */
public class CommentBottomBar extends LinearLayout implements PLRecordStateListener, PLVideoSaveListener {

    /**
     * One-based position, within toUploadImages, of the image being uploaded. takeSuccess sets it
     * to 1 and onImageUploaded advances it; the upload methods' same-named parameter shadows it.
     */
    int curIndex;
    /**
     * Mention target. It starts as null, becomes an empty string after onAtDelete, and is passed
     * to CommentReq as it stands.
     */
    String atUserId;
    /**
     * Copied into to_comment_id only when it is non-empty. The two-argument onItemAt leaves it as
     * it was.
     */
    String atTopicId;
    /**
     * Milliseconds recorded in the current take, added in 500 ms steps by the ticker thread.
     * Writes happen under the lock on this; volatile lets the UI thread read the latest value.
     */
    private volatile int recordTime;
    private String maxDurationTimeStr;
    /**
     * Null until the first record click that is granted permission. The lifecycle methods check
     * for null before using it.
     */
    private PLShortAudioRecorder mShortAudioRecorder;
    /**
     * The ticker loop runs until this is set. It is volatile so the background thread sees the
     * write made in onDestroy.
     */
    private volatile boolean isDestroy = false;
    /**
     * Recording between setStartView and setStopView; the ticker adds time only in that state.
     */
    private volatile State mState = State.Idle;
    /**
     * Set only for error code 5, then shown by onError.
     */
    private String mRecordErrorMsg;
    private CommentImagesAdapter mImageAdapter;
    private OnActionListener mOnActionListener;
    /**
     * Set when the record entry hides the keyboard, so the keyboard-hidden callback reopens the
     * record panel; cleared there.
     */
    private boolean causeByRecord = false;
    private boolean keyboardShown = false;
    /**
     * Height given to the record panel. It starts at 250dp and is replaced by each keyboard height
     * reported while the keyboard shows, so the panel fills the keyboard's space.
     */
    private int keyboardShowHeight = UnitUtils.dip2px(250);
    /**
     * Both are set by showAnonymousLayout. The row appears only once this is true and the keyboard
     * is up.
     */
    private boolean canShowAnonymousLayout = false;
    private boolean disableAnonymous = false;

    @BindView(R.id.anonymous_ll)
    View anonymousLL;
    @BindView(R.id.anonymous_sc)
    SwitchCompat anonymousSC;

    public void onResume() {
        if (mShortAudioRecorder != null) {
            mShortAudioRecorder.resume();
        }
    }

    /**
     * Ends any open section without uploading, pauses the recorder, then discards every section
     * and resets the record UI, so a partial take is not kept across a pause.
     */
    public void onPause() {
        if (mShortAudioRecorder != null) {
            stopRecord(false);
            mShortAudioRecorder.pause();
            deleteAllSections();
        }
    }

    /**
     * Stops the ticker thread within one 500 ms sleep. It also removes the EventBus registration
     * made in initView, which otherwise keeps this view as a subscriber.
     */
    public void onDestroy() {
        isDestroy = true;
        if (mShortAudioRecorder != null) {
            mShortAudioRecorder.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    private static final String TAG = "CommentBottomBar";
    @BindView(R.id.imagesRV)
    RecyclerView rv;
    @BindView(R.id.commentET)
    EditText commentET;
    @BindView(R.id.atLayout)
    View atLayout;
    @BindView(R.id.atName)
    TextView atName;

    public CommentBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // Setting any click listener, even null, makes the view clickable, so touches that no
        // child handles are consumed by this bar.
        setOnClickListener(null);//为了拦截事件
    }

    private void initView(Context context){
        inflate(context, R.layout.comment_bottom_bar, this);
        // Binding must follow inflate so the @BindView fields find their views inside the inflated
        // layout.
        ButterKnife.bind(this);

        // Lays out attached images in a horizontal strip. The adapter also holds the voice entry,
        // so getImages() can contain one "audio" item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        mImageAdapter = new CommentImagesAdapter(this);
        rv.setAdapter(mImageAdapter);

        // The keyboard's send action goes through the same path as the send button. Returning
        // false leaves the editor's default handling in place.
        commentET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //处理事件
                    onSendClicked();
                }

                return false;
            }
        });

        //录音
        resetRecord();
        // greenrobot EventBus finds onEventMainThread by name and delivers MediaPlayEvent on the
        // main thread.
        EventBus.getDefault().register(this);

    }
    /**
     * Runs once, from proccessRecordClicked, when no recorder exists. The order matters: the
     * recorder is built, the max label is cached (180000 ms gives "03:00"), the UI is reset, the
     * ticker starts, and then the recorder resumes.
     */
    private void initRecord() {
        mShortAudioRecorder = initRecorder();
        maxDurationTimeStr = getTimeStr(MAX_RECORD_DURATION);
        resetRecord();
        startThread();
        mShortAudioRecorder.resume();
    }

    /**
     * Showing the keyboard is posted 200 ms later on the EditText, while hiding happens at once.
     */
    public void setEditFocus(boolean value) {
        if (value) {
            commentET.postDelayed(() -> KeyboardUtils.showSoftInput(commentET), 200);
        } else {
            KeyboardUtils.hideSoftInput(commentET);
        }
    }

    public String getCommentContent() {
        return commentET.getText().toString().trim();
    }
    /**
     * The cursor is placed after the last character. A null content throws at length().
     */
    public void setCommentContent(String content) {
        commentET.setText(content);
        commentET.setSelection(content.length());
        KeyboardUtils.showSoftInput(commentET);
    }

    /**
     * Removes the record entry icon and gives the text field a 10dp left margin in its place.
     */
    public void hideRecord() {
        recordIV.setVisibility(GONE);

        LinearLayout.LayoutParams layoutParams = (LayoutParams) commentET.getLayoutParams();
        layoutParams.leftMargin = UnitUtils.dip2px(10);
        commentET.setLayoutParams(layoutParams);
    }
    /**
     * Records that the anonymous row is allowed. If the keyboard is already up, the row shows now;
     * otherwise the keyboard listener shows it later.
     */
    public void showAnonymousLayout(boolean disable) {
        canShowAnonymousLayout = true;
        disableAnonymous = disable;

        if (keyboardShown) {
            showAnonymousLayoutIfNeeded();
        }
    }
    /**
     * When disabled, the row stays visible but the switch is hidden.
     */
    private void showAnonymousLayoutIfNeeded() {
        if (!canShowAnonymousLayout) return;

        anonymousLL.setVisibility(VISIBLE);
        if (disableAnonymous) {
            anonymousSC.setVisibility(GONE);
        } else {
            anonymousSC.setVisibility(VISIBLE);
        }
        showAnonymousLayoutAfter();
    }

    /**
     * Sets an explicit 40dp height as well as visibility, because the hide path shrinks the height
     * to 0.
     */
    private void showAnonymousLayoutAfter() {
        LayoutParams layoutParams = (LayoutParams) anonymousLL.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(getContext(), 40);
        anonymousLL.setLayoutParams(layoutParams);
    }

    private void hideAnonymousLayoutIfNeeded() {
        anonymousLL.setVisibility(GONE);
        hideAnonymousLayoutAfter();
    }
    private void hideAnonymousLayoutAfter() {
        LayoutParams layoutParams = (LayoutParams) anonymousLL.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(getContext(), 0);
        anonymousLL.setLayoutParams(layoutParams);
    }

    /**
     * Rejects a send only when the trimmed text is empty and no media is attached, so a send with
     * media alone is allowed. The media list passes through unchanged, including an "audio" entry.
     * The anonymous flag is read from the switch even when the switch is hidden.
     */
    public void onSendClicked() {
        String content = commentET.getText().toString().trim();
        List<ImageExt> images = mImageAdapter.getImages();
        if (TextUtils.isEmpty(content) && images.size() <= 0) {
            fm.showErrorToast("请输入评论内容");
        } else {
            CommentReq commentReq = new CommentReq(content, atUserId);
            commentReq.anonymous = anonymousSC.isChecked();
            commentReq.images = images;
            if (!TextUtils.isEmpty(atTopicId)) {
                commentReq.to_comment_id = atTopicId;
            }
            if (mOnActionListener != null) {
                mOnActionListener.onSendClicked(commentReq);
            }
        }
    }

    /////////////////////////////////////////////////// 录音 //////////////////////////////////////////////////////
    View recordBtn;
    View startView;
    View stopView;
    FrameLayout recordFL;
    ImageView recordIV;
    TextView recordTimeTV;
    TextView recordTipsTV;
    AudioPlayerBar audioPlayer;
    View audioPlayerContainer;

    /**
     * Five seconds. uploadAudioIfNeeded discards shorter takes.
     */
    private static final int MIN_RECORD_DURATION = 5 * 1000;
    /**
     * unit ms
     */
    private static final int MAX_RECORD_DURATION = 3 * 60 * 1000;

    /**
     * recordTime is zeroed under the same lock the ticker uses, so a concurrent tick cannot add to
     * the old value after the reset.
     */
    private void resetRecord() {
        synchronized (this) {
            recordTime = 0;
        }
        startView.setVisibility(VISIBLE);
        stopView.setVisibility(GONE);
        recordTimeTV.setVisibility(INVISIBLE);

        recordTimeTV.setText("00:00/" + maxDurationTimeStr);
        recordTipsTV.setText("点击开始录音");
    }

    /**
     * Truncates to whole seconds and formats as mm:ss. For example, 185500 ms becomes 185 s and
     * then "03:05", while 42000 ms becomes "00:42".
     */
    private String getTimeStr(int durationMills) {
        durationMills = durationMills / 1000;
        if (durationMills >= 60) {
            int minutes = durationMills / 60;
            int seconds = durationMills - minutes * 60;
            return String.format("%02d:%02d", minutes, seconds);
        } else {
            return String.format("00:%02d", durationMills);
        }
    }
    /**
     * Configures stereo microphone input, hardware encoding, the channel count at index 1 of
     * RecordSettings' array, the max duration, and the cache and output paths from Config, then
     * prepares the recorder with the context.
     */
    private PLShortAudioRecorder initRecorder() {
        PLShortAudioRecorder shortAudioRecorder = new PLShortAudioRecorder();
        shortAudioRecorder.setRecordStateListener(this);

        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        microphoneSetting.setChannelConfig(AudioFormat.CHANNEL_IN_STEREO);

        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);
        audioEncodeSetting.setChannels(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[1]);


        PLRecordSetting recordSetting = new PLRecordSetting();
        recordSetting.setMaxRecordDuration(MAX_RECORD_DURATION);
        recordSetting.setVideoCacheDir(Config.VIDEO_STORAGE_DIR);
        recordSetting.setVideoFilepath(Config.AUDIO_RECORD_FILE_PATH);

        shortAudioRecorder.prepare(getContext(), microphoneSetting, audioEncodeSetting, recordSetting);

        return shortAudioRecorder;
    }

    /**
     * Starts a background ticker that wakes every 500 ms. While the state is Recording, it adds
     * 500 to recordTime and posts a label refresh. An interrupt is only logged, and the loop ends
     * only when isDestroy is set.
     */
    private void startThread(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                SLog.d(TAG, "run!!!!!!");
                while (!isDestroy) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    if (mState == State.Recording) {
                        synchronized (CommentBottomBar.this) {
                            // The state is checked again under the lock, so a stop or reset that
                            // lands between the first check and the lock does not add time.
                            if (mState == State.Recording) {
                                recordTime += 500;
                            }
                        }

                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // recordTime is read when the posted runnable runs, so it may
                                // already include a later tick.
                                refreshProgressView(recordTime);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * For example, 65000 ms renders as "01:05/03:00".
     */
    private void refreshProgressView(int useTime) {
        String time = getTimeStr(useTime) + "/" + maxDurationTimeStr;
        SLog.d(TAG, "update time->" + time);
        recordTimeTV.setText(time);
    }

    @Override
    public void onReady() {
        SLog.d("录制 onReady");
    }

    @Override
    public void onError(int code) {
        if (code == 5) {
            mRecordErrorMsg = "麦克风配置错误";
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.s(getContext(), mRecordErrorMsg);
            }
        });
    }

    /**
     * This is the recorder's own length check, separate from MIN_RECORD_DURATION.
     */
    @Override
    public void onDurationTooShort() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.s(getContext(), "该语音段太短了");
            }
        });
    }

    @Override
    public void onRecordStarted() {
        SLog.i(TAG, "record start time: " + System.currentTimeMillis());
    }

    @Override
    public void onRecordStopped() {
        SLog.i(TAG, "record finishCall time: " + System.currentTimeMillis());
    }

    @Override
    public void onSectionRecording(long l, long l1, int i) {

    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        SLog.i(TAG, "section increased incDuration: " + incDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
    }

    @Override
    public void onSectionDecreased(long l, long l1, int i) {
        SLog.i(TAG, "section decreased decDuration: " + l + " totalDuration: " + l1 + " sectionCount: " + i);
    }

    /**
     * The recorder hit MAX_RECORD_DURATION. Ending with isComplete true sends the take into the
     * length check and upload.
     */
    @Override
    public void onRecordCompleted() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.s(getContext(), "已达到录音总时长");
                // 此时，已达到最大录制时长
                stopRecord(true);
            }
        });
    }

    /**
     * Receives the concatenated file. The loading dialog opened in uploadAudioIfNeeded stays up
     * until uploadAudio completes.
     */
    @Override
    public void onSaveVideoSuccess(String videoPath) {
        SLog.i(TAG, "concat sections success filePath: " + videoPath);
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadAudio(videoPath);
            }
        });
    }

    /**
     * Closes the loading dialog and throws away the recorded sections, so the user must record
     * again.
     */
    @Override
    public void onSaveVideoFailed(int errorCode) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fm.hideLoadingDialog();
                deleteAllSections();
                ToastUtils.s(getContext(), "出错了，请重试");
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                deleteAllSections();
                fm.hideLoadingDialog();
            }
        });
    }

    @Override
    public void onProgressUpdate(float percentage) {

    }

    private enum State {
        Idle,
        Recording
    }

    private BaseTakePhotoFragment fm;
    /**
     * Uploads with a KeyUtils.voice() key and no progress handler. Whatever the outcome, the
     * dialog closes and the sections are deleted. On success the URL is QiniuConstants.DOMAIN plus
     * the response's "key", and it is added as an "audio" entry sized 0x0. A response without
     * "key" is only logged.
     */
    private void uploadAudio(final String path) {
        MyUploadManager.getInstance().put(path, KeyUtils.voice(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                fm.hideLoadingDialog();
                deleteAllSections();
                if (info.isOK()) {
                    // 上传成功
                    try {
                        String path = QiniuConstants.DOMAIN + response.getString("key");
                        onAudioUploaded("audio", path, 0, 0);

                    } catch (Exception e) {
                        SLog.d(TAG, "上传失败");

                        e.printStackTrace();
                    }
                } else {
                    // 上传失败
                    SLog.d(TAG, "上传失败:" + info.error);
                    fm.showErrorToast("上传失败");

                }
            }
        }, null);
    }

    /**
     * Must run before sending, uploading, dialogs or record panel toggling, since these use fm or
     * keyboard state. keyboardShown is written last in the callback, after both branches have
     * acted on the change.
     */
    public void setup(BaseTakePhotoFragment fm, SummerKeyboardRelativeLayout keyboardRL, OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
        this.fm = fm;
        keyboardRL.setSoftKeyboardListener(new SummerKeyboardRelativeLayout.OnSoftKeyboardListener() {
            @Override
            public void onSoftKeyboardChange(boolean isShown, int keyboardHeight) {
                if (isShown) {
                    // When the keyboard rises, it replaces the record panel. The reported height
                    // is kept for the next showRecordLayout.
                    hideRecordLayout();

                    showAnonymousLayoutIfNeeded();

                    keyboardShowHeight = keyboardHeight;

                } else {
                    // Reopens the panel only when the record entry caused the keyboard to hide;
                    // other hides leave it closed.
                    if (causeByRecord) {
                        showRecordLayout();
                        causeByRecord = false;
                    }

                    hideAnonymousLayoutIfNeeded();
                }
                keyboardShown = isShown;
            }
        });
    }

    @OnClick(R.id.recordEntry)
    public void onRecordEntryClicked() {
        if (keyboardShown) {
            causeByRecord = true;
            showRecordLayout();
            KeyboardUtils.hideSoftInput(commentET);
        } else {
            if (recordFL.getVisibility() == VISIBLE) {
                hideRecordLayout();
            } else {
                showRecordLayout();
                KeyboardUtils.hideSoftInput(commentET);
            }
        }
    }

    /**
     * Resets the record UI and time, then drops every recorded section. It needs a recorder that
     * is not null.
     */
    private void deleteAllSections() {
        resetRecord();
        mShortAudioRecorder.deleteAllSections();
    }

    public void uploadAudioIfNeeded() {
        // The time has 500 ms steps. A stop at 4.8 s leaves recordTime at 4500, so the take is
        // rejected and discarded.
        if (recordTime < MIN_RECORD_DURATION) {
            ToastUtils.s(getContext(), "录制时间太短了");
            deleteAllSections();
            return;
        }

        try {
            fm.showLoadingDialog();

            // Passing this as the save listener routes the outcome to onSaveVideoSuccess,
            // onSaveVideoFailed or onSaveVideoCanceled.
            mShortAudioRecorder.concatSections(this);
        } catch (Exception e) {
            SLog.d(e.toString());
        }
    }

    @OnClick(R.id.recordBtn)
    public void onRecordBtnClicked() {
        // Shows an explanation first, then requests microphone and storage permissions. A grant
        // goes to proccessRecordClicked. A permanent denial offers the system settings screen with
        // request code 1023. Any other denial does nothing.
        AppUtils.showRequestPermissionTip(
                getContext(),
                "接下来，我们会请求麦克风和存储权限，用于保存和发送录音",
                SDCardUtil.formatPermissions(com.yanzhenjie.permission.runtime.Permission.Group.MICROPHONE, com.yanzhenjie.permission.runtime.Permission.Group.STORAGE),
                () -> AndPermission.with(getContext())
                        .runtime()
                        .permission(SDCardUtil.formatPermissions(com.yanzhenjie.permission.runtime.Permission.Group.MICROPHONE, com.yanzhenjie.permission.runtime.Permission.Group.STORAGE))
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                proccessRecordClicked();
                            }
                        }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                        if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
                            new AlertDialog.Builder(SummerApplication.getInstance().getTopActivity())
                                    .setMessage("需要麦克风和存储权限，才能正常使用该功能")
                                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 如果用户继续：去手动授权。
                                            AndPermission.with(getContext())
                                                    .runtime()
                                                    .setting()
                                                    .start(1023);
                                        }
                                    })
                                    .setNegativeButton("不要", null)
                                    .create()
                                    .show();
                        }
                    }
                }).start());
    }

    /**
     * Toggles recording. It creates the recorder on first use. Before a start it may ask for
     * confirmation and stops MediaPlayUtil playback.
     */
    protected void proccessRecordClicked() {
        if (mShortAudioRecorder == null) {
            initRecord();
        }

        if (mState == State.Recording) {
            stopRecord(true);
        } else {
            confirmRecordAudio(new Runnable() {
                @Override
                public void run() {
                    MediaPlayUtil.getInstance().stop();
                    startRecord();
                }
            });
        }
    }

    private void startRecord() {
        // 开始录制一个片段
        if (!mShortAudioRecorder.beginSection()) {
            ToastUtils.s(getContext(), "无法开始视频段录制");
            return;
        }
        setStartView();
    }

    private void setStartView() {
        mState = State.Recording;

        recordTipsTV.setText("麦克风正在录音");
        startView.setVisibility(INVISIBLE);
        stopView.setVisibility(VISIBLE);
        recordTimeTV.setVisibility(VISIBLE);
    }

    /**
     * isComplete false ends the section without upload, as in onPause and the back confirmation.
     * isComplete true goes on to the length check and upload.
     */
    private void stopRecord(boolean isComplete) {
        // 结束视频段录制
        mShortAudioRecorder.endSection();

        setStopView();

        if (isComplete) {
            uploadAudioIfNeeded();
        }
    }

    private void setStopView() {
        mState = State.Idle;

        recordTipsTV.setText("点击开始录音");
        startView.setVisibility(VISIBLE);
        stopView.setVisibility(INVISIBLE);
        recordTimeTV.setVisibility(INVISIBLE);
    }

    /**
     * Asks for confirmation only when the adapter holds any entry. The message says a voice clip
     * will be replaced or that images will be removed. The removal itself happens later, in
     * addMedia, after the upload succeeds. Cancelling does nothing.
     */
    private void confirmRecordAudio(Runnable innerFn) {
        if (mImageAdapter.getImages().size() > 0) {

            ConfirmDialogFragment df = ConfirmDialogFragment.newInstance("提示",
                    hasAudio() ? "再次添加语音将替换已添加的语音，确定要录音吗？" : "添加语音会删除已添加的图片，确定要录音吗？", "取消", "确定");
            df.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    innerFn.run();
                }

                @Override
                public void cancel() {
                }
            });
            df.show(fm.getFragmentManager(), "add_voice");
        } else {
            innerFn.run();
        }
    }

    /**
     * Resets the bar after a submission: text, mention, record state, voice player, images,
     * keyboard and record panel. The anonymous switch keeps its state.
     */
    public void onCommented() {
        fm.showErrorToast("评论已提交");

        commentET.getText().clear();
        KeyboardUtils.hideSoftInput(commentET);
        onAtDelete();

        resetRecord();
        audioPlayerContainer.setVisibility(GONE);

        mImageAdapter.clear();
        hideImagesLayout();

        hideRecordLayout();
    }
    @OnClick(R.id.atDeleteView)
    public void onAtDelete() {
        // Cleared to empty strings, not null. onSendClicked then skips to_comment_id, and the
        // empty user id still goes into CommentReq.
        atUserId = "";
        atTopicId = "";
        atName.setText("");
        atLayout.setVisibility(GONE);
    }

    public void onItemAt(String name, String userId) {
        atLayout.setVisibility(VISIBLE);
        atName.setText("@" + name);
        this.atUserId = userId;
    }
    public void onItemAt(String name, String userId, String topicId) {
        atLayout.setVisibility(VISIBLE);
        atName.setText("@" + name);
        this.atUserId = userId;
        this.atTopicId = topicId;
    }

    /**
     * Shows the counterpart's anonymous display name when it has one. The real userId is still
     * stored for the request.
     */
    public void onItemAtForQuestion(String name, String userId, String topicId, AnonymousIdentity counterpartAnonymousIdentity) {
        atLayout.setVisibility(VISIBLE);
        if (counterpartAnonymousIdentity != null && counterpartAnonymousIdentity.getName() != null) {
            atName.setText("@" + counterpartAnonymousIdentity.getShowNameSpanStr(getContext()));
        } else {
            atName.setText("@" + name);
        }
        this.atUserId = userId;
        this.atTopicId = topicId;
    }

    private void showImagesLayout() {
        rv.setVisibility(VISIBLE);
    }

    public void hideImagesLayout() {
        rv.setVisibility(GONE);
    }

    /**
     * Collapses the panel to height 0 and sets the record icon back.
     */
    private void hideRecordLayout() {
        recordFL.setVisibility(GONE);
        resizeRecordLayoutHeight(0);
        recordIV.setImageResource(R.drawable.icon_comment_voice_default);
    }
    /**
     * Opens the panel at the last keyboard height and changes the icon to a keyboard icon.
     */
    private void showRecordLayout() {
        recordFL.setVisibility(VISIBLE);
        resizeRecordLayoutHeight(keyboardShowHeight);
        recordIV.setImageResource(R.drawable.icon_keyboard_default);
    }

    private void resizeRecordLayoutHeight(int height) {
        LayoutParams layoutParams = (LayoutParams) recordFL.getLayoutParams();
        layoutParams.height = height;
        recordFL.setLayoutParams(layoutParams);
    }

    /**
     * Returns true when the back press is consumed. While recording, it asks whether to discard
     * the take. When the panel is open, it closes it. When text or media exists, it asks before
     * finishing the activity. Otherwise it returns false. The text check is not trimmed, so
     * whitespace alone counts as content.
     */
    public boolean onBackPressed() {
        if (mState == State.Recording) {
            ConfirmDialogFragment df = ConfirmDialogFragment.newInstance("提示",
                    "放弃当前录音吗？", "否", "是");
            df.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    stopRecord(false);
                    deleteAllSections();
                    // After discarding, the panel is closed only if it currently has height.
                    if (recordFL.getHeight() > 0) {
                        hideRecordLayout();
                    }
                }

                @Override
                public void cancel() {
                }
            });
            df.show(fm.getFragmentManager(), "back_confirm");

            return true;
        } else {
            if (recordFL.getVisibility() == VISIBLE) {
                hideRecordLayout();
                return true;
            } else {
                if (mImageAdapter.getImages().size() > 0 || !TextUtils.isEmpty(commentET.getText().toString())) {
                    ConfirmDialogFragment df = ConfirmDialogFragment.newInstance("提示",
                            "放弃当前评论吗？", "否", "是");
                    df.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                        @Override
                        public void confirm() {
                            fm.getActivity().finish();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    df.show(fm.getFragmentManager(), "back_confirm");

                    return true;
                }
            }
        }

        return false;
    }

    /////////////////////////////////////////////////// 录音 ends /////////////////////////////////////////////////////

    public interface OnActionListener {
        void onSendClicked(CommentReq commentReq);
    }

    @OnClick(R.id.deleteVoice)
    public void onDeleteVoiceClicked() {
        mImageAdapter.clear();
        audioPlayerContainer.setVisibility(GONE);
    }

    /* ********************************************** 图片相关 ******************************************************/
    @OnClick(R.id.addIV)
    public void onAddImageClicked() {
        confirmAddImage(new Runnable() {
            @Override
            public void run() {
                showSelectPics();
            }
        });

    }

    public void setHint(String hint) {
        commentET.setHint(hint);
    }

    /**
     * Hides the video option. The camera choice writes to a new timestamped .jpg in the picture
     * directory and creates the directory if needed. The gallery choice clears the batch and
     * allows up to 9 minus the current count; with 3 attached, 6 can be picked.
     */
    private void showSelectPics() {
        final TakePhoto takePhoto = fm.getTakePhoto();
        fm.configTakePhoto();
        TakePhotoPopupWindow popupWindow = new TakePhotoPopupWindow(getContext());
        popupWindow.showChooseVideo(false);
        popupWindow.setTakePhotoListener(new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void takeVideo() {

            }

            @Override
            public void takeCamera() {
                File file = new File(SDCardUtil.getPictureDir(), System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                takePhoto.onPickFromCapture(imageUri);
            }

            @Override
            public void takeGallery() {
                toUploadImages = null;
                takePhoto.onPickMultiple(9 - mImageAdapter.getImages().size());
            }
        });
        popupWindow.showAtLocation(fm.getView(), Gravity.BOTTOM, 0, 0);
    }
    /**
     * Queue of the current gallery batch. It is consumed in order by onImageUploaded and nulled
     * when done.
     */
    List<TImage> toUploadImages = null;
    /**
     * Scans for any entry whose type is "audio".
     */
    private boolean hasAudio() {
        for (ImageExt imageExt : mImageAdapter.getImages()) {
            if ("audio".equals(imageExt.getType())) {
                return true;
            }
        }
        return false;
    }
    /**
     * A multi-image result starts a sequential upload with the first image as 1 of n. A single
     * camera image uploads as 1 of 1. A result with neither uploads nothing.
     */
    public void takeSuccess(TResult result) {
        SLog.d("confirm", "result: " + new Gson().toJson(result));
        curIndex = 1;
        if (result.getImages() != null && result.getImages().size() > 0) {
            toUploadImages = result.getImages();
            uploadImage(curIndex, toUploadImages.size(), toUploadImages.get(0));
        } else if (result.getImage() != null) {
            uploadImage(curIndex, curIndex, result.getImage());
        }
    }

    /**
     * Sends the compressed file unless it is a GIF, which is sent from its original path.
     * Bounds-only decoding reads the size without loading pixels; on a decode failure
     * BitmapFactory leaves the width and height at -1.
     */
    private void uploadImage(int curIndex, int total, TImage image) {
        String path = image.getOriginalPath();
        if (image.isCompressed() && !FileUtils.isGifFile(path)) {
            path = image.getCompressPath();
        }
        Uri uri = Uri.fromFile(new File(path));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        realUploadImage(curIndex, total, QiniuFileUtils.getPath(this.getContext(), uri), width, height);
    }

    /**
     * The progress text shows the percentage rounded to a whole number, so v=0.426 gives "43%".
     * The completion handler leaves the URL null on failure, closes the dialog only after the last
     * index, and still calls onImageUploaded so the batch continues.
     */
    private void realUploadImage(int curIndex, int total, String path, int width, int height) {
        fm.showLoadingDialog("正在上传(" + curIndex + "/" + total + ")...0%");
        MyUploadManager.getInstance().put(path, KeyUtils.moment(), new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                String urlPrefix = null;
                if (responseInfo.isOK()) {
                    // 上传成功
                    try {
                        urlPrefix = QiniuConstants.DOMAIN + jsonObject.getString("key");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // 上传失败
                    Timber.e("上传失败:" + responseInfo.error);
                    fm.showErrorToast("上传失败,请稍后再试");
                }

                if (curIndex == total) {
                    fm.hideLoadingDialog();
                }
                onImageUploaded(urlPrefix, path, width, height);


            }
        }, new UpProgressHandler() {
            @Override
            public void progress(String s, double v) {
                fm.showLoadingDialog("正在上传(" + curIndex + "/" + total + ")..." + new DecimalFormat("0").format(v * 100) + "%");

            }
        });
    }

    /**
     * Adds an entry only for a non-empty URL, so failed images are skipped. For a batch of 3, the
     * field goes 1→2→3, uploading get(1) and then get(2). After the third image it reaches size,
     * and the queue is cleared.
     */
    private void onImageUploaded(String url, String path, int width, int height) {
        ImageExt imageExt = new ImageExt();
        imageExt.setUrl(url);
        imageExt.setWidth(width);
        imageExt.setHeight(height);
        if (FileUtils.isGifFile(path)) {
            imageExt.setType("gif");
        }
        if (!TextUtils.isEmpty(url)) {
            addMedia(imageExt);
        }

        if (toUploadImages != null && toUploadImages.size() > 0) {
            if (this.curIndex < toUploadImages.size()) {
                this.curIndex++;
                uploadImage(this.curIndex, toUploadImages.size(), toUploadImages.get(this.curIndex - 1));
            } else {
                toUploadImages.clear();
                toUploadImages = null;
            }

        }
    }
    /**
     * Forwards each playback event to the voice player so it can update its state.
     */
    public void onEventMainThread(MediaPlayEvent event) {
        audioPlayer.notifyState(event);
    }

    /**
     * An empty URL adds nothing.
     */
    public void onAudioUploaded(String type, String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageExt imageExt = new ImageExt();
        imageExt.setUrl(url);
        imageExt.setWidth(width);
        imageExt.setHeight(height);
        imageExt.setType(type);
        addMedia(imageExt);
    }

    /**
     * An audio entry clears every existing entry and shows the player instead of the image strip.
     * An image clears any existing audio first. Then the entry is appended. Inside a
     * QuestionFragment, the soft input is also toggled with HIDE_NOT_ALWAYS.
     */
    private void addMedia(ImageExt imageExt) {
        if ("audio".equals(imageExt.getType())) {
            mImageAdapter.clear();

            audioPlayerContainer.setVisibility(VISIBLE);
            hideImagesLayout();
            audioPlayer.setAudioUrl(imageExt.getUrl(), SummerApplication.getInstance().getCurrentUser().getAvatar());

        } else {
            if (hasAudio()) {
                mImageAdapter.clear();

                audioPlayerContainer.setVisibility(GONE);
            }
            showImagesLayout();
        }

        mImageAdapter.addImage(imageExt);

        if (fm instanceof QuestionFragment) {
            InputMethodManager inputManager = (InputMethodManager) fm.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Confirms first only when a voice clip exists. The clip is actually removed later, when
     * addMedia adds the uploaded image.
     */
    private void confirmAddImage(Runnable innerFn) {
        if (hasAudio()) {
            ConfirmDialogFragment df = ConfirmDialogFragment.newInstance("提示", "添加图片会删除已添加的语音", "取消", "确定");
            df.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    innerFn.run();
                }

                @Override
                public void cancel() {
                }
            });
            df.show(fm.getFragmentManager(), "add_image");
        } else {
            innerFn.run();
        }
    }

    /* ********************************************** 图片相关 ends ******************************************************/

}
