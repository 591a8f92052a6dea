/*
 * Plays one audio URL through the MediaPlayUtil instance and shows its progress: a tap anywhere on
 * the bar calls play, pause or resume depending on the current State, and the player's later
 * events come back through notifyState. notifyState then updates the state, the button icon, the
 * loading spinner, the waveform fill and the remaining-time text. The three-argument setAudioUrl
 * binds a list item, restores from it, and then writes every change back to it. The waveform is
 * built once at inflation. The duration is fetched asynchronously when it is unknown, and replies
 * that arrive after the bar was rebound are dropped.
 */
package cn.galtalor.summer.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.BaseAudioListItem;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.mediaplayer.MusicSpectrumBar;
import cn.galtalor.summer.third.qiniu.MediaInfo;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.MediaPlayUtil;
import cn.galtalor.summer.util.ToastUtils;

import java.util.Random;

/**
 * 音频播放器
 */
public class AudioPlayerBar extends LinearLayout {
    /**
     * Shows a play button, a static waveform that fills as playback advances, and the remaining
     * time. When bound to a list item, its state, play id, duration and position are mirrored into
     * that item so a rebound row shows the same progress and follows the same playback.
     */
    private static final String TAG = "AudioPlayerBar";
    /**
     * An empty value means taps and notifyState do nothing.
     */
    private String audioUrl;
    private String avatarUrl;
    private BaseAudioListItem listItem;
    /**
     * The id returned by MediaPlayUtil.play; notifyState applies an event only when the event's
     * playId equals this.
     */
    private String playId;
    private ImageView playBtn;
    //加载进度条
    private ProgressBar loadingProgressBar;
    private static final int MAX_SPECTRUM_LENGTH = 60;  //波形竖线总个数
    private static final int MAX_SPECTRUM_HEIGHT = 7;   //波形竖线最大倍率 max:7
    /**
     * One height from 1 to 7 per spectrum line, generated once in initMusicSpectrumBar.
     */
    private int[] heights;  //波形高度数组
    private String[] colors;    //波形颜色号码数组
    private MusicSpectrumBar musicSpectrumBar;
    private TextView timeTV;
    /**
     * The last duration in milliseconds passed to updateProgress; reused when an event for another
     * bar resets this one.
     */
    private int duration;
    private State mState = State.Idle;

    public enum State {
        Idle,
        Playing,
        Pause
    }

    private Context mContext;

