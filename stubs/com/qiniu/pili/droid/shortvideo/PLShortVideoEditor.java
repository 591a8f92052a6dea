// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, not served by a registry): the editor. The
// renderer and the encoder are not rebuilt: the preview is a GL surface cleared to black, stickers and the brush layer are
// laid over it in its parent, playback plays the clip's and the music's sound (android.media.MediaPlayer), and save
// copies the source clip to the destination file (the edits are not burned in), reporting progress.
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PLShortVideoEditor {

    /** onSaveVideoFailed: the source clip can't be read or the destination can't be written. */
    private static final int ERROR_WRITE_FILE = 7;

    private final GLSurfaceView mPreview;
    private final PLVideoEditSetting mSetting;
    private PLVideoSaveListener mSaveListener;
    private PLVideoPlayerListener mPlayerListener;
    private PLDisplayMode mDisplayMode = PLDisplayMode.FULL;
    private boolean mPlaybackLoop;
    private String mAudioMixFile;
    private float mVideoVolume = 1f;
    private float mMixVolume = 1f;
    private boolean mAudioMixLooping;
    private MediaPlayer mVideoPlayer;
    private MediaPlayer mMixPlayer;
    private volatile boolean mSaveCanceled;

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        mPreview = preview;
        mSetting = setting;
        preview.setEGLContextClientVersion(2);
        preview.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                GLES20.glClearColor(0f, 0f, 0f, 1f);
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                GLES20.glViewport(0, 0, width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
        });
        preview.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        mSaveListener = listener;
    }

    public void setVideoPlayerListener(PLVideoPlayerListener listener) {
        mPlayerListener = listener;
    }

    /**
     * The mode is only stored, and this stub never scales the black preview by it, while the real
     * editor uses it to fit or fill the video in the preview.
     */
    public void setDisplayMode(PLDisplayMode mode) {
        mDisplayMode = mode;
    }

    public void addTextView(PLTextView view) {
        addOverPreview(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void removeTextView(PLTextView view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    public void addPaintView(PLPaintView view) {
        addOverPreview(view, new ViewGroup.LayoutParams(view.getPaintWidth(), view.getPaintHeight()));
    }

    private void addOverPreview(View view, ViewGroup.LayoutParams params) {
        ViewGroup parent = (ViewGroup) mPreview.getParent();
        parent.addView(view, parent.indexOfChild(mPreview) + 1, params);
    }

    public void setPlaybackLoop(boolean loop) {
        mPlaybackLoop = loop;
        if (mVideoPlayer != null) {
            mVideoPlayer.setLooping(loop);
        }
    }

    public void setAudioMixFile(String path) {
        mAudioMixFile = path;
        if (mMixPlayer != null) {
            mMixPlayer.release();
            mMixPlayer = null;
        }
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mMixPlayer = open(path, mAudioMixLooping, mMixVolume);
        }
    }

    public void setAudioMixVolume(float videoVolume, float mixVolume) {
        mVideoVolume = videoVolume;
        mMixVolume = mixVolume;
        if (mVideoPlayer != null) {
            mVideoPlayer.setVolume(videoVolume, videoVolume);
        }
        if (mMixPlayer != null) {
            mMixPlayer.setVolume(mixVolume, mixVolume);
        }
    }

    public void setAudioMixLooping(boolean looping) {
        mAudioMixLooping = looping;
        if (mMixPlayer != null) {
            mMixPlayer.setLooping(looping);
        }
    }

    public void startPlayback() {
        stopPlayback();
        mVideoPlayer = open(mSetting.getSourceFilepath(), mPlaybackLoop, mVideoVolume);
        if (mVideoPlayer != null) {
            mVideoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mPlayerListener != null) {
                        mPlayerListener.onCompletion();
                    }
                }
            });
        }
        if (mAudioMixFile != null) {
            mMixPlayer = open(mAudioMixFile, mAudioMixLooping, mMixVolume);
        }
    }

    public void pausePlayback() {
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mVideoPlayer.pause();
        }
        if (mMixPlayer != null && mMixPlayer.isPlaying()) {
            mMixPlayer.pause();
        }
    }

    public void resumePlayback() {
        if (mVideoPlayer != null) {
            mVideoPlayer.start();
        }
        if (mMixPlayer != null) {
            mMixPlayer.start();
        }
    }

    public void stopPlayback() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
        if (mMixPlayer != null) {
            mMixPlayer.release();
            mMixPlayer = null;
        }
    }

    /** The clip's length in ms, 0 when it can't be read. */
    public long getDurationMs() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mSetting.getSourceFilepath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing to release
            }
        }
    }

    /** Copies the source clip to the destination file on a worker thread. */
    public void save() {
        mSaveCanceled = false;
        final PLVideoSaveListener listener = mSaveListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File source = new File(mSetting.getSourceFilepath());
                File dest = new File(mSetting.getDestFilepath());
                if (dest.getParentFile() != null) {
                    dest.getParentFile().mkdirs();
                }
                long length = source.length();
                boolean canceled = false;
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
                    byte[] buffer = new byte[64 * 1024];
                    long copied = 0;
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        if (mSaveCanceled) {
                            canceled = true;
                            break;
                        }
                        out.write(buffer, 0, n);
                        copied += n;
                        if (listener != null) {
                            listener.onProgressUpdate(length > 0 ? copied / (float) length : 1f);
                        }
                    }
                } catch (IOException e) {
                    dest.delete();
                    if (listener != null) {
                        listener.onSaveVideoFailed(ERROR_WRITE_FILE);
                    }
                    return;
                }
                if (canceled || mSaveCanceled) {
                    dest.delete();
                    if (listener != null) {
                        listener.onSaveVideoCanceled();
                    }
                } else if (listener != null) {
                    listener.onSaveVideoSuccess(dest.getAbsolutePath());
                }
            }
        }, "PLShortVideoEditor-save").start();
    }

    public void cancelSave() {
        mSaveCanceled = true;
    }

    /** A started player of the file's sound, or null when it can't be played. */
    private static MediaPlayer open(String path, boolean looping, float volume) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setLooping(looping);
            player.setVolume(volume, volume);
            player.prepare();
            player.start();
            return player;
        } catch (IOException | RuntimeException e) {
            player.release();
            return null;
        }
    }
}
