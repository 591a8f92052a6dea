/*
 * Adapter that lists songs by their lyric lines and always adds one footer row after them. It
 * reads the caller's list directly, so the caller changes it and calls notify. A scroll listener
 * added in the constructor calls LoadMoreListener near the end and sets isLoading; setEnd clears
 * that flag and records whether more pages remain. Tapping a row opens KaraokeRecordActivity with
 * a source tag chosen by isRecommendedList and isNewActivity.
 */
package cn.galtalor.summer.feature.karaoke;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;
import cn.galtalor.summer.util.ToolUtils;

import java.util.List;

public class KaraokeLyricsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is used without copying; position i maps to mList.get(i).
     */
    private List<Karaoke> mList;
    private final static int item_type_item = 0;
    private final static int item_type_prog = 1;

    private boolean isLoading = false;
    private boolean isEnd = false;
    /**
     * A load starts when the last visible row is within this many rows of the total.
     */
    private int threshhold = 5;

    private BaseLoadFragment fm;

    private RecyclerView mRecyclerView;
    LoadMoreListener loadMoreListener;

    /**
     * When true, the footer shows the retry text instead of a spinner.
     */
    private boolean loadError = false;

    private Resources mResources;
    private boolean isRecommendedList;
    /**
     * When set together with isRecommendedList, a row tap finishes the hosting activity before it
     * opens the record screen.
     */
    private boolean isNewActivity;

    public KaraokeLyricsListAdapter(BaseLoadFragment fm, List<Karaoke> list, RecyclerView recyclerView) {
        mList = list;
        this.fm = fm;

        mRecyclerView = recyclerView;
        mResources = fm.getResources();

        // The RecyclerView must already have a LinearLayoutManager, or this cast throws.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // The count includes the footer; e.g. 30 songs give 31, so a last visible row of
                // 26 triggers a load (31 <= 26 + 5). Lists shorter than Const.default_limit never
                // trigger, and isLoading blocks repeats until setEnd.
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit && totalItemCount <= (lastVisibleItem + threshhold)) {
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });
    }

    public void setIsRecommendedList(boolean isRecommendedList) {
        this.isRecommendedList = isRecommendedList;
    }

    public void setIsNewActivity(boolean needFinishActivity) {
        this.isNewActivity = needFinishActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case item_type_item:
                View view1 = inflater.inflate(R.layout.item_karaoke_lyrics_list_item, parent, false);
                ItemHolder itemHolder = new ItemHolder(view1);
                return itemHolder;
            case item_type_prog:
                View view2 = inflater.inflate(R.layout.recycler_view_prog_view, parent, false);
                ProgHolder progHolder = new ProgHolder(view2);
                return progHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Only song rows reach here, and they are never at the footer position, so the index
            // is always below mList.size().
            final Karaoke item = mList.get(position);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isRecommendedList) {
                        if (isNewActivity) {
                            // finish is called only when the view's context is an Activity; the
                            // new screen is started either way.
                            if (v.getContext() instanceof Activity) {
                                ((Activity) v.getContext()).finish();
                            }
                            KaraokeRecordActivity.startSelf(v.getContext(), item, "recommend_song_lyrics_list", true);
                        } else {
                            KaraokeRecordActivity.startSelf(v.getContext(), item, "recommend_song_lyrics_list");
                        }
                    } else {
                        KaraokeRecordActivity.startSelf(v.getContext(), item, "search_song_lyrics_list");
                    }
                }
            });
            // Visibility is set on both branches because recycled holders may still show the
            // previous row's state.
            if (!TextUtils.isEmpty(item.lyric_one)) {
                itemHolder.lyricOneTV.setVisibility(View.VISIBLE);
                itemHolder.lyricOneTV.setText(item.lyric_one);
            } else {
                itemHolder.lyricOneTV.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.lyric_two)) {
                itemHolder.lyricTwoTV.setVisibility(View.VISIBLE);
                itemHolder.lyricTwoTV.setText(item.lyric_two);
            } else {
                itemHolder.lyricTwoTV.setVisibility(View.GONE);
            }
            // The displayed name is passed through ToolUtils.getSongName and joined to the singer
            // with two spaces.
            itemHolder.nameAndSingerTV.setText(ToolUtils.getSongName(item.name) + "  " + item.singer);
        } else if (holder instanceof ProgHolder) {
            // The footer has three states: retry text on error, a spinner while more pages may
            // come, or end text.
            if (loadError) {
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
                ((ProgHolder) holder).tv.setText("网络有点慢哦~请重试");
            } else {
                // The spinner needs at least 20 rows counting the footer, so at least 19 songs;
                // the end text is hidden when there are no songs.
                if (!isEnd && getItemCount() >= 20) {
                    ((ProgHolder) holder).tv.setVisibility(View.GONE);
                    ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                    ((ProgHolder) holder).pb.setIndeterminate(true);
                } else {
                    ((ProgHolder) holder).pb.setVisibility(View.GONE);
                    ((ProgHolder) holder).tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                    if (mList != null && mList.size() > 0) {
                        ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                    } else {
                        ((ProgHolder) holder).tv.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so a null list still yields a single footer row.
        return mList == null ? 1 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; all others are song rows.
        if (position == getItemCount() - 1) {
            return item_type_prog;
        }
        return item_type_item;
    }

    public void setEnd(boolean end) {
        // Clearing isLoading lets the scroll listener request again, unless end is true.
        isLoading = false;
        isEnd = end;
    }

    public interface LoadMoreListener {
        void load();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lyric_one_tv)
        TextView lyricOneTV;
        @BindView(R.id.lyric_two_tv)
        TextView lyricTwoTV;
        @BindView(R.id.name_and_singer_tv)
        TextView nameAndSingerTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ProgHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the root view alongside the bound children.
         */
        View view;
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;

        public ProgHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