    public AudioPlayerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        // attachToRoot is true, so the layout's children are added into this LinearLayout and the
        // findViewById calls below can locate them.
        LayoutInflater.from(mContext).inflate(R.layout.media_seek_bar_layout, this, true);
        timeTV = findViewById(R.id.time_tv);
        playBtn = findViewById(R.id.play_btn);
        musicSpectrumBar = findViewById(R.id.music_spectrum_bar);
        loadingProgressBar = findViewById(R.id.progress_bar);
        // Every touch on the waveform is consumed so it cannot be dragged; its fill changes only
        // through updateProgress.
        musicSpectrumBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The cover above the waveform forwards its clicks to performClick, so a tap there runs
        // the same toggle as a tap on the bar.
        findViewById(R.id.seek_bar_cover).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                performClick();
            }
        });

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No URL has been set yet, so the tap is ignored.
                if (TextUtils.isEmpty(audioUrl)) {
                    return;
                }
                // Idle falls through to play(), which starts fresh and gets a new playId; Pause
                // resumes the existing playback.
                if (mState == State.Playing) {
                    pause();
                } else if (mState == State.Pause) {
                    resume();
                } else {
                    play();
                }

            }
        });

        // Built once per view instance, so a recycled bar keeps the same wave shape for every item
        // it shows.
        initMusicSpectrumBar();
    }

    public void setAudioUrl(String url, String avatar, BaseAudioListItem listItem) {
        // listItem is assigned before the two-argument call so that its duration check and
        // stale-reply guard see the new item.
        this.listItem = listItem;
        setAudioUrl(url, avatar);
        if (listItem != null) {
            SLog.d(TAG, "url=" + url + ",listItem.audioState=" + listItem.audioState + ",listItem.audioDuration=" + listItem.audioDuration + ",listItem.curAudioPosition=" + listItem.curAudioPosition);
            mState = listItem.audioState;
            playId = listItem.playId;
            // Restores the time text and fill from the item; updateProgress also writes the same
            // values back to the item.
            updateProgress(listItem.curAudioPosition, listItem.audioDuration);
            refreshButtonState();
            // The item receives references to this bar's arrays, not copies.
            listItem.spectrumBarColors = colors;
            listItem.spectrumBarHights = heights;
        }
    }

    /**
     * Builds a random walk of heights. For example, a start of 2 sets flag to rising, so
     * heights[0]=2. Adding 0 to 3 might give 5, and at 4 or 5 the direction is chosen at random. A
     * value above 7 turns the walk downward and is clamped to 7 at the next step, so every stored
     * height stays within 1 to 7.
     */
    private void initMusicSpectrumBar() {
        heights = new int[MAX_SPECTRUM_LENGTH];
        colors = new String[MAX_SPECTRUM_LENGTH];
        Random random = new Random();
        // The start lies in 1 to 7; a start below 3 makes the walk rise first.
        int nHeight = random.nextInt(MAX_SPECTRUM_HEIGHT) + 1;
        Boolean flag = false;
        if (nHeight < 3) flag = true;
        for (int i = 0; i < MAX_SPECTRUM_LENGTH; i++) {
            //波形高度
            if (nHeight <= 0) {
                nHeight = 1;
            } else if (nHeight > MAX_SPECTRUM_HEIGHT) {
                nHeight = MAX_SPECTRUM_HEIGHT;
            }
            heights[i] = nHeight;
            //下一浪高度
            if (flag) {
                nHeight += random.nextInt(4);
            } else {
                nHeight -= random.nextInt(4);
            }
            //波浪走势
            if (nHeight > MAX_SPECTRUM_HEIGHT) {
                flag = false;
            } else if (nHeight <= 1) {
                flag = true;
            } else if (nHeight == 4 || nHeight == 5) {
                //如果等于4 或 5 ，则走势随机
                flag = random.nextBoolean();
            }
            //波浪颜色
            colors[i] = "#ff7c24";
        }
        musicSpectrumBar.setDatas(heights, colors);
    }

    /**
     * An empty URL keeps the previous URL and requests nothing.
     */
    public void setAudioUrl(String audioUrl, String avatarUrl) {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        this.audioUrl = audioUrl;
        this.avatarUrl = avatarUrl;
        // The duration is fetched only when there is no item or the item has no cached duration
        // yet.
        if (listItem == null || listItem.audioDuration <= 0) {
            // The URL and item are captured so a reply for an earlier binding can be recognised,
            // using string equality for the URL and identity for the item, and then ignored.
            final String requestUrl = this.audioUrl;
            final BaseAudioListItem requestItem = listItem;
            MediaPlayUtil.getInstance().getAudioInfo(this.audioUrl, new MediaPlayUtil.AudioInfoListener() {
                @Override
                public void onAudioInfo(MediaInfo mediaInfo) {
                    if (requestUrl.equals(AudioPlayerBar.this.audioUrl) && requestItem == AudioPlayerBar.this.listItem) {
                        // Seconds are converted to milliseconds and the position is reset; 75 s
                        // becomes 75000 ms, which shows as 1′15″.
                        updateProgress(0, MediaPlayUtil.parseDurationSeconds(mediaInfo) * 1000);
                    }
                }
            });
        }
    }

    private void refreshButtonState() {
        // Idle and Pause share the play icon.
        if (mState == State.Idle || mState == State.Pause) {
            playBtn.setImageResource(R.drawable.button_voice_default);
        } else if (mState == State.Playing) {
            playBtn.setImageResource(R.drawable.button_voice_pause);
        }
    }

    /**
     * An event only applies when both the URL and the playId from play() (or restored from the bound
     * item) match this bar. Any other event resets this bar to Idle unless it is currently Playing.
     */
    public void notifyState(MediaPlayEvent event) {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        if (event.url != null && event.url.equals(audioUrl) && event.playId.equals(playId)) {
            if (event.action == MediaPlayEvent.Action.Play) {
                mState = State.Playing;
                refreshButtonState();
            } else if (event.action == MediaPlayEvent.Action.Prepare) {
                //刷新播放进度
                loadingProgressBar.setVisibility(View.GONE);
                playBtn.setVisibility(View.VISIBLE);
                mState = State.Playing;
                updateProgress(event.curPosition, event.duration);
                refreshButtonState();
            } else if (event.action == MediaPlayEvent.Action.Playing) {
                //刷新播放进度
                mState = State.Playing;
                // Progress ticks update the fill and text without touching the icon.
                updateProgress(event.curPosition, event.duration);
            } else if (event.action == MediaPlayEvent.Action.Pause) {
                mState = State.Pause;
                refreshButtonState();
            } else if (event.action == MediaPlayEvent.Action.Resume) {
                mState = State.Playing;
                refreshButtonState();
            } else if (event.action == MediaPlayEvent.Action.Stop) {
                mState = State.Idle;
                refreshButtonState();
                // Stop rewinds the fill to 0 but keeps the event's duration, so the full length is
                // shown.
                updateProgress(0, event.duration);

            } else if (event.action == MediaPlayEvent.Action.Error) {
                ToastUtils.showErrorMsg(getContext(), "加载失败，请重试");
                loadingProgressBar.setVisibility(View.GONE);
                playBtn.setVisibility(View.VISIBLE);
                mState = State.Idle;
                refreshButtonState();
                updateProgress(0, event.duration);
            }
            // Only the state is written back here; duration and position are written back inside
            // updateProgress.
            if (null != listItem) {
                listItem.audioState = mState;
            }

        } else {
            if (mState != State.Playing) {
                mState = State.Idle;
                // Uses the stored duration, so the text shows the full length and the fill
                // empties.
                updateProgress(0, duration);
                refreshButtonState();
                if (null != listItem) {
                    listItem.audioState = mState;
                }
            }
        }
    }

    private void updateProgress(int currentPosition, int duration) {
        // The remaining time uses integer seconds: duration 75000 and position 30500 give
        // 44500/1000 = 44, shown as 44″.
        timeTV.setText(getTimeStr((duration - currentPosition) / 1000));
        // Guards the division and gives a percentage; 30500*100/75000 = 40.
        if (duration > 0 && currentPosition > 0) {
            musicSpectrumBar.setCurrent(currentPosition * 100 / duration);
        } else {
            musicSpectrumBar.setCurrent(0);
        }
        this.duration = duration;

        if (null != listItem) {
            listItem.audioDuration = duration;
            listItem.curAudioPosition = currentPosition;
        }
    }

    public void play() {
        // The returned id is what notifyState matches events against; it is kept on the bound item
        // so a rebound row matches too. The spinner stays until a Prepare or Error event arrives.
        playId = MediaPlayUtil.getInstance().play(this.audioUrl, this.avatarUrl);
        if (null != listItem) {
            listItem.playId = playId;
        }
        // The spinner replaces the button while the audio loads.
        loadingProgressBar.setVisibility(View.VISIBLE);
        playBtn.setVisibility(View.GONE);
    }

    /**
     * pause, resume and stop act on the MediaPlayUtil instance without a URL; the state change
     * reaches this bar later through notifyState.
     */
    private void pause() {
        MediaPlayUtil.getInstance().pause();
    }

    private void resume() {
        MediaPlayUtil.getInstance().resume();
    }

    public void stop() {
        MediaPlayUtil.getInstance().stop();
    }


    /**
     * 格式化时间
     *
     * @param sec （秒）
     * @return 格式化后的时间文本
     */
    private String getTimeStr(int sec) {
        // Seconds are not zero-padded; 125 becomes 2′5″.
        if (sec >= 60) {
            int min = sec / 60;
            sec = sec - min * 60;
            return min + "′" + sec + "″";
        }
        return sec + "″";
    }

}
