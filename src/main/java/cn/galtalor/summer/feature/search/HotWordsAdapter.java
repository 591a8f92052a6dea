/*
 * Feeds a RecyclerView of search suggestions: position 0 is a single header holding the search
 * history and the hot-words title, and each later position shows one hot word with its rank. The
 * item count is one more than the hot-word list, so the item at position p reads hotWords.get(p -
 * 1). refreshSearchHistory loads history for the scope into a list shared with a nested
 * SearchHistoryAdapter, which is created on the first header bind and reused after that. Expanding
 * the history is one-way: once the all-history link is tapped, showAll stays true.
 */
package cn.galtalor.summer.feature.search;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.model.HotWord;
import cn.galtalor.summer.feature.interestgroup.SearchResultActivity;
import cn.galtalor.summer.third.litepal.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public class HotWordsAdapter extends RecyclerView.Adapter {
    private static final int view_header = 0;
    private static final int view_item = 1;

    /**
     * Never reassigned after construction: refreshSearchHistory clears and refills it because this
     * same list object is handed to SearchHistoryAdapter.
     */
    private List<SearchHistory> historyWords;
    private List<HotWord> hotWords;
    private Context mContext;
    private String scope;
    /**
     * The all-history link sets this to true and nothing here resets it, so while it is true the
     * link stays hidden.
     */
    private boolean showAll = false;
    /**
     * Null until the header is first bound; after that it shows historyWords inside the header's
     * nested list.
     */
    private SearchHistoryAdapter searchHistoryAdapter;

    public HotWordsAdapter(Context context, String scope, List<HotWord> hotWords) {
        this.mContext = context;
        this.hotWords = hotWords;
        this.scope = scope;
        historyWords = new ArrayList<>();
    }

    /**
     * Reloads the history for this adapter's scope in place, then tells both the nested list and
     * this adapter to redraw, so the header's visibility and link follow the new count. Before the
     * first header bind, only this adapter is notified.
     */
    public void refreshSearchHistory() {
        historyWords.clear();
        List<SearchHistory> list = SearchHistoryHelper.getSearchHistoryList(scope);
        historyWords.addAll(list);
        if (searchHistoryAdapter != null) {
            searchHistoryAdapter.notifyDataSetChanged();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case view_header: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_header, parent, false);
                return new HeaderHolder(view);
            }
            case view_item: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_hotword_item, parent, false);
                return new ItemHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }

        if (holder instanceof HeaderHolder) {
            HeaderHolder heardHolder = (HeaderHolder) holder;
            if (hasHistory()) {
                heardHolder.historyLL.setVisibility(View.VISIBLE);
            } else {
                heardHolder.historyLL.setVisibility(View.GONE);
            }
            // The link appears only with more than two entries and before it has been tapped. For
            // example, three entries with showAll false show it, and two entries hide it.
            if (historyWords != null && historyWords.size() > 2 && !showAll) {
                heardHolder.allHistoryTV.setVisibility(View.VISIBLE);
            } else {
                heardHolder.allHistoryTV.setVisibility(View.GONE);
            }

            // The nested list is built once; later binds keep its adapter, and new history reaches
            // it through the shared list.
            if (searchHistoryAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                heardHolder.historyRV.setLayoutManager(linearLayoutManager);
                searchHistoryAdapter = new SearchHistoryAdapter(mContext, scope, historyWords, this);

                heardHolder.historyRV.setAdapter(searchHistoryAdapter);
            }

            // Tapping sets showAll and rebinds every row, which hides this link through the check
            // above, then asks the nested adapter to show every entry.
            heardHolder.allHistoryTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAll = true;
                    notifyDataSetChanged();
                    if (searchHistoryAdapter != null) {
                        searchHistoryAdapter.showAll();
                    }
                }
            });

            if (hotWords != null && hotWords.size() > 0) {
                heardHolder.hotTitleLL.setVisibility(View.VISIBLE);
            } else {
                heardHolder.hotTitleLL.setVisibility(View.GONE);
            }
            if ("question".equals(scope)) {
                heardHolder.hotTitleTV.setText("热门话题");
            } else {
                heardHolder.hotTitleTV.setText("Summer热搜");
            }


        } else if (holder instanceof ItemHolder) {
            ItemHolder viewHolder = (ItemHolder) holder;

            viewHolder.noIV.setVisibility(View.VISIBLE);
            viewHolder.noTV.setVisibility(View.INVISIBLE);

            // Ranks 1 to 3 use images in noIV. From rank 4 on, the image is hidden and noTV shows
            // the position as text, so position 4 shows 4. Both views are reset on each bind
            // because holders are recycled.
            if (position == 1) {
                viewHolder.noIV.setImageResource(R.drawable.icon_one);
            } else if (position == 2) {
                viewHolder.noIV.setImageResource(R.drawable.icon_two);
            } else if (position == 3) {
                viewHolder.noIV.setImageResource(R.drawable.icon_three);
            } else {
                viewHolder.noIV.setVisibility(View.INVISIBLE);
                viewHolder.noTV.setVisibility(View.VISIBLE);
                viewHolder.noTV.setText(position + "");

            }

            // Position 0 is the header, so position 1 reads the first hot word.
            final HotWord hotWord = hotWords.get(position - 1);
            viewHolder.wordsTV.setText(hotWord.name);

            viewHolder.tagIV.setVisibility(View.VISIBLE);
            // hot_type 1 shows the new tag, 0 shows the hot tag, and any other value hides the tag
            // image.
            if (hotWord.hot_type == 1) {
                viewHolder.tagIV.setImageResource(R.drawable.icon_new_default);
            } else if (hotWord.hot_type == 0) {
                viewHolder.tagIV.setImageResource(R.drawable.icon_hot_default);
            } else {
                viewHolder.tagIV.setVisibility(View.GONE);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SearchResultActivity.startSearch(mContext, scope, hotWord.name);

                }
            });
        }
    }

    private boolean hasHistory() {
        return historyWords != null && historyWords.size() > 0;
    }

    @Override
    public int getItemCount() {
        // One row for the header plus one per hot word; with a null or empty list only the header
        // is shown.
        return hotWords == null ? 1 : hotWords.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return view_header;
        } else {
            return view_item;
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.no_iv)
        ImageView noIV;
        @BindView(R.id.no_tv)
        TextView noTV;
        @BindView(R.id.word_tv)
        TextView wordsTV;
        @BindView(R.id.tag_iv)
        ImageView tagIV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.history_ll)
        LinearLayout historyLL;
        @BindView(R.id.item_history_rv)
        RecyclerView historyRV;
        @BindView(R.id.all_history_tv)
        TextView allHistoryTV;
        @BindView(R.id.hot_title_ll)
        LinearLayout hotTitleLL;
        @BindView(R.id.hot_title_tv)
        TextView hotTitleTV;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
