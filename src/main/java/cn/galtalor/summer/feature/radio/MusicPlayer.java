/*
 * Wraps one MediaPlayer that plays a Music item from its local file when set, otherwise from its
 * URL, and loops it when it ends. play resets the player and prepares it asynchronously. Once
 * prepared, playback starts at once or after a seek to the requested start, and either way the
 * listener's onPlayStart fires as playback begins. pause records the position, and resume seeks
 * back to it, which restarts playback through the same seek-complete listener. Errors reset the
 * player and report onPlayError, and release frees the player for good.
 */
package cn.galtalor.summer.feature.radio;

import android.media.MediaPlayer;
import android.text.TextUtils;

import cn.galtalor.summer.feature.radio.model.Music;

/**
 * 音乐播放封装
 */
public class MusicPlayer {

    private OnPlayListener mOnPlayListener;
    /**
     * Requested start position in milliseconds for the pending prepare; -1 means play from the
     * beginning without seeking.
     */
    private int seekTo = -1;
    private MediaPlayer mMediaPlayer;
    /**
     * Position in milliseconds captured by pause and used by resume.
     */
    private int pausePosition;
    private Music music;

    /**
     * 构造函数初始化
     */
    public MusicPlayer(OnPlayListener mOnPlayListener) {
        this.mOnPlayListener = mOnPlayListener;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so the completion listener is not
                // called after this error.
                mp.reset();//播放出错，重置播放器并回调错误监听
                if (mOnPlayListener != null) {
                    mOnPlayListener.onPlayError();
                }
                return true;
            }
        });
        // 定位完成监听
        mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                // Every completed seek, whether from prepare or from resume, starts playback and
                // reports it.
                mp.start();
                if (mOnPlayListener != null) {
                    mOnPlayListener.onPlayStart();
                }
            }
        });

        // 资源准备完成监听
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (seekTo >= 0) {//传入了设置播放起始位置
                    mMediaPlayer.seekTo(seekTo);//先重置播放位置
                    seekTo = -1;
                } else {
                    mp.start();
                    if (mOnPlayListener != null) {
                        mOnPlayListener.onPlayStart();
                    }
                }
            }
        });

        // 播放完毕监听
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // The listener gets no completion callback; the track repeats until it is paused,
            // stopped or reset.
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.start();//自动重播
            }
        });

    }

    /**
     * 播放指定路径资源文件,从0开始播放
     */
    public void play(Music music) {
        play(music,-1);
    }

    /**
     * 播放指定路径资源文件,seekTo播放起始位置
     */
    public void play(Music music, int seekTo) {
        // A null item is ignored, and current playback is left untouched.
        if (music != null) {
            this.music = music;
            try {
                mMediaPlayer.reset();
                // A non-empty localPath takes precedence over the remote url.
                mMediaPlayer.setDataSource(!TextUtils.isEmpty(music.localPath) ? music.localPath : music.url);
                this.seekTo = seekTo;
                // Preparation finishes in onPrepared; failures while setting the source are caught
                // below and reported as onPlayError.
                mMediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                if (mOnPlayListener != null) {
                    mOnPlayListener.onPlayError();
                }
            }
        }
    }

    public Music getMusic() {
        return music;
    }

    /**
     * 获取暂停位置
     */
    public int getPausePosition() {
        return pausePosition;
    }

    /**
     * 暂停
     */
    public void pause() {
        if (mMediaPlayer != null) {
            pausePosition = mMediaPlayer.getCurrentPosition();
            mMediaPlayer.pause();
        }
    }

    /**
     * 继续播放
     */
    public void resume() {
        if (mMediaPlayer != null) {
            // Playback restarts in onSeekComplete, which also fires onPlayStart again.
            mMediaPlayer.seekTo(pausePosition);
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Only a playing player is stopped; a paused one stays paused.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()){
            mMediaPlayer.stop();
        }
    }

    public void reset() {
        if (mMediaPlayer != null){
            mMediaPlayer.reset();
        }
    }

    /**
     * 释放播放器，之后不再播放
     */
    public void release() {
        if (mMediaPlayer != null){
            // With the player nulled, pause, resume, stop, reset and release all do nothing
            // afterwards.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public interface OnPlayListener {

        void onPlayStart();
        void onPlayError();
    }
}
