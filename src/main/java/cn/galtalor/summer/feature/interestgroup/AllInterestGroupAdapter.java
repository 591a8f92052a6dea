/*
 * Recycler view adapter that shows a list of interest groups followed by one footer row holding a
 * spinner or an end text. A scroll listener registered in the constructor drives paging. When the
 * user nears the end, it sets isLoading and calls the load listener. The caller must then add
 * items and call setEnd, which clears isLoading and records whether the last page was reached.
 * Taps on a row or its join button go to the click listener with the bound item.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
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
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.util.DensityUtil;

import java.util.List;
import java.util.Locale;

public class AllInterestGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "AllInterestGroupAdapter";
    List<InterestGroup> mList;
    private Resources mResources;
    /**
     * isLoading blocks repeat load requests until setEnd is called. isEnd stops loading until it
     * is set back to false.
     */
    private boolean isLoading = false, isEnd = false;
    /**
     * Number of rows before the end at which the next page is requested.
     */
    private int threshhold = 5;
    OnItemClickListener onItemClickListener;
    private RecyclerView mRecyclerView;
    public static final int item_type_item = 0;
    public static final int item_type_prog = 1;
    LoadMoreListener loadMoreListener;

    public AllInterestGroupAdapter(RecyclerView recyclerView, List<InterestGroup> list) {
        mList = list;
        mRecyclerView = recyclerView;
        // The recycler view must already have a LinearLayoutManager, or this cast fails.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The total includes the footer row.
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Load the next page once the last visible item is within the threshold of the end
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit && totalItemCount <= (lastVisibleItem + threshhold)) {
                    // Example with threshold 5: 21 rows (20 items plus the footer) and last
                    // visible position 16 give 21 <= 21, so loading starts. The total must also
                    // reach Const.default_limit, so a short first page never asks for more.
                    isLoading = true;
                    if (loadMoreListener != null) loadMoreListener.load();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mResources = parent.getContext().getResources();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        View view;
        // View types come from getItemViewType: the last position is the footer and every other
        // position is a group row.
        switch (viewType) {
            case item_type_item:
                view = inflater.inflate(R.layout.item_interest_group, parent, false);
                holder = new ItemHolder(view);
                break;
            case item_type_prog:
                view = inflater.inflate(R.layout.recycler_view_prog_view, parent, false);
                holder = new ProgHolder(view);
                break;
            default:
                holder = null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        if (holder instanceof ItemHolder) {
            // Group rows share their positions with the list, because the footer is always last.
            final InterestGroup item = this.mList.get(position);
            // The listener field is read at click time, so a listener set after binding still
            // receives taps.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClicked(item);
                }
            });
            // An empty banner URL falls back to a placeholder image. A real banner loads with 4 dp
            // rounded corners.
            if (!TextUtils.isEmpty(item.banner))
                ImageUtils.loadRoundedCorners(context, ((ItemHolder) holder).bannerIV, Uri.parse(item.banner), DensityUtil.dip2px(context, 4));
            else {
                ((ItemHolder) holder).bannerIV.setImageResource(R.drawable.image_hobby_null);

            }
            ((ItemHolder) holder).titleTV.setText(item.title);
            ((ItemHolder) holder).contentTV.setText(item.content);
            ((ItemHolder) holder).tv_followed_count.setText(String.format(Locale.getDefault(), "%d%s%s", item.followers_count, context.getString(R.string.people_ren), context.getString(R.string.added)));
            // The category label is hidden when there is no category or its name is empty, so a
            // recycled row never keeps an old label.
            if (item.hobby_category != null && !TextUtils.isEmpty(item.hobby_category.name)) {
                ((ItemHolder) holder).categoryTV.setText(item.hobby_category.name);
                ((ItemHolder) holder).categoryTV.setVisibility(View.VISIBLE);

            } else {
                ((ItemHolder) holder).categoryTV.setVisibility(View.GONE);

            }
            // An item whose id is "none" shows neither the join button nor the follower count.
            // Every other item shows both, which also resets recycled rows.
            if (TextUtils.equals(item.id, "none")) {
                ((ItemHolder) holder).followTV.setVisibility(View.GONE);
                ((ItemHolder) holder).tv_followed_count.setVisibility(View.GONE);

            } else {
                ((ItemHolder) holder).followTV.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).tv_followed_count.setVisibility(View.VISIBLE);
            }
            // Joined groups show "joined" on a gray background, others show "join" on a yellow
            // one.
            if (item.followed) {
                ((ItemHolder) holder).followTV.setText("已加入");
                ((ItemHolder) holder).followTV.setBackgroundResource(R.drawable.common_gray_circle_corner_bg);

            } else {
                ((ItemHolder) holder).followTV.setText("加入");
                ((ItemHolder) holder).followTV.setBackgroundResource(R.drawable.common_yellow_circle_corner_bg);

            }
            ((ItemHolder) holder).followTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onFollowClicked(item);
                }
            });
        } else if (holder instanceof ProgHolder) {
            // At the end, the end text shows only when the list has items, and the spinner is
            // hidden. While more may come, the spinner shows only once the list has more than one
            // item.
            if (isEnd) {
                if (mList.size() > 0)
                    ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                else
                    ((ProgHolder) holder).tv.setVisibility(View.GONE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
            } else {
                ((ProgHolder) holder).tv.setVisibility(View.GONE);
                if (mList.size() <= 1) {
                    ((ProgHolder) holder).pb.setVisibility(View.GONE);
                } else
                    ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setIndeterminate(true);
            }
        }

    }

    @Override
    public int getItemCount() {
        // One extra row is added for the footer: 20 items give 21 rows, and a null list gives just
        // the footer.
        return mList == null ? 1 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer always takes the last position, so an empty list yields only a footer row.
        if (position == getItemCount() - 1) {
            return item_type_prog;
        }
        return item_type_item;
    }

    /**
     * Call after every load attempt. Otherwise isLoading stays true and no further page is
     * requested.
     */
    public void setEnd(boolean end) {
        isLoading = false;
        isEnd = end;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Callbacks for a tap on a row and a tap on the row's join button, each given the bound item.
     */
    public interface OnItemClickListener {
        void onFollowClicked(InterestGroup item);

        void onItemClicked(InterestGroup item);
    }

    /**
     * Called from the scroll listener when the next page should be fetched.
     */
    public interface LoadMoreListener {
        void load();
    }

    /**
     * Row holder whose view fields ButterKnife fills during construction.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        ImageView bannerIV;
        @BindView(R.id.title)
        TextView titleTV;
        @BindView(R.id.content)
        TextView contentTV;
        @BindView(R.id.follow)
        TextView followTV;
        @BindView(R.id.category)
        TextView categoryTV;

        @BindView(R.id.tv_followed_count)
        TextView tv_followed_count;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Footer holder with a progress bar and an end text, both filled by ButterKnife.
     */
    public static class ProgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;
        View view;

        public ProgHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


}
