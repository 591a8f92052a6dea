/*
 * Compact view for a shared link that can also play the link's parsed audio. setData fills the
 * title, author and image, and tapping the bar opens the link in a web page. The play button
 * drives the shared MediaPlayUtil player. The button only changes when the owner passes each
 * MediaPlayEvent to notifyState. State, play id, position and duration are mirrored into an
 * optional BaseAudioListItem, so a rebound list row can be restored by calling setData with that
 * item.
 */
package cn.galtalor.summer.feature.outlink;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.BaseAudioListItem;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.third.qiniu.MediaInfo;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.MediaPlayUtil;
import cn.galtalor.summer.util.ToastUtils;

public class LinkBar extends LinearLayout {
    ImageView avatarIV;
    ImageView playIV;
    TextView titleTV;
    TextView contentTV;
    /**
     * Parsed audio address; when empty the link has no playable audio and the play button does
     * nothing.
     */
    private String audioUrl;
    /**
     * Optional per-item store that this bar reads in setData and writes on every state or progress
     * change.
     */
    private BaseAudioListItem listItem;
    private AudioPlayerBar.State mState = AudioPlayerBar.State.Idle;
    /**
     * Id returned by MediaPlayUtil.play; events carrying another id are treated as belonging to
     * other playback.
     */
    private String playId;
    private OutLinkResp outLink;
    ProgressBar loadingProgressBar;
    private int duration;
    private Context mContext;
    private static final String TAG = "LinkBar";

