/*
 * Shows search-result songs followed by one footer row, highlights the search keyword in each row,
 * and opens a lyrics search when a row is tapped. The list is the caller's own, so the count is
 * always its size plus one, and the last position is always the footer. A scroll listener asks
 * loadMoreListener for more near the end, guarded by isLoading and isEnd. The caller reports each
 * page through setEnd, which clears isLoading again. The footer shows a spinner while more may
 * come, and end text otherwise.
 */
package cn.galtalor.summer.feature.karaoke;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import cn.galtalor.summer.feature.karaoke.mode.KaraokeSong;
import cn.galtalor.summer.util.ToolUtils;

import java.util.List;

public class KaraokeSongsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseLoadFragment fm;
    private List<KaraokeSong> mList;
    private RecyclerView mRecyclerView;
    private String keywords;
    private Resources mResources;
    /**
     * Set true when load-more fires and cleared only by setEnd, so no further load-more starts
     * until the caller calls setEnd.
     */
    private boolean isLoading = false;
    private boolean isEnd = false;
    /**
     * Load-more fires once the last visible position is within this many rows of the count. For
     * example, 20 songs plus the footer make 21 rows, so it fires when position 16 becomes
     * visible.
     */
    private int threshhold = 5;
    private static final int item_type_item = 0;
    private static final int item_type_prog = 1;
    LoadMoreListener loadMoreListener;
    private boolean loadError = false;//加载出现异常

    public KaraokeSongsListAdapter(BaseLoadFragment fm, List<KaraokeSong> list, RecyclerView recyclerView, String keywords) {
        mList = list;
        this.fm = fm;
        mRecyclerView = recyclerView;
        this.keywords = keywords;
        mResources = fm.getResources();
        // The recycler view must already have a LinearLayoutManager when the adapter is built, or
        // this cast fails.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // The count includes the footer. Needing at least Const.default_limit rows keeps a
                // short first result from triggering load-more.
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit && totalItemCount <= (lastVisibleItem + threshhold)) {
                    // End has been reached
                    isLoading = true;
                    if(loadMoreListener != null){
                        loadMoreListener.load();
                    }
                }
            }
        });
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case item_type_item:
                return new ItemHolder(inflater.inflate(R.layout.item_karaoke_songs_list_item, parent, false));
            case item_type_prog:
                return new ProgHolder(inflater.inflate(R.layout.recycler_view_prog_view, parent, false));
            default:
                // Not reached through getItemViewType, which only returns the two types above.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder mItemHolder = (ItemHolder) holder;
            // Positions below the footer map directly onto list indexes.
            final KaraokeSong item = mList.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KaraokeLyricsSearchResultActivity.startSelf(v.getContext(), item.name, item.singer);
                }
            });
            String text = ToolUtils.getSongName(item.name) + "  " + item.singer;
            if(!TextUtils.isEmpty(keywords)) {
                // Only the first case-sensitive match is styled. For example, if the text is
                // "Hello  Adele" and the keyword is "Adele", startPos is 7 and the span covers 7
                // to 12.
                int startPos = text.indexOf(keywords);
                if (startPos >= 0) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FEc43a"));
                    SpannableString spannableString = new SpannableString(text);
                    spannableString.setSpan(foregroundColorSpan, startPos, startPos + keywords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), startPos, startPos + keywords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mItemHolder.songTV.setText(spannableString);
                }else{
                    mItemHolder.songTV.setText(text);
                }
            }else{
                mItemHolder.songTV.setText(text);
            }
        } else if (holder instanceof ProgHolder) {
            if(loadError){
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
                ((ProgHolder) holder).tv.setText("网络有点慢哦~请重试");
            }else {
                // The spinner needs at least 20 rows including the footer. For example, 19 songs
                // plus the footer qualify.
                if (!isEnd && getItemCount() >= 20) {
                    ((ProgHolder) holder).tv.setVisibility(View.GONE);
                    ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                    ((ProgHolder) holder).pb.setIndeterminate(true);
                } else {
                    ((ProgHolder) holder).pb.setVisibility(View.GONE);
                    ((ProgHolder) holder).tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                    // The end text appears only under at least one song, so an empty result shows
                    // a blank footer.
                    if(mList != null && mList.size() > 0) {
                        ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                    }else{
                        ((ProgHolder) holder).tv.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields the footer row.
        if (mList == null) {
            return 1;
        } else {
            return mList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return item_type_prog;
        } else {
            return item_type_item;
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.song_tv)
        TextView songTV;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ProgHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;

        public ProgHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Clears isLoading so scrolling can request the next page again, unless this call marks the
     * end.
     */
    public void setEnd(boolean isEnd){
        isLoading = false;
        this.isEnd = isEnd;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface LoadMoreListener{
        void load();
    }
}
