/*
 * Shows a scope's saved search words as RecyclerView rows, at most two until showAll is called.
 * Tapping a row's text opens the result screen for that word in the adapter's scope. Tapping its
 * delete icon removes the word from storage through SearchHistoryHelper, drops it from the shared
 * list and redraws, then asks the HotWordsAdapter, if one was given, to refresh its own history.
 */
package cn.galtalor.summer.feature.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.interestgroup.SearchResultActivity;
import cn.galtalor.summer.third.litepal.SearchHistory;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The caller's list object is kept, not copied, so removing a deleted word here also changes
     * that list; a null list shows as zero rows.
     */
    private List<SearchHistory> historyWords;
    private String scope;
    /**
     * While false, getItemCount caps the rows at two; nothing here sets it back to false.
     */
    private boolean showAll = false;
    private HotWordsAdapter hotWordsAdapter;
    public SearchHistoryAdapter(Context context, String scope, List<SearchHistory> historyWords, HotWordsAdapter hotWordsAdapter) {
        mContext = context;
        this.historyWords = historyWords;
        this.scope = scope;
        this.hotWordsAdapter = hotWordsAdapter;
    }
    public void showAll() {
        this.showAll = true;
        notifyDataSetChanged();// 主动刷一下
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_history_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null || !(holder instanceof ItemHolder)) {
            return;
        }
        // history is final so that both click listeners act on this row's entry, the one bound at
        // this position.
        final SearchHistory history = historyWords.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchHistoryHelper.delete(history);
                // Removing by object rather than by position still finds the right entry if
                // positions shifted after binding.
                historyWords.remove(history);
                notifyDataSetChanged();
                if (hotWordsAdapter != null) {
                    hotWordsAdapter.refreshSearchHistory();
                }
            }
        });
        itemHolder.wordsTV.setText(history.words);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchResultActivity.startSearch(mContext, scope, history.words);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: with five stored words count is 5, so this returns 2 before showAll and 5 after
        // it.
        int count = historyWords == null ? 0 : historyWords.size();
        if (!showAll && count > 2) {
            return 2;
        }
        return count;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delete_iv)
        ImageView deleteIV;
        @BindView(R.id.word_tv)
        TextView wordsTV;
        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
