/*
 * Shows a list of Music rows, plus one trailing footer row that displays either a loading spinner
 * or an end-of-list message. A scroll listener requests the next page through loadMoreListener
 * when the user nears the end. isLoading blocks further requests until the owner calls setEnd.
 * Each ItemHolder starts, pauses or resumes its track through the shared MediaPlayUtil player. The
 * owner forwards playback events through notifyMediaEvent to the attached rows, and each row
 * updates its icon and progress only for events whose url and playId match its own. Tapping a
 * row's choose button reports that row's Music through onItemClickListener.
 */
package cn.galtalor.summer.feature.radio;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.MediaPlayUtil;
import cn.galtalor.summer.util.ToastUtils;

import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.List;

public class ChooseMusicAdapter extends RecyclerView.Adapter {
    public final static int item_type_item = 0;
    public final static int item_type_prog = 1;
    /**
     * Set when a page request fires and cleared only in setEnd, so at most one load call is
     * outstanding at a time.
     */
    private boolean isLoading = false;
    /**
     * When true, no further pages are requested and the footer shows end text instead of a
     * spinner.
     */
    private boolean isEnd = false;
    Context mContext;
    /**
     * The caller's list is kept by reference, not copied; getItemCount and onBindViewHolder read
     * it directly.
     */
    List<Music> mList;
    private BaseLoadFragment fm;
    private RecyclerView mRecyclerView;
    /**
     * Number of rows before the end at which the next page is requested.
     */
    private int threshhold = 5;

    public interface LoadMoreListener {
        void load();
    }

