/*
 * Backs the age or constellation picker list, where each ProfileItem row shows a name and a check
 * mark that toggles on tap. Every change pushes a select-all or deselect-all label back into the
 * owning SelectLuckyProfileFragment through setSelectAllBtn. The items list is the fragment's own
 * list object, so the checks made here are exactly what getCheckedIds later turns from positions
 * into ids. A scroll listener asks the LoadMoreListener for more rows near the end of a long list,
 * and isLoading stays true until setLoaded() is called.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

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

import cn.galtalor.summer.R;

import java.util.ArrayList;
import java.util.List;

public class LuckyProfileAdapter extends RecyclerView.Adapter {
    private static final int view_item = 0, view_prog = 1;
    private List<ProfileItem> items;
    private int type; // 0 - 年龄， 1 - 星座
    private SelectLuckyProfileFragment fragment;

    private boolean isLoading = false;
    /**
     * Number of rows from the end at which loading more begins.
     */
    private int threshhold = 5;
    private RecyclerView mRecyclerView;
    /**
     * Set through setLoaded(true). Once it is true, scrolling requests no more loads and the
     * progress row shows its text instead of the bar.
     */
    private boolean isEnd = false;
    LoadMoreListener loadMoreListener;

    public LuckyProfileAdapter(SelectLuckyProfileFragment fragment, final int type, List<ProfileItem> items, RecyclerView recyclerView) {
        this.type = type;
        this.items = items;
        this.mRecyclerView = recyclerView;
        this.fragment = fragment;
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example: with 24 items and row 19 last visible, 24 <= 19 + 5, so a load starts;
                // with fewer than 20 items nothing is ever requested. isLoading is set before the
                // callback so that later scroll events do not repeat the request.
                if (!isEnd && !isLoading && totalItemCount >= 20 && totalItemCount <= (lastVisibleItem + threshhold)) {
                    // End of list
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
        RecyclerView.ViewHolder vh = null;
        View v = null;
        // view_item inflates a row with a name and a check mark; view_prog inflates a row with a
        // progress bar and a message.
        switch (viewType) {
            case view_item:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lucky_profile_item_view, parent, false);
                vh = new ItemHolder(v);
                break;
            case view_prog:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent, false);
                vh = new ProgHolder(v);
                break;
        }

        return vh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            final ProfileItem item = items.get(position);

            // The listener captures this position's item and holder, flips the model flag, then
            // repaints only this row and the select-all label.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.checked = !item.checked;
                    refreshChecked(itemHolder, item);
                }
            });

            itemHolder.nameTV.setText(item.name);
            // Binding repaints the check mark every time, because a recycled holder still shows
            // the image of its previous item.
            refreshChecked(itemHolder, item);
        } else if (holder instanceof ProgHolder) {
            if(isEnd) {
                ProgHolder vh = (ProgHolder) holder;
                vh.tv.setVisibility(View.VISIBLE);
                vh.pb.setVisibility(View.GONE);
            } else {
                ProgHolder vh = (ProgHolder) holder;
                vh.tv.setVisibility(View.GONE);
                // With one item or none, the bar's visibility is left as it was.
                if(getItemCount() > 1) {
                    vh.pb.setVisibility(View.VISIBLE);
                    vh.pb.setIndeterminate(true);
                }
            }
        }
    }

    /**
     * Checks every item if any is unchecked, otherwise unchecks them all, then rebinds every row
     * so the check images match.
     */
    public void selectOrUnSelectAll() {
        if (isAllSelected()) {
            setAllChecked(false);
            fragment.setSelectAllBtn("全选");
        } else {
            setAllChecked(true);
            fragment.setSelectAllBtn("取消全选");
        }
        notifyDataSetChanged();
    }


    private void refreshChecked(ItemHolder itemHolder, ProfileItem item) {
        if (item.checked) {
            itemHolder.checkedIV.setImageResource(R.drawable.button_choose_selected);
        } else {
            itemHolder.checkedIV.setImageResource(R.drawable.button_choose_default);
        }
        // Each single toggle rescans the whole list, so the button label stays in step with the
        // checks.
        if (isAllSelected()) {
            fragment.setSelectAllBtn("取消全选");
        } else {
            fragment.setSelectAllBtn("全选");
        }
    }


    private void setAllChecked(boolean checked) {
        if (this.items != null && this.items.size() > 0) {
            for (ProfileItem item : this.items) {
                if (item != null) {
                    item.checked = checked;
                }
            }
        }
    }

    /**
     * An empty or null list counts as not all selected, and null entries are skipped.
     */
    private boolean isAllSelected() {
        if (this.items != null && this.items.size() > 0) {
            for (ProfileItem item : this.items) {
                if (item != null && item.checked == false) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Ids come from list positions. A constellation at index 0 gives "1", and an age at index 0
     * gives "17" (index 3 gives "20"). updateProfileItems in the fragment subtracts the same bases
     * to map ids back to rows.
     */
    public List<String> getCheckedIds() {
        List<String> ids = new ArrayList<>();
        if (this.items != null && this.items.size() > 0) {
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i).checked) {
                    if (type == SelectLuckyProfileActivity.TYPE_CONSTELLATION) {
                        ids.add((i + 1) + "");
                    } else {
                        ids.add((i + 17) + "");
                    }
                }
            }
        }
        return ids;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Must be called after every load, because the scroll listener stays silent while isLoading is
     * true.
     */
    public void setLoaded(boolean isEnd) {
        isLoading = false;
        this.isEnd = isEnd;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is reported as a normal row.
        return view_item;
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView nameTV;
        @BindView(R.id.checked_iv)
        ImageView checkedIV;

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
            ButterKnife.bind(this, itemView);
        }
    }

    public interface LoadMoreListener {
        void load();
    }

    /**
     * Mutable row model whose checked flag is read and written by the adapter, its click handlers
     * and the fragment.
     */
    public static class ProfileItem {
        public String name;
        public boolean checked;

        public ProfileItem(String name, boolean checked) {
            this.name = name;
            this.checked = checked;
        }
    }
}
