/*
 * Drives one shared MediaPlayer that streams audio from a URL and reports each state change as a
 * MediaPlayEvent on the default EventBus. Each event is tagged with a per-play id, the URL and an
 * avatar string. A play call pauses the current track, resets the player and prepares the new
 * source asynchronously. The prepared callback then either starts playback directly or first
 * seeks, in which case the seek-complete callback starts it. While playing, a Timer posts a
 * Playing event with position and duration every 100 ms until a non-playing event stops it. A
 * separate OkHttp client fetches the source's avinfo JSON and hands a parsed MediaInfo back on the
 * UI thread.
 */
package cn.galtalor.summer.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.feature.mediaplayer.FloatMediaPlayer;
import cn.galtalor.summer.third.qiniu.MediaInfo;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MediaPlayUtil {

    /**
     * Lazily created by getInstance; every caller shares this one player and its listener fields.
     */
    private static MediaPlayUtil mMediaPlayUtil;
    public static final String TAG = MediaPlayUtil.class.getSimpleName();
    /**
     * Fixed completion handler installed by the constructor. It forwards to the caller's listener,
     * then posts Stop, which also stops the progress timer. It then resets the player so the next
     * play starts from the idle state.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mediaPlayer);
            }
            notifyEvent(MediaPlayEvent.Action.Stop);
            mediaPlayer.reset();
        }
    };
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private OnErrorListener errorListener;
    private MediaPlayer mMediaPlayer;
    private String url;
    private Context context;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Position recorded by pause() and replayed by resume() through a seek.
     */
    private int pausePosition;
    private String avatar;
    /**
     * Fresh UUID per play call; it is returned to the caller and stamped on every event, so
     * subscribers can tell which play an event belongs to.
     */
    private String playId;
    /**
     * Pending start offset in milliseconds for the next prepare; -1 means start from the
     * beginning. It is consumed and cleared in onPrepared.
     */
    private int seekTo = -1;

    public void setPlayOnCompleteListener(MediaPlayer.OnCompletionListener listener) {
        this.mOnCompletionListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        this.mOnPreparedListener = onPreparedListener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
        this.mOnSeekCompleteListener = onSeekCompleteListener;
    }

    public void setOnErrorListener(OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public static MediaPlayUtil getInstance() {
        if (mMediaPlayUtil == null) {
            mMediaPlayUtil = new MediaPlayUtil();
        }
        return mMediaPlayUtil;
    }

    /**
     * Builds the HTTP client, captures the application context and wires the player callbacks
     * once; the listener setters only swap the fields these callbacks read.
     */
    private MediaPlayUtil() {
        initHttpClient();
        context = SummerApplication.getInstance().getApplicationContext();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // The caller's listener and the Error event both sit inside this check, so with no
                // listener registered no Error event is posted from here.
                if (errorListener != null) {
                    errorListener.onError();
                    notifyEvent(MediaPlayEvent.Action.Error);
                }
                // Resetting returns the player to idle so a later play() can set a new data
                // source; returning false marks the error as not handled to MediaPlayer.
                mediaPlayer.reset();
                return false;
            }
        });
        mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
                if (mOnSeekCompleteListener != null) {
                    mOnSeekCompleteListener.onSeekComplete(mediaPlayer);
                }
                // Every completed seek restarts playback, so resume() and seekTo() both unpause,
                // and the Play event restarts the progress timer.
                mediaPlayer.start();
                notifyEvent(MediaPlayEvent.Action.Play);
            }

        });
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Example: play(url, avatar, 30000) stores 30000, so here the player seeks to 30 s
                // and clears the offset, and onSeekComplete starts playback and posts Play. In
                // this branch the prepared listener and the Prepare event are skipped.
                if (seekTo >= 0) {
                    mMediaPlayer.seekTo(seekTo);
                    // Cleared so a later prepare without an offset starts at zero.
                    seekTo = -1;
                } else {
                    if (mOnPreparedListener != null) {
                        mOnPreparedListener.onPrepared(mediaPlayer);
                    }
                    notifyEvent(MediaPlayEvent.Action.Prepare);
                    mediaPlayer.start();
                }
            }

        });
        mMediaPlayer.setOnCompletionListener(completionListener);
    }

    public String play(String url, String avatar) {
        return play(url, avatar, -1);
    }

    /**
     * Returns the new play id at once; playback begins later in the prepared callback, and
     * failures are reported asynchronously through the error listener and an Error event.
     */
    public String play(String url, final String avatar, int seek) {
        // Pausing first records the old track's position and posts Pause for it, before url,
        // avatar and playId switch to the new track.
        pause();
        SLog.d(TAG, "play-->" + url);
        this.url = url;
        this.avatar = avatar;
        this.playId = UUID.randomUUID().toString();
        if (mMediaPlayer == null) {
            // The error is posted to the UI thread after 200 ms, so it arrives after play() has
            // returned its id.
            ThreadUtils.postOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onError();
                    }
                    notifyEvent(MediaPlayEvent.Action.Error);
                }
            }, 200);
            return playId;
        }
        try {
            // The player may still hold the previous source, so it goes back to idle before the
            // new one is set.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            // Stored before prepareAsync so onPrepared sees it; the two-argument overload passes
            // -1, meaning no seek.
            this.seekTo = seek;
            mMediaPlayer.prepareAsync();
            SLog.d(TAG, "mMediaPlayer.start()");
        } catch (Exception e) {
            e.printStackTrace();
            SLog.d(TAG, "Exception :" + e.getMessage());
            ThreadUtils.postOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onError();
                    }
                    notifyEvent(MediaPlayEvent.Action.Error);
                }
            }, 200);
        }
        return playId;
    }

    public void pause() {
        if (mMediaPlayer != null) {
            pausePosition = mMediaPlayer.getCurrentPosition();
            mMediaPlayer.pause();
            notifyEvent(MediaPlayEvent.Action.Pause);
        }
    }

    /**
     * Resumes by seeking to the saved position; onSeekComplete then calls start() and posts Play.
     */
    public void resume() {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(pausePosition);
        }
    }

    public void seekTo(int pos) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(pos);
        }
    }

    /**
     * Acts only while the player is actually playing; a paused player is left as is and no Stop
     * event is posted.
     */
    public void stop() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            notifyEvent(MediaPlayEvent.Action.Stop);
        }
    }

    /**
     * Keeps the player running while the floating player is alive and playing; in every other case
     * it is reset.
     */
    public void destroyIfNeeded(Context con) {
        if (FloatMediaPlayer.isAlive() && FloatMediaPlayer.isPlaying()) {
            return;
        }
        reset();
    }

    /**
     * Stops the progress timer and returns the player to idle; the listeners, url and playId stay
     * set.
     */
    public void reset() {
        if (mMediaPlayer != null) {
            stopTimer();
            context = null;
            mMediaPlayer.reset();
        }
    }

    /**
     * Returns 0 whenever the player is not playing, including while paused, so a paused track
     * reads as position 0 here.
     */
    public int getCurrentPosition() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Same rule as the position: 0 unless the player is playing.
     */
    public int getDutation() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * Keeps the progress timer in step with state. Play, Prepare and Resume restart it, and every
     * other action stops it. The action itself is then posted once with the current position and
     * duration.
     */
    private void notifyEvent(MediaPlayEvent.Action action) {
        // Nothing is posted before the first play() sets a url, so a pause() before any play emits
        // no event.
        if (mMediaPlayer == null || TextUtils.isEmpty(url)) {
            return;
        }
        SLog.d(TAG, "post event-->" + action.toString());
        if (action == MediaPlayEvent.Action.Play || action == MediaPlayEvent.Action.Prepare || action == MediaPlayEvent.Action.Resume) {
            // while playing, post the progress every 100 ms
            stopTimer();
            // A new Timer is made each time because a cancelled Timer cannot be rescheduled;
            // stopTimer above cancels the previous one, so only one ticker runs.
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, so Playing events are posted from that
                    // thread rather than from the UI thread.
                    EventBus.getDefault().post(new MediaPlayEvent(playId, url, avatar, MediaPlayEvent.Action.Playing, mMediaPlayer.getCurrentPosition(), mMediaPlayer.getDuration()));
                }
            };
            // First tick after 100 ms, then every 100 ms until stopTimer.
            mTimer.schedule(mTimerTask, 100, 100);
        } else {
            stopTimer();
        }
        EventBus.getDefault().post(new MediaPlayEvent(playId, url, avatar, action, mMediaPlayer.getCurrentPosition(), mMediaPlayer.getDuration()));
    }

    private void stopTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public interface OnErrorListener {
        public void onError();
    }

    public interface AudioInfoListener {
        public void onAudioInfo(MediaInfo info);
    }

    /**
     * Static and shared; it is created by the constructor and recreated by getAudioInfo if
     * missing, with 5 s connect, read and write timeouts.
     */
    private static OkHttpClient mOkHttpClient;

    private void initHttpClient() {
        mOkHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Answers asynchronously. An empty url, a network failure or an exception while building the
     * request each deliver null on the UI thread. A successful response goes to parseAudio.
     */
    public void getAudioInfo(String url, final AudioInfoListener listener) {
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onAudioInfo(null);
            }
            return;
        }
        // The avinfo query string is appended to the source url, and the JSON it returns is what
        // parseAudio maps onto MediaInfo.
        url = url + "?avinfo";
        if (mOkHttpClient == null) {
            initHttpClient();
        }
        try {
            Request request = new Request.Builder().url(url).build();
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    SLog.d(TAG, e.toString());
                    ThreadUtils.postOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAudioInfo(null);
                            }
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        String str = response.body().string();
                        parseAudio(str, listener);
                    } else {
                        // A non-success status only closes the body; the listener gets no callback
                        // in this case.
                        response.body().close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ThreadUtils.postOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAudioInfo(null);
                    }
                }
            });
        }
    }

    /**
     * Called on OkHttp's callback thread. Empty or malformed JSON leaves info null, and the
     * result, null or not, is posted to the UI thread.
     */
    private void parseAudio(String str, final AudioInfoListener listener) {
        MediaInfo info = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                info = new Gson().fromJson(str, MediaInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final MediaInfo finalInfo = info;
        ThreadUtils.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAudioInfo(finalInfo);
                }
            }
        });
    }

    /**
     * Reads format.duration as a decimal string of seconds and truncates it: "183.67" gives 183,
     * and "59.9" gives 59. Missing info, format or duration returns 0, as does any value that does
     * not parse as an int.
     */
    public static int parseDurationSeconds(MediaInfo info) {
        if (info == null || info.format == null || TextUtils.isEmpty(info.format.duration)) {
            return 0;
        }
        int seconds = 0;
        try {
            // The dot is placed in a character class because split takes a regex, where a bare dot
            // would match every character.
            String val = info.format.duration.split("[.]")[0];
            seconds = Integer.parseInt(val);
        } catch (Exception e) {
            e.printStackTrace();
            SLog.d(TAG, "duration of [ " + info.format.filename + "] is 0 seconds");
        }
        return seconds;
    }
}