    LoadMoreListener loadMoreListener;
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemChoosed(Music music);
    }

    public ChooseMusicAdapter(final BaseLoadFragment fm, RecyclerView recyclerView, List<Music> list) {
        this.mList = list;
        this.fm = fm;
        this.mRecyclerView = recyclerView;
        // The cast means the RecyclerView must already have a LinearLayoutManager set; any other
        // manager throws ClassCastException here.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisiableItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // totalItemCount includes the footer. With 20 rows and the last visible position
                // at 15, 20 <= 15 + 5 holds and a load fires. The default_limit check keeps a
                // first page shorter than one full page from ever requesting more.
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit && totalItemCount <= (lastVisiableItemPosition + threshhold)) {
                    // The flag is set before load is called, so further scroll callbacks do
                    // nothing until setEnd clears it.
                    isLoading = true;
                    if (loadMoreListener != null)
                        loadMoreListener.load();
                }
            }
        });
    }

    /**
     * Only rows currently attached as children receive the event; recycled rows are reset in
     * onBindViewHolder when they are reused for another Music.
     */
    public void notifyMediaEvent(MediaPlayEvent mediaPlayEvent) {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder hd = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            if (hd instanceof ItemHolder) {
                ItemHolder ht = (ItemHolder) hd;
                ht.notifyState(mediaPlayEvent);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder hd = null;
        switch (viewType) {
            case item_type_prog:
                // Only the two view types returned by getItemViewType are handled; any other value
                // would return null.
                hd = new BasePageAdapter.ProgHolder(from.inflate(R.layout.recycler_view_prog_view, parent, false));
                break;
            case item_type_item:
                hd = new ItemHolder(from.inflate(R.layout.item_radio_music_view, parent, false));
                break;
        }
        return hd;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder hd = (ItemHolder) holder;
            final Music music = mList.get(position);
            // Listeners are replaced on every bind, so each one captures the Music at the current
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hd.playOrPauseMusic(music);
                }
            });
            hd.chooseTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemChoosed(music);
                    }
                }
            });
            // A holder reused for a different Music is reset to Idle with zero progress. The
            // comparison is by reference, and on the first bind hd.music is still null, so no
            // reset runs until the row is played.
            if (hd.music != null && hd.music != music) {
                hd.music = music;
                hd.playId = null;
                hd.mState = AudioPlayerBar.State.Idle;
                hd.loadingPB.setVisibility(View.GONE);
                hd.playIV.setVisibility(View.VISIBLE);
                hd.playPB.setProgress(0);
                hd.refreshButtonState();
            }
            hd.titleTV.setText(music.name);
            hd.durationTV.setText(music.duration);
        } else if (holder instanceof BasePageAdapter.ProgHolder) {
            // At the end of the list, the message is hidden only when the list is empty and the
            // fragment shows its own empty view; otherwise the end text appears. The spinner is
            // hidden in both cases.
            if (isEnd) {
                if (mList.size() <= 0 && fm != null && fm.hasEmptyView()) {
                    ((BasePageAdapter.ProgHolder) holder).tv.setVisibility(View.GONE);
                } else {
                    ((BasePageAdapter.ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                    ((BasePageAdapter.ProgHolder) holder).tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                }
                ((BasePageAdapter.ProgHolder) holder).pb.setVisibility(View.GONE);
            } else {
                ((BasePageAdapter.ProgHolder) holder).tv.setVisibility(View.GONE);
                ((BasePageAdapter.ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                ((BasePageAdapter.ProgHolder) holder).pb.setIndeterminate(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // There is always one extra position for the footer, so a null or empty list still yields
        // one row.
        return mList == null ? 1 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items the count is 4, so position 3 is the footer and positions 0 to 2 are music
        // rows.
        if (position == getItemCount() - 1)
            return item_type_prog;
        return item_type_item;
    }

    /**
     * Clearing isLoading here reopens paging after a page arrives when end is false; when end is
     * true, isEnd stops paging instead.
     */
    public void setEnd(boolean end) {
        this.isLoading = false;
        isEnd = end;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        private Context context;
        @BindView(R.id.title_tv)
        TextView titleTV;
        @BindView(R.id.duration_tv)
        TextView durationTV;
        @BindView(R.id.choose_tv)
        TextView chooseTV;
        @BindView(R.id.play_iv)
        ImageView playIV;
        @BindView(R.id.play_pb)
        CircleProgressBar playPB;
        @BindView(R.id.loading_pb)
        ProgressBar loadingPB;
        private Music music;
        /**
         * Mirrors this row's playback as reported by events; playOrPauseMusic and
         * refreshButtonState act on it.
         */
        private AudioPlayerBar.State mState = AudioPlayerBar.State.Idle;
        /**
         * Id returned by MediaPlayUtil.play for this row's request; events are matched against it.
         */
        private String playId;
        /**
         * Last duration passed to updateProgress; it is reused when an unrelated event resets the
         * row.
         */
        private int duration;

        public ItemHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        /**
         * Playing leads to pause, Pause leads to resume, and Idle or any other state starts a
         * fresh play.
         */
        public void playOrPauseMusic(Music music) {
            if (music == null)
                return;
            this.music = music;
            if (mState == AudioPlayerBar.State.Playing) {
                pause();
            } else if (mState == AudioPlayerBar.State.Pause) {
                resume();
            } else {
                play();
            }
        }

        public void play() {
            // The spinner stays visible and the play icon stays hidden until a Prepare or Error
            // event for this playId arrives.
            playId = MediaPlayUtil.getInstance().play(music.url, "default_music");
            playPB.setProgress(0);
            loadingPB.setVisibility(View.VISIBLE);
            playIV.setVisibility(View.GONE);
        }

        public void pause() {
            // Pause and resume act on the shared player rather than on playId; this row's state
            // changes only when the resulting event comes back.
            MediaPlayUtil.getInstance().pause();
        }

        public void resume() {
            MediaPlayUtil.getInstance().resume();
        }

        public void notifyState(MediaPlayEvent event) {
            if(music == null || TextUtils.isEmpty(music.url))
                return;
            // Both url and playId must match. Any other event, including one for a different row's
            // track, takes the else branch and resets this row to Idle with zero progress.
            if (event.url != null && event.url.equals(music.url) && event.playId.equals(playId)) {
                if (event.action == MediaPlayEvent.Action.Play) {
                    mState = AudioPlayerBar.State.Playing;
                    refreshButtonState();
                } else if (event.action == MediaPlayEvent.Action.Prepare) {
                    loadingPB.setVisibility(View.GONE);
                    playIV.setVisibility(View.VISIBLE);
                    // On Prepare the progress maximum is set to the track duration before the
                    // first progress update.
                    playPB.setMax(event.duration);
                    mState = AudioPlayerBar.State.Playing;
                    updateProgress(event.curPosition, event.duration);
                    refreshButtonState();
                } else if (event.action == MediaPlayEvent.Action.Playing) {
                    mState = AudioPlayerBar.State.Playing;
                    updateProgress(event.curPosition, event.duration);
                } else if (event.action == MediaPlayEvent.Action.Pause) {
                    mState = AudioPlayerBar.State.Pause;
                    refreshButtonState();
                } else if (event.action == MediaPlayEvent.Action.Resume) {
                    mState = AudioPlayerBar.State.Playing;
                    refreshButtonState();
                } else if (event.action == MediaPlayEvent.Action.Stop) {
                    mState = AudioPlayerBar.State.Idle;
                    refreshButtonState();
                    // Stop leaves the duration as the maximum but moves progress back to 0.
                    updateProgress(0, event.duration);
                } else if (event.action == MediaPlayEvent.Action.Error) {
                    ToastUtils.show("加载失败，请重试");
                    loadingPB.setVisibility(View.GONE);
                    playIV.setVisibility(View.VISIBLE);
                    mState = AudioPlayerBar.State.Idle;
                    refreshButtonState();
                    updateProgress(0, event.duration);
                }
                // The state is copied onto the Music object, so it travels with the item rather
                // than with the recycled holder.
                if (music != null) {
                    music.audioState = mState;
                }
            } else {
                // An event for any other track marks this row Idle, so starting one track visually
                // stops the others. Progress resets using the last known duration.
                mState = AudioPlayerBar.State.Idle;
                updateProgress(0, duration);
                refreshButtonState();
                if (music != null) {
                    music.audioState = mState;
                }
            }
        }

        private void refreshButtonState(){
            // Idle and Pause both show the play icon; only Playing shows the pause icon.
            if(mState == AudioPlayerBar.State.Idle || mState == AudioPlayerBar.State.Pause){
                playIV.setImageResource(R.drawable.icon_music_play);
            }else if(mState == AudioPlayerBar.State.Playing){
                playIV.setImageResource(R.drawable.icon_music_pause);
            }
        }

        private void updateProgress(int curAudioPosition, int duration) {
            // setMax is called only when the duration changes, which avoids resetting the bar on
            // every Playing tick.
            if(playPB.getMax() != duration){
                playPB.setMax(duration);
            }
            playPB.setProgress(curAudioPosition);
            this.duration = duration;
            // Duration and position are also written to the Music object so that they outlive this
            // holder.
            if (music != null) {
                music.audioDuration = duration;
                music.curAudioPosition = curAudioPosition;
            }
        }
    }
}
