/*
 * Runs a full-screen editor that plays one local video in a loop and lets the user add text
 * stickers, a brush layer and downloaded background music, then either hands the file back to a
 * chat caller or uploads it with a fetched token. Playback goes through a small
 * Idle/Playing/Paused state machine that panel changes and lifecycle callbacks drive. A tap on
 * upload either sends the source file straight on or first re-encodes it with the edits through
 * the editor's save. Save success then feeds startUpload, and upload success posts an event and
 * closes the screen. One progress dialog is shared by saving, uploading and music download.
 */
package com.qiniu.pili.droid.shortvideo.video.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.UploadInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.resp.UploadInfoResp;
import cn.galtalor.summer.feature.radio.ChooseMusicActivity;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MediaUploadedEvent;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.MD5Util;
import cn.galtalor.summer.util.ToolUtils;

import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLPaintView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLTextView;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoPlayerListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.video.utils.Config;
import com.qiniu.pili.droid.shortvideo.video.utils.ToastUtils;
import com.qiniu.pili.droid.shortvideo.video.view.CustomProgressDialog;
import com.qiniu.pili.droid.shortvideo.video.view.PaintSelectorPanel;
import com.qiniu.pili.droid.shortvideo.video.view.StrokedTextView;
import com.qiniu.pili.droid.shortvideo.video.view.TextSelectorPanel;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the editor's save listener and the uploader's result and progress listener, so all three
 * streams of callbacks land in this activity.
 */
public class VideoEditNewActivity extends Activity implements PLVideoSaveListener, PLUploadResultListener, PLUploadProgressListener {
    private static final String TAG = "VideoEditActivity";
    private static final String MP4_PATH = "MP4_PATH";
    //是否发送给环信聊天,非上传
    private boolean isChatSendVideo;
    /**
     * The one sticker that currently shows the border drawable, or null; showTextViewBorder and
     * hideViewBorder keep at most one view bordered.
     */
    private PLTextView mCurTextView;
    private GLSurfaceView mPreviewView;
    /**
     * True from the start of a network upload until it fails or is cancelled; onUploadClicked uses
     * it to turn the same button into a cancel.
     */
    private boolean mIsUpload = false;
    private PLShortVideoEditor mShortVideoEditor;
    /**
     * Mirrors the editor's playback state so startPlayback can pick start or resume, and does
     * nothing while already playing.
     */
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    private TextSelectorPanel mTextSelectorPanel;
    private PaintSelectorPanel mPaintSelectorPanel;
    private CustomProgressDialog mProcessingDialog;
    private boolean mIsPlaying = true;
    /**
     * Set on the first brush tap and never cleared, so any later upload goes through a re-encode
     * even if nothing was drawn.
     */
    private boolean hasPaintView = false;
    /**
     * Created lazily by onBrushClicked and then reused; the paint panel callbacks assume it
     * already exists, which holds because the panel is only shown from that method.
     */
    private PLPaintView mPaintView;
    /**
     * Source video path read from the intent in initShortVideoEditor; it is uploaded unchanged
     * when no edits were made.
     */
    private String mMp4path;
    private PLShortVideoUploader mVideoUploadManager;
    /**
     * Filled asynchronously by refreshUploadToken; startUpload refuses to upload while it is
     * empty.
     */
    private String mUploadToken;

    /**
     * Opens the editor for a normal upload; no result is expected, since success is reported
     * through the event bus.
     */
    public static void start(Activity activity, String mp4path) {
        Intent intent = new Intent(activity, VideoEditNewActivity.class);
        intent.putExtra(MP4_PATH, mp4path);
        activity.startActivity(intent);
    }

    /**
     * Opens the editor in chat mode, where startUpload returns the path, duration and cover
     * through setResult instead of uploading, so the caller must handle requestCode.
     */
    public static void startSelfByChatSendVideoMsg(Activity activity, String mp4path, int requestCode) {
        Intent intent = new Intent(activity, VideoEditNewActivity.class);
        intent.putExtra(MP4_PATH, mp4path);
        intent.putExtra("chat_send_video_msg", true);
        activity.startActivityForResult(intent, requestCode);
    }

