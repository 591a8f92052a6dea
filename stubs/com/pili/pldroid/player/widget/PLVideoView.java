// Stand-in for the PLDroid player view (com.pili.pldroid.player, served by no registry): plays the video through the
// platform's VideoView, keeps the player state and tells the info listener when the first frame is up.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PlayerState;

public class PLVideoView extends FrameLayout {
    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private final VideoView mVideoView;
    private PLOnInfoListener mOnInfoListener;
    private AVOptions mAVOptions;
    private PlayerState mState = PlayerState.IDLE;
    private boolean mLooping;
    private int mAspectRatio = ASPECT_RATIO_FIT_PARENT;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(mLooping);
            if (mState == PlayerState.PREPARING) {
                mState = PlayerState.PREPARED;
            }
        });
        mVideoView.setOnInfoListener((mp, what, extra) -> {
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(what, extra);
            }
            return false;
        });
        mVideoView.setOnCompletionListener(mp -> {
            if (!mLooping) {
                mState = PlayerState.COMPLETED;
            }
        });
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            mState = PlayerState.ERROR;
            return true;
        });
    }

    /**
     * The options are only kept in this stub and nothing here reads them, unlike the SDK's player,
     * which applies them, for example the decoder choice and the prepare timeout.
     */
    public void setAVOptions(AVOptions options) {
        mAVOptions = options;
    }

    public void setDisplayAspectRatio(int ratio) {
        // The mode is only stored in this stub and the picture is laid out by the platform
        // VideoView whatever it is, unlike the SDK's view, which scales the video by this mode.
        mAspectRatio = ratio;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setVideoPath(String path) {
        mState = PlayerState.PREPARING;
        mVideoView.setVideoPath(path);
    }

    public void start() {
        mVideoView.start();
        mState = PlayerState.PLAYING;
    }

    public void pause() {
        mVideoView.pause();
        mState = PlayerState.PAUSED;
    }

    public void stopPlayback() {
        mVideoView.stopPlayback();
        mState = PlayerState.IDLE;
    }

    public PlayerState getPlayerState() {
        return mState;
    }
}
