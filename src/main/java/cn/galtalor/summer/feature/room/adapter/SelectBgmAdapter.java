/*
 * Feeds a RecyclerView with background-music rows plus one footer row at the end, which shows a
 * spinner while more pages may come or an end message once they stop. A scroll listener added in
 * the constructor asks the LoadMoreListener for another page near the bottom, and isLoading keeps
 * it to one request until setEnd reports the result. A tap on a row toggles which adapter index is
 * playing and redraws the list. The choose and collect buttons pass the row's Music to the
 * OnItemClickListener. The RecyclerView must already have a LinearLayoutManager when the adapter
 * is built.
 */
package cn.galtalor.summer.feature.room.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.radio.model.Music;

import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.List;

public class SelectBgmAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType; the last position is always the footer type.
     */
    public static final int item_type_item = 0;
    public static final int item_type_prog = 1;
    Context mContext;
    List<Music> mList;
    private BaseLoadFragment fm;
    private RecyclerView mRecyclerView;
    OnItemClickListener onItemClickListener;
    LoadMoreListener loadMoreListener;
    /**
     * Set when a load is requested and cleared only by setEnd, so scrolling cannot fire duplicate
     * requests while a page is in flight.
     */
    private boolean isLoading = false;
    /**
     * Once true, no more pages are requested and the footer shows the end message instead of the
     * spinner.
     */
    private boolean isEnd = false;
    /**
     * Rows of slack before the end that trigger a load. With 20 rows counted (footer included) and
     * the last visible position at 15, 20 <= 15 + 5, so a load fires.
     */
    private int threshhold = 5;
    /**
     * Adapter index of the playing row, or -1 when none plays.
     */
    private int currentPlay = -1;

    public SelectBgmAdapter(final BaseLoadFragment fm, RecyclerView recyclerView, List<Music> list) {
        mList = list;
        this.fm = fm;
        mRecyclerView = recyclerView;
        // The cast throws ClassCastException unless the RecyclerView already uses a
        // LinearLayoutManager.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // The item count includes the footer. A list whose count, footer included, is
                // below Const.default_limit never asks for more.
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit.intValue() && totalItemCount <= (lastVisibleItem + threshhold)) {
                    // Raised before calling load, and stays raised even when no listener is set,
                    // until setEnd clears it.
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case item_type_item: {
                return new ItemHolder(inflater.inflate(R.layout.item_select_bgm_view, parent, false));
            }
            case item_type_prog: {
                return new BasePageAdapter.ProgHolder(inflater.inflate(R.layout.recycler_view_prog_view, parent, false));
            }
            default: {
                // getItemViewType only yields the two codes above, so this branch is not reached
                // through this adapter.
                return null;
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            final Music music = mList.get(index);
            if (currentPlay == index) {
                itemHolder.playIV.setImageResource(R.drawable.icon_music_pause);
            } else {
                itemHolder.playIV.setImageResource(R.drawable.icon_music_play);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The index is captured at bind time. Tapping the playing row stops it and
                        // resets to -1, while tapping any other row switches playback to that row.
                        if (currentPlay == index) {
                            onItemClickListener.onItemStop();
                            currentPlay = -1;
                        } else {
                            currentPlay = index;
                            onItemClickListener.onItemPlay(music);
                        }
                        // Rebinding every row makes the previously playing row's icon revert to
                        // play. Nothing changes when no listener is set.
                        notifyDataSetChanged();
                    }
                }
            });
            itemHolder.chooseTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemChoosed(music);
                    }
                }
            });
            itemHolder.imgCollectBgm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemCollect(index,music);
                    }
                }
            });

            itemHolder.authorTv.setText(music.author);

            itemHolder.imgCollectBgm.setImageResource(music.is_favorite ? R.drawable.icon_collect_bgm_selected :
                    R.drawable.icon_collect_bgm_default);

            itemHolder.titleTV.setText(music.name);

            // duration must be a whole number of seconds as a string; otherwise parseInt throws.
            // For example, "125" gives 2 minutes and 5 seconds.
            int second = Integer.parseInt(music.duration) % 60;
            int minute = Integer.parseInt(music.duration) / 60;

            String mS;
            // Each part is padded to two digits, so 125 seconds shows "02:05". Minutes of 100 or
            // more print in full, so 6000 shows "100:00".
            if (minute < 10) {
                if (second < 10) {
                    mS = "0" + minute + ":" + "0" + second;
                } else {
                    mS = "0" + minute + ":" + second;
                }
            } else {
                if (second < 10) {
                    mS = minute + ":" + "0" + second;
                } else {
                    mS = minute + ":" + second;
                }
            }

            itemHolder.durationTV.setText(mS);

        } else if (holder instanceof BasePageAdapter.ProgHolder) {
            // At the end, the spinner is hidden. The message is also hidden when the list is empty
            // and the fragment shows its own empty view.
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
        // Always one more than the data size for the footer row, even when the list is null.
        if (mList == null)
            return 1;
        else
            return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1)
            return item_type_prog;
        else
            return item_type_item;
    }

    /**
     * Called with the result of a page load. It re-enables load requests unless end is true.
     */
    public void setEnd(boolean end) {
        isLoading = false;
        isEnd = end;
    }

    public interface OnItemClickListener {
        void onItemPlay(Music music);

        void onItemStop();

        void onItemChoosed(Music music);

        void onItemCollect(int position, Music music);
    }

    public interface LoadMoreListener {
        void load();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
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

        @BindView(R.id.img_collect_bgm)
        ImageView imgCollectBgm;

        @BindView(R.id.author_tv)
        TextView authorTv;

        private Context context;

        public ItemHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Does not redraw; the caller must notify the adapter for the play icons to change.
     */
    public void setCurrentPlay(int currentPlay) {
        this.currentPlay = currentPlay;
    }

    public int getCurrentPlay() {
        return currentPlay;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