    public LinkBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_link_item, this, true);
        ButterKnife.bind(this,view);
        playIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(audioUrl)) {
                    return;
                }
                // Toggles by current state: Playing pauses, Pause resumes, and Idle or any other
                // state starts a new playback.
                if (mState == AudioPlayerBar.State.Playing) {
                    pause();
                } else if (mState == AudioPlayerBar.State.Pause) {
                    resume();
                } else {
                    play();
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (outLink != null && ! TextUtils.isEmpty(outLink.outchain) && (outLink.outchain.startsWith("http://") || outLink.outchain.startsWith("https://"))) {
                    CommonWebActivity.startSelf(mContext, outLink.outchain);
                }
            }
        });
    }

    public void setData(OutLinkResp outLink, BaseAudioListItem listItem) {
        // listItem must be set before setData(outLink), so that a cached duration skips the audio
        // info lookup and the stale-callback check compares against this item.
        this.listItem = listItem;
        setData(outLink);
        if (listItem != null) {
            SLog.d(TAG, "outchain=" + outLink.outchain + ",listItem.audioState="+listItem.audioState+",listItem.audioDuration="+listItem.audioDuration+",listItem.curAudioPosition="+listItem.curAudioPosition);
            // Restores what the item recorded, e.g. Pause with duration 215000, so the button
            // shows play again after the row is rebound.
            mState = listItem.audioState;
            playId = listItem.playId;
            updateProgress(listItem.curAudioPosition, listItem.audioDuration);
            refreshButtonState();
        }
    }

    public OutLinkResp getData() {
        return this.outLink;
    }

    public void setData(String outchain, String ret_outchain, String outchain_img, String outchain_title, String outchain_author) {
        OutLinkResp outLink = new OutLinkResp();
        outLink.outchain = outchain;
        outLink.outchain_author = outchain_author;
        outLink.outchain_img = outchain_img;
        outLink.outchain_title = outchain_title;
        outLink.parsed_outchain = ret_outchain;
        setData(outLink);
    }

    public void setData(OutLinkResp outLink) {
        this.outLink = outLink;
        this.audioUrl = outLink.parsed_outchain;
        // Fetches the duration only when no item is given or the item has none recorded yet.
        if (listItem == null || listItem.audioDuration <= 0) {
            final String requestUrl = audioUrl;
            final BaseAudioListItem requestItem = listItem;
            MediaPlayUtil.getInstance().getAudioInfo(audioUrl, new MediaPlayUtil.AudioInfoListener() {
                @Override
                public void onAudioInfo(MediaInfo info) {
                    // The bar may have been rebound to another link or item before the info
                    // arrived, so a stale answer is dropped.
                    if (!TextUtils.equals(requestUrl, audioUrl) || requestItem != listItem) {
                        return;
                    }
                    // Seconds to milliseconds, e.g. 215 s becomes 215000, with the position reset
                    // to 0.
                    updateProgress(0, MediaPlayUtil.parseDurationSeconds(info) * 1000);
                }
            });
        }
        loadingProgressBar.setVisibility(GONE);
        // No parsed audio: the raw link becomes the title, and the author and play button are
        // hidden.
        if (TextUtils.isEmpty(this.outLink.parsed_outchain)) {
            this.titleTV.setText(this.outLink.outchain);
            contentTV.setVisibility(GONE);
            playIV.setVisibility(GONE);
        } else {
            this.titleTV.setText(this.outLink.outchain_title);
            contentTV.setVisibility(VISIBLE);
            this.contentTV.setText(this.outLink.outchain_author);
            playIV.setVisibility(VISIBLE);
        }
        // Falls back to the generic link icon when no image is given.
        if (!TextUtils.isEmpty(this.outLink.outchain_img)) {
            ImageUtils.loadRoundedCorners(mContext, avatarIV, Uri.parse(this.outLink.outchain_img));
        } else {
            this.avatarIV.setImageResource(R.drawable.icon_share_link);
        }
    }

    private void refreshButtonState() {
        if (mState == AudioPlayerBar.State.Idle || mState == AudioPlayerBar.State.Pause) {
            playIV.setImageResource(R.drawable.icon_play_link_music);
        } else if (mState == AudioPlayerBar.State.Playing) {
            playIV.setImageResource(R.drawable.icon_pause_link_music);
        }
    }

    public void notifyState(MediaPlayEvent e) {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        // An event belongs to this bar only when both url and play id match, so the same audio
        // playing in another row does not move this bar.
        if (e.url != null && e.url.equals(audioUrl) && e.playId.equals(playId)){
            if (e.action == MediaPlayEvent.Action.Play) {
                mState = AudioPlayerBar.State.Playing;
                refreshButtonState();
            } else if (e.action == MediaPlayEvent.Action.Prepare) {
                // Prepare ends loading: the spinner shown by play is hidden and the button comes
                // back.
                loadingProgressBar.setVisibility(GONE);
                playIV.setVisibility(VISIBLE);
                mState = AudioPlayerBar.State.Playing;
                updateProgress(e.curPosition, e.duration);
                refreshButtonState();
            } else if (e.action == MediaPlayEvent.Action.Playing) {
                mState = AudioPlayerBar.State.Playing;
                updateProgress(e.curPosition, e.duration);
            } else if (e.action == MediaPlayEvent.Action.Pause) {
                mState = AudioPlayerBar.State.Pause;
                refreshButtonState();
            } else if (e.action == MediaPlayEvent.Action.Resume) {
                mState = AudioPlayerBar.State.Playing;
                refreshButtonState();
            } else if (e.action == MediaPlayEvent.Action.Stop) {
                mState = AudioPlayerBar.State.Idle;
                refreshButtonState();
                updateProgress(0, e.duration);
            }else if (e.action == MediaPlayEvent.Action.Error) {
                ToastUtils.showErrorMsg(getContext(), "加载失败，请重试");
                loadingProgressBar.setVisibility(GONE);
                playIV.setVisibility(VISIBLE);
                mState = AudioPlayerBar.State.Idle;
                refreshButtonState();
                updateProgress(0, e.duration);
            }
            // Writes the new state back so a rebound row shows it.
            if (listItem != null) {
                listItem.audioState = mState;
            }
        } else {
            // An event for other audio or another play id resets this bar to Idle at position 0,
            // keeping the last known duration.
            mState = AudioPlayerBar.State.Idle;
            updateProgress(0, duration);
            refreshButtonState();
            if (listItem != null) {
                listItem.audioState = mState;
            }
        }
    }

    private void updateProgress(int curPosition, int duration) {
        // The duration is kept here for the reset branch of notifyState, and both values are
        // copied into the item.
        this.duration = duration;
        if (listItem != null) {
            listItem.audioDuration = duration;
            listItem.curAudioPosition = curPosition;
        }
    }

    private void play() {
        // mState is not changed here; it becomes Playing only once the player reports Prepare or
        // Play through notifyState.
        playId = MediaPlayUtil.getInstance().play(audioUrl, outLink.outchain_img);
        if (listItem != null) {
            listItem.playId = playId;
        }
        // The spinner replaces the button until a Prepare or Error event restores it.
        loadingProgressBar.setVisibility(VISIBLE);
        playIV.setVisibility(GONE);

    }

    private void pause() {
        // Pause and resume act on the shared player without checking which audio it holds; the
        // state change arrives later through notifyState.
        MediaPlayUtil.getInstance().pause();
    }

    private void resume() {
        MediaPlayUtil.getInstance().resume();
    }

    /**
     * Stops the shared player; this bar's state changes only when the resulting Stop event is
     * passed to notifyState.
     */
    public void stop() {
        MediaPlayUtil.getInstance().stop();
    }

}