    private View wordsTV;

    /**
     * Sets up the window, the uploader and the views in order; initPreviewView must run before
     * initShortVideoEditor because the editor is built on mPreviewView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_editor_new);
        isChatSendVideo = getIntent().getBooleanExtra("chat_send_video_msg", false);
        // Created before any panel can call addText, which appends to this list.
        addedTextViews = new ArrayList<>();
        PLUploadSetting uploadSetting = new PLUploadSetting();
        mVideoUploadManager = new PLShortVideoUploader(getApplicationContext(), uploadSetting);
        mVideoUploadManager.setUploadProgressListener(this);
        mVideoUploadManager.setUploadResultListener(this);
        wordsTV = findViewById(R.id.words_iv);
        initPreviewView();
        initTextSelectorPanel();
        initPaintSelectorPanel();
        initShortVideoEditor();
        initProcessingDialog();
        // Starts fetching the upload token early so it is usually ready by the time the user taps
        // upload.
        refreshUploadToken();
    }

    /**
     * Wires the brush panel to mPaintView; closing the panel turns painting off but keeps the
     * strokes in the editor.
     */
    private void initPaintSelectorPanel() {
        mPaintSelectorPanel = (PaintSelectorPanel) findViewById(R.id.paint_selector_panel);
        mPaintSelectorPanel.setOnPaintSelectorListener(new PaintSelectorPanel.OnPaintSelectorListener() {
            @Override
            public void onViewClosed() {
                setPanelVisibility(mPaintSelectorPanel, false);
                mPaintView.setPaintEnable(false);
            }

            @Override
            public void onPaintColorSelected(int color) {
                mPaintView.setPaintColor(color);
            }

            @Override
            public void onPaintSizeSelected(int size) {
                mPaintView.setPaintSize(size);
            }

            @Override
            public void onPaintUndoSelected() {
                // Undo and clear are wrapped so that an exception from the paint view is only
                // logged and does not end the activity.
                try {
                    mPaintView.undo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPaintClearSelected() {
                try {
                    mPaintView.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The brush stays enabled after a clear, so new strokes can follow; hasPaintView,
                // set when the brush opened, stays true.
            }
        });
    }


    /**
     * Asks the user repository for upload info and stores its token; on error the token stays as
     * it was, and startUpload calls this again when it finds it empty.
     */
    private void refreshUploadToken() {
        new UploadInfoUseCase(new UserRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<UploadInfoResp>() {
            @Override
            public void onSuccess(UploadInfoResp response) {
                mUploadToken = response.getToken();
            }

            @Override
            public void onError(CodeMessageResp error) {

            }
        });
    }

    /**
     * Idle means playback was stopped or never started, so it restarts from the beginning, while
     * Paused resumes in place; a Playing state falls through with no call.
     */
    private void startPlayback() {
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
            mShortVideoEditor.startPlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
            mShortVideoEditor.resumePlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        }
    }

    /**
     * Always resets to Idle, so the next startPlayback begins from the start rather than resuming.
     */
    private void stopPlayback() {
        mShortVideoEditor.stopPlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    }

    /**
     * Marks the state Paused so the next startPlayback resumes instead of restarting.
     */
    private void pausePlayback() {
        mShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
    }

    public void onBackClicked(View v) {
        finish();
    }

    public void onWordsClicked(View v) {
        setPanelVisibility(mTextSelectorPanel, true);
    }

    /**
     * The chosen track comes back through onActivityResult under ChooseMusicActivity.REQ_CODE.
     */
    public void onMusicClicked(View v) {
        ChooseMusicActivity.startVideoMusic(VideoEditNewActivity.this);
    }

    /**
     * Shows the brush panel and turns painting on; the panel and the preview both must already be
     * laid out, since the paint view takes the preview's current width and height.
     */
    public void onBrushClicked(View v) {
        setPanelVisibility(mPaintSelectorPanel, true);
        // 首次点击笔刷按钮时添加 paint view
        if (mPaintView == null) {
            mPaintView = new PLPaintView(this, mPreviewView.getWidth(), mPreviewView.getHeight());
            mShortVideoEditor.addPaintView(mPaintView);
        }
        mPaintView.setPaintEnable(true);
        mPaintSelectorPanel.setup();
        // From here on onUploadClicked always re-encodes before uploading.
        hasPaintView = true;
    }

    /**
     * Toggles between starting and cancelling an upload, using mIsUpload to decide.
     */
    @SuppressWarnings("ConstantConditions")
    public void onUploadClicked(View v) {
        if (!mIsUpload) {
            // With no text stickers, no brush and no music, the source file is uploaded as is and
            // the re-encode is skipped. hasPaintView turns true as soon as the brush panel opens,
            // even if nothing is drawn, and it is not reset afterwards.
            if (addedTextViews.size() <= 0 && !hasPaintView && !hasMusic) {
                startUpload(mMp4path);
                return;
            }
            // With edits present, the dialog shows save progress and onSaveVideoSuccess later
            // calls startUpload with the edited file.
            mProcessingDialog.show();
            mShortVideoEditor.save();
            hideViewBorder();
        } else {
            // Cancelling only the network upload; a running save is cancelled through the dialog's
            // cancel listener instead.
            mVideoUploadManager.cancelUpload();
            mIsUpload = false;
        }
    }

    /**
     * In chat mode it builds the result intent and finishes without any upload; otherwise it needs
     * a token, starts the upload under a key from KeyUtils.video and reuses the dialog for upload
     * progress.
     */
    private void startUpload(String filePath) {
        //是否需要在这里检查视频长度?
        if (isChatSendVideo) {
            Intent intent = new Intent();
            intent.putExtra(LOCAL_VIDEO_PATH, filePath);
            try {
                // Duration is read from the editor, which holds the source video, even when
                // filePath is the edited file.
                long duration = mShortVideoEditor.getDurationMs();
                intent.putExtra(LOCAL_VIDEO_DURATION, duration);
                String firstFramePath = "";
                // The cover image file is named with the current time in milliseconds, so two
                // sends do not overwrite each other.
                File file = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis());
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    final int THUMBNAIL_SIZE = 3;
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath, THUMBNAIL_SIZE);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    firstFramePath = file.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    EMLog.d(TAG, e.getMessage());
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                // If thumbnail creation or writing failed, firstFramePath keeps its initial value
                // and the result is still sent.
                intent.putExtra(LOCAL_VIDEO_FIRST_COVER, firstFramePath);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Without a token the tap only triggers a new token request; the user has to tap upload
        // again once it arrives.
        if (TextUtils.isEmpty(mUploadToken)) {
            ToastUtils.s(this, "正在准备上传信息，请稍后再试");
            refreshUploadToken();
            return;
        }
        // Progress and result come back through onUploadProgress, onUploadVideoSuccess and
        // onUploadVideoFailed.
        mVideoUploadManager.startUpload(filePath, KeyUtils.video(), mUploadToken);
        mProcessingDialog.show();
        mProcessingDialog.setProgress(0);
        mIsUpload = true;
    }

    /**
     * Extra keys for the result intent that startUpload returns in chat mode.
     */
    public static final String LOCAL_VIDEO_PATH = "local_video_path";
    public static final String LOCAL_VIDEO_FIRST_COVER = "local_video_first_cover";
    public static final String LOCAL_VIDEO_DURATION = "local_video_duration";

    /**
     * Builds the editor from the intent's source path; saves always write to the fixed
     * Config.EDITED_FILE_PATH, so each save replaces the previous edited file.
     */
    private void initShortVideoEditor() {
        mMp4path = getIntent().getStringExtra(MP4_PATH);
        SLog.i(TAG, "editing file: " + mMp4path);

        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(mMp4path);
        setting.setDestFilepath(Config.EDITED_FILE_PATH);

        // The editor renders into mPreviewView, which is why initPreviewView has to run first.
        mShortVideoEditor = new PLShortVideoEditor(mPreviewView, setting);
        mShortVideoEditor.setVideoSaveListener(this);
        mShortVideoEditor.setVideoPlayerListener(mVideoPlayerListener);
        mShortVideoEditor.setDisplayMode(PLDisplayMode.FULL);
    }

    /**
     * A style chosen in the text panel is used as a template for a new sticker, and closing the
     * panel also restarts playback through setPanelVisibility.
     */
    private void initTextSelectorPanel() {
        mTextSelectorPanel = (TextSelectorPanel) findViewById(R.id.text_selector_panel);
        mTextSelectorPanel.setOnTextSelectorListener(new TextSelectorPanel.OnTextSelectorListener() {
            @Override
            public void onTextSelected(StrokedTextView targetView) {
                addText(targetView);
            }

            @Override
            public void onViewClosed() {
                setPanelVisibility(mTextSelectorPanel, false);
            }
        });
    }

    /**
     * A touch on the preview hides the text panel; returning false leaves the event unconsumed so
     * the click listener can still clear the sticker border.
     */
    private void initPreviewView() {
        mPreviewView = (GLSurfaceView) findViewById(R.id.preview);
        mPreviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideViewBorder();
            }
        });
        mPreviewView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setPanelVisibility(mTextSelectorPanel, false);
                return false;
            }
        });

    }

    /**
     * The dialog is shared, but its cancel action always targets the save, so cancelling during an
     * upload or download calls cancelSave.
     */
    private void initProcessingDialog() {
        mProcessingDialog = new CustomProgressDialog(this);
        mProcessingDialog.setOnCancelListener(
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mShortVideoEditor.cancelSave();
                    }
                }
        );
    }

    /**
     * Stickers currently added to the editor; an empty list is one of the conditions for uploading
     * the source file without re-encoding.
     */
    private List<PLTextView> addedTextViews;

    /**
     * Copies typeface, colours, shadow, alpha and stroke from the panel's template into a new
     * sticker, so later changes to the template do not alter stickers already placed.
     */
    public void addText(StrokedTextView targetView) {
        StrokedTextView textView = new StrokedTextView(this);
        // Placeholder text; createTextDialog compares against this exact string to show an empty
        // field instead.
        textView.setText("点击输入文字");
        textView.setTextSize(40);
        textView.setTypeface(targetView.getTypeface());
        textView.setTextColor(targetView.getTextColors());
        textView.setShadowLayer(targetView.getShadowRadius(), targetView.getShadowDx(), targetView.getShadowDy(), targetView.getShadowColor());
        textView.setAlpha(targetView.getAlpha());
        textView.setStrokeWidth(targetView.getStrokeWidth());
        textView.setStrokeColor(targetView.getStrokeColor());
        // The sticker is added to the editor and to addedTextViews together; onDoubleTap removes
        // it from both, keeping them in step.
        mShortVideoEditor.addTextView(textView);
        addedTextViews.add(textView);
        showTextViewBorder(textView);
        textView.setOnTouchListener(new ViewTouchListener(textView));
        ToastUtils.s(this, "触摸文字右下角控制缩放与旋转，双击移除。");
    }

    /**
     * Per-sticker touch handler: taps edit or delete through a GestureDetector, and drags either
     * move the view or, from its lower-right zone, rotate and scale it.
     */
    private class ViewTouchListener implements View.OnTouchListener {
        private View mView;

        public ViewTouchListener(View view) {
            mView = view;
        }

        /**
         * Raw screen coordinates of the previous event; every event updates them, so the first
         * move measures from the down point.
         */
        private float lastTouchRawX;
        private float lastTouchRawY;
        private boolean scale;
        private boolean isViewMoved;

        /**
         * A confirmed single tap opens the text dialog, and a double tap deletes the sticker,
         * clearing mCurTextView so no border reference remains.
         */
        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // While isViewMoved is set the tap is ignored, so a drag does not open the edit
                // dialog.
                if (isViewMoved) {
                    return true;
                }
                if (mView instanceof PLTextView) {
                    createTextDialog((PLTextView) mView);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mView instanceof PLTextView) {
                    mShortVideoEditor.removeTextView((PLTextView) mView);
                    addedTextViews.remove(mView);
                    if (mCurTextView != null) {
                        mCurTextView = null;
                    }

                }
                return true;
            }
        };
        /**
         * Each listener has its own detector, so tap timing is tracked per sticker.
         */
        final GestureDetector gestureDetector = new GestureDetector(VideoEditNewActivity.this, simpleOnGestureListener);

        /**
         * When the detector consumes the event the drag logic is skipped for it; otherwise the
         * action decides between starting, continuing and ending a drag.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            }
            final int action = event.getAction();
            float _X = event.getRawX();
            float _Y = event.getRawY();
            float x = event.getX();
            float y = event.getY();

            if (action == MotionEvent.ACTION_DOWN) {
                // The scale zone is the right quarter by the bottom half; for a 200 by 100 view, x
                // 150 to 200 and y 50 to 100, with integer division in the thresholds.
                boolean rightQuarter = x >= view.getWidth() * 3 / 4 && x <= view.getWidth();
                boolean botQuarter = y >= view.getHeight() * 2 / 4 && y <= view.getHeight();
                if (rightQuarter && botQuarter) {
                    scale = true;
                } else {
                    scale = false;
                }
                // A touch down also selects the sticker by moving the border to it.
                if (view instanceof PLTextView) {
                    showTextViewBorder((PLTextView) view);
                }
            }

            if (action == MotionEvent.ACTION_MOVE) {
                //this will get the delta (difference) of the current raw X,Y values from the last raw X,Y values...
                float dx = _X - lastTouchRawX;
                float dy = _Y - lastTouchRawY;

                // In scale mode the angle and size follow the finger around the view's centre;
                // otherwise the raw delta is added to the translation.
                if (scale) {
                    //this will get the center location of the view...
                    float vx = view.getX() + view.getWidth() / 2.0f;
                    float vy = view.getY() + view.getHeight() / 2.0f;

                    // rotation of the view...
                    double r2d = 180.0 / Math.PI; // radians to degrees
                    double ra = Math.atan2(_Y - vy, _X - vx); // returns radians
                    double rd = ra * r2d;
                    float rotation = (float) rd;
                    // Subtracting 45 makes a finger straight down-right of the centre give no
                    // rotation: at offset (50, 50), atan2 gives 45 degrees, so rotation becomes 0.
                    rotation -= 45;
                    view.setRotation(rotation);

                    // scaling of the view
                    dx = _X >= vx ? dx : -dx; // dx direction depends on which side of view is touched
                    dy = _Y >= vy ? dy : -dy; // dy direction depends on which side of view is touched
                    // New scale is the mean of both axes' old scale plus the relative move: width
                    // 200, height 100, scale 1, dx 20, dy 10 gives (0.1 + 1 + 0.1 + 1) / 2 = 1.1,
                    // applied to both axes.
                    float scaleBy = (
                            (dx / view.getWidth()) + view.getScaleX() + (dy / view.getHeight()) + view.getScaleY()) / 2;
                    view.setScaleX(scaleBy);
                    view.setScaleY(scaleBy);
                } else {
                    // translation of the view
                    view.setTranslationX(view.getTranslationX() + dx);
                    view.setTranslationY(view.getTranslationY() + dy);
                }
                // Any move marks the gesture as a drag until the next ACTION_UP.
                isViewMoved = true;
            }

            if (action == MotionEvent.ACTION_UP) {
                isViewMoved = false;
            }

            // Stored after handling so the next ACTION_MOVE's delta covers only the last step.
            lastTouchRawX = _X;
            lastTouchRawY = _Y;
            return true;
        }
    }

    /**
     * Edits a sticker's text in a dialog; an empty confirmation puts the placeholder back, so the
     * sticker never becomes blank.
     */
    private void createTextDialog(final PLTextView textView) {
        final EditText edit = new EditText(this);
        // The placeholder is not shown in the field, so the user starts typing on an empty input.
        if ("点击输入文字".equals(textView.getText().toString())) {
            edit.setText("");
        } else {
            edit.setText(textView.getText().toString());
        }
        // Puts the cursor after any existing text.
        edit.setSelection(edit.getText().toString().length());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(edit);
        builder.setTitle("请输入文字");
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (TextUtils.isEmpty(edit.getText())) {
                    textView.setText("点击输入文字");
                } else {
                    textView.setText(edit.getText());
                }
            }
        };
        builder.setPositiveButton("确定", listener);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
        // The keyboard is requested 100 ms after show, giving the dialog's EditText time to be
        // attached and focusable.
        edit.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(edit);
            }
        }, 100);
    }

    /**
     * Removes the border drawable from the selected sticker so it is not left on screen.
     */
    private void hideViewBorder() {
        if (mCurTextView != null) {
            mCurTextView.setBackgroundResource(0);
            mCurTextView = null;
        }
    }

    /**
     * Clears the previous selection first, so only one sticker shows a border.
     */
    private void showTextViewBorder(PLTextView view) {
        hideViewBorder();
        mCurTextView = view;
        mCurTextView.setBackgroundResource(R.drawable.border_text_view);
    }

    /**
     * Both branches set VISIBLE or GONE the same way; every call, opening or closing, then turns
     * looping on and calls startPlayback.
     */
    private void setPanelVisibility(View view, boolean visible) {
        if (view instanceof TextSelectorPanel) {
            if (visible) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // Playback restarts or resumes after any panel change, and startPlayback ignores the call
        // if it is already playing.
        mShortVideoEditor.setPlaybackLoop(true);
        startPlayback();
    }

    /**
     * Stopping rather than pausing sets Idle, so returning to the screen plays from the start.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopPlayback();
    }

    /**
     * Runs after onCreate as well, which is what starts the first playback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startPlayback();
    }

    /**
     * Save callbacks are posted to the UI thread before they touch the dialog, then the edited
     * file goes into startUpload.
     */
    @Override
    public void onSaveVideoSuccess(final String filePath) {
        SLog.i(TAG, "save edit success filePath: " + filePath);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.dismiss();
                startUpload(filePath);
            }
        });
    }

    /**
     * On failure the dialog closes and the editor's error code is turned into a toast; mIsUpload
     * stays false, so the button still starts a new attempt.
     */
    @Override
    public void onSaveVideoFailed(final int errorCode) {
        SLog.d(TAG, "save edit failed errorCode:" + errorCode);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.dismiss();
                ToastUtils.toastErrorCode(VideoEditNewActivity.this, errorCode);
            }
        });
    }

    private volatile boolean mIsVideoPlayCompleted;

    /**
     * Completion is ignored because setPanelVisibility turns on looping playback.
     */
    PLVideoPlayerListener mVideoPlayerListener = new PLVideoPlayerListener() {
        @Override
        public void onCompletion() {
        }
    };

    /**
     * Called after the dialog's cancel listener asks the editor to stop saving.
     */
    @Override
    public void onSaveVideoCanceled() {
        mProcessingDialog.dismiss();
        mCancelSave = true;
    }

    private volatile boolean mCancelSave;

    /**
     * Save progress arrives as a fraction; 0.375 shows as 37 after the int cast truncates.
     */
    @Override
    public void onProgressUpdate(final float percentage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProcessingDialog.setProgress((int) (100 * percentage));
            }
        });
    }

    /**
     * Upload progress is shown on the same dialog, which closes once the fraction equals exactly
     * 1.0.
     */
    @Override
    public void onUploadProgress(String key, double percentage) {
        mProcessingDialog.setProgress((int) (100 * percentage));
        if (1.0 == percentage) {
            mProcessingDialog.dismiss();
        }
    }

    /**
     * The uploaded key is joined to QiniuConstants.DOMAIN to form the media address, posted with
     * the screen size as a MediaUploadedEvent, and the screen closes; a response without "key"
     * shows a toast and leaves the screen open.
     */
    @Override
    public void onUploadVideoSuccess(JSONObject response) {
        SLog.d(TAG, "response=" + response.toString());
        try {
            String key = QiniuConstants.DOMAIN + response.getString("key");
            MediaUploadedEvent event = new MediaUploadedEvent("video", key, ToolUtils.getScreenWidth(), ToolUtils.getScreenHeight());
            EventBus.getDefault().post(event);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.l(this, "视频上传失败，请稍后再试");
        }
    }

    /**
     * Resets mIsUpload on the UI thread so the next tap starts a new upload instead of cancelling.
     */
    @Override
    public void onUploadVideoFailed(final int statusCode, final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SLog.d(TAG, "upload error, statusCode=" + statusCode + ",error=" + error);
                mProcessingDialog.dismiss();
                mIsUpload = false;
                ToastUtils.l(VideoEditNewActivity.this, "视频上传失败，请稍后再试");
            }
        });
    }

    /**
     * Handles only the music picker's result; other request codes go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ChooseMusicActivity.REQ_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Music music = (Music) data.getSerializableExtra("music");
                if (music != null) {
                    downloadFileIfNeeded(music);
                }
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Mixes the track in at half volume for both the video's own sound and the music, looped, and
     * sets hasMusic so the next upload re-encodes.
     */
    private void setMixFile(String path) {
        SLog.d(TAG, "select mix music-->" + path);
        mShortVideoEditor.setAudioMixFile(path);
        mShortVideoEditor.setAudioMixVolume(0.5f, 0.5f);
        mShortVideoEditor.setAudioMixLooping(true);//音乐是否循环使用
        hasMusic = true;
    }

    private boolean hasMusic = false;

    /**
     * Caches each track under the MD5 of its URL in the mix music folder, so picking the same URL
     * again reuses the file with no network access.
     */
    private void downloadFileIfNeeded(final Music music) {
        String filePath = SDCardUtil.getAudioMixMusicDir() + MD5Util.getMD5Str(music.url);
        File file = new File(filePath);
        if (file.exists()) {
            setMixFile(filePath);
            return;
        }

        // Download callbacks drive the shared dialog, and completion applies the file through
        // setMixFile.
        FileDownloader.getImpl().create(music.url)
                .setPath(filePath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        mProcessingDialog.setProgress(0);
                        mProcessingDialog.show();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The float cast avoids integer division: 512 of 2048 bytes gives 0.25 and
                        // shows 25.
                        float progress = (float) soFarBytes / totalBytes;
                        mProcessingDialog.setProgress((int) (100 * progress));
                        if (1.0 == progress) {
                            mProcessingDialog.dismiss();
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        SLog.d(TAG, "download completed!!!");
                        mProcessingDialog.dismiss();
                        // Records the local path on the Music object before mixing, taken from the
                        // task's own path.
                        music.localPath = task.getPath();
                        setMixFile(music.localPath);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    // On error no mix file is set, so hasMusic keeps its previous value.
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        mProcessingDialog.dismiss();
                        SLog.d(TAG, "download error:" + e.getMessage());
                        ToastUtils.s(VideoEditNewActivity.this, "配乐下载失败");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }



    /**
     * Playback states tracked by the activity itself, used by startPlayback to choose between
     * starting and resuming.
     */
    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }

}
