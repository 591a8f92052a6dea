/*
 * Feeds achievement rows to a RecyclerView and drives paged loading from that list's scroll
 * events. The constructor hooks a scroll listener that sets isLoading and calls the load-more
 * listener when the user nears the end; setLoaded ends that request and records whether pages
 * remain. Binding fills each row's icon, name, description and done mark from the list passed in,
 * which the adapter keeps by reference.
 */
package cn.galtalor.summer.feature.achievement;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.achievement.model.Achievement;
import cn.galtalor.summer.util.ImageUtils;

import java.util.List;

/**
 * Lists the user's achievements, finished ones marked as done. Scrolling near the end asks the
 * load-more listener for the next page until setLoaded(true).
 */
public class AchievementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface LoadMoreListener {
        void load();
    }

    private List<Achievement> achievements;
    /**
     * isLoading blocks repeat requests while a page is in flight; isLoaded stops requests for good
     * once true.
     */
    private boolean isLoading = false;
    private boolean isLoaded = false;
    /**
     * How many rows from the end the next page is requested.
     */
    private int threshhold = 5;
    private LoadMoreListener loadMoreListener;

    public AchievementsAdapter(List<Achievement> achievements, RecyclerView recyclerView) {
        this.achievements = achievements;
        // The RecyclerView must already have a LinearLayoutManager: any other manager throws
        // ClassCastException here, and a null one fails on the first scroll.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // A list shorter than Const.default_limit never pages. With 20 rows (20 being at
                // least the limit) and threshold 5, a last visible position of 15 gives 20 <= 20
                // and requests a page; position 14 gives 20 <= 19 and does not.
                if (!isLoaded && !isLoading && totalItemCount >= Const.default_limit
                        && totalItemCount <= lastVisibleItem + threshhold) {
                    // Set even when no listener is registered, so without one, and without a later
                    // setLoaded call, paging stays blocked.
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
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_achievement_item, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        Achievement achievement = achievements.get(position);
        // An empty or null icon clears the image, so a recycled row does not keep the previous
        // achievement's icon.
        if (!TextUtils.isEmpty(achievement.icon)) {
            ImageUtils.load(itemHolder.itemView.getContext(), itemHolder.avatarIV, Uri.parse(achievement.icon));
        } else {
            itemHolder.avatarIV.setImageDrawable(null);
        }
        itemHolder.nameTV.setText(achievement.name);
        itemHolder.descTV.setText(achievement.description);
        // GONE rather than INVISIBLE, so unfinished rows take no space for the mark.
        itemHolder.doneIV.setVisibility(achievement.done ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing.
        return achievements == null ? 0 : achievements.size();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Called when a page arrives: scrolling may ask again, unless loaded (no more pages) is true.
     */
    public void setLoaded(boolean loaded) {
        this.isLoading = false;
        this.isLoaded = loaded;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.name_tv)
        TextView nameTV;
        @BindView(R.id.desc_tv)
        TextView descTV;
        @BindView(R.id.done_iv)
        ImageView doneIV;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching generated binding; the returned
            // unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
