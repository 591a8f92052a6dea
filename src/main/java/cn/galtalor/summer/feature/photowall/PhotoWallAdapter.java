/*
 * Feeds a three-column grid of photo wall tiles to a RecyclerView and triggers paging from
 * scrolling. Below max_cnt photos, the grid shows an add tile first, then the photos, then a
 * full-width tips row that is visible only while the list is empty. At max_cnt or more, it shows
 * just nine photo cells. The adapter reads the list it was given rather than a copy, so callers
 * change that list and then call notifyDataSetChanged. Taps go to an AddImageAdapterListener and
 * near-bottom scrolls go to a load-more listener, with isLoading and isEnd blocking repeat
 * requests until setEnd is called.
 */
package cn.galtalor.summer.feature.photowall;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.gift.adapter.MyGiftsAdapter;
import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.util.DensityUtil;

import java.util.List;

public class PhotoWallAdapter extends RecyclerView.Adapter {

    public static final int item_type_item = 0;
    public static final int item_type_add = 1;
    public static final int item_type_tips = 2;
    /**
     * Photo count at which the add tile and tips row are dropped and the grid is capped at this
     * many cells.
     */
    public static final int max_cnt = 9;
    Context context;
    RecyclerView mRecyclerView;
    List<PhotoWallItem> mList;
    AddImageAdapterListener addImageAdapterListener;
    MyGiftsAdapter.LoadMoreListener loadMoreListener;
    private boolean isLoading = false;//是否正在加载,上拉加载时的状态判断
    private boolean isEnd = false;//是否结束加载
    private int threshhold=5;//加载阈值，有5个没显示了就加载。

    public PhotoWallAdapter(final Context ctx, RecyclerView rv, List<PhotoWallItem> list) {
        context = ctx;
        mRecyclerView = rv;
        mList = list;
        // Cell side in pixels is the screen width minus 40dp, split into three columns. For
        // example, on a 1080px screen at density 3, 1080 - 120 = 960, which gives 320px cells.
        width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        width = width - UnitUtils.dip2px(context, 40);
        width=width/3;

        // The RecyclerView must already have a GridLayoutManager, because this cast would throw on
        // any other manager; the fragment sets one before building the adapter.
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return setSpanSize(position);
            }
        });



        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = gridLayoutManager.getItemCount();
                int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                //是否正在加载、是否加载完了、是否查完了一页、是否满足阈值
                if (isEnd || isLoading || totalItemCount < Const.default_limit || totalItemCount > lastVisibleItem + threshhold) {
                    return;
                }
                // isLoading stays true until setEnd reports the page result, so scroll events in
                // between do not request again.
                isLoading = true;//开始加载
                if (loadMoreListener != null) {
                    loadMoreListener.load();
                }
            }

        });
    }
    /**
     * While the list size is not max_cnt, the last position takes all three columns and every
     * other position takes one. A null list gives full width.
     */
    private int setSpanSize(int position) {
        if (mList != null) {
            if (position == getItemCount() - 1 && mList.size() != max_cnt) {
                return 3;
            }
            return (1);
        }
        return 3;
    }

    /**
     * Square cell side computed in the constructor and applied to the image and add tiles.
     */
    int width = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder result = null;
        switch (viewType) {
            case item_type_item:
                result = new ImageHolder(inflater.inflate(R.layout.photo_wall_item_view, parent, false));
                // Image and add tiles are forced square at width; the tips row keeps the size from
                // its own layout.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
                result.itemView.setLayoutParams(params);
                break;
            case item_type_add:
                result = new AddHolder(inflater.inflate(R.layout.recycler_view_photo_wall_image_add, parent, false));
                params = new RelativeLayout.LayoutParams(width, width);
                result.itemView.setLayoutParams(params);
                break;
            case item_type_tips:
                result = new TipsHolder(inflater.inflate(R.layout.recycler_view_photo_wall_add_tips, parent, false));
                break;
        }

        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImageHolder) {
            // Converts the adapter position to a list index: while the add tile holds position 0,
            // photos are shifted by one, so position 3 shows mList.get(2).
            int p = position;
            if (mList.size() != max_cnt) {
                p = p - 1;
            }
            final PhotoWallItem item = mList.get(p);
            // Loads the photo by URL with 4dp rounded corners through a loader that can display
            // GIFs.
            ImageUtils.loadCanShowGifRoundedCorners(context, ((ImageHolder) holder).imageView, item.url, DensityUtil.dip2px(context, 4));

            // The click callback gets the list index computed above, not the adapter position.
            final int index = p;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addImageAdapterListener != null) {
                        addImageAdapterListener.onClick(index, item);
                    }
                }
            });
        } else if (holder instanceof AddHolder) {
            // Since getItemViewType returns the add type only for position 0, this index is 0.
            final int finalPosition = position;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addImageAdapterListener != null) {
                        addImageAdapterListener.onAdd(finalPosition);
                    }
                }
            });
        } else if (holder instanceof TipsHolder) {
            // INVISIBLE rather than GONE keeps the tips row's space in the grid once any photo
            // exists.
            if (mList.size() > 0) {
                holder.itemView.setVisibility(View.INVISIBLE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Examples: a null or empty list gives 2 (add tile and tips row); 5 photos give 7; max_cnt
        // or more photos give 9 with no extra tiles.
        return mList == null || mList.isEmpty() ? 2 : mList.size() < max_cnt ? mList.size() + 2 : max_cnt;
    }

    @Override
    public int getItemViewType(int position) {

        // Below max_cnt, the first position is the add tile and the last is the tips row; every
        // other position, and every position once full, is a photo.
        if (mList.size() < max_cnt) {
            if (position == 0) {
                return item_type_add;
            } else if (position == getItemCount() - 1) {
                return item_type_tips;
            }
        }

        return item_type_item;
    }

    public void setAddImageAdapterListener(AddImageAdapterListener brandListClickListener) {
        this.addImageAdapterListener = brandListClickListener;
    }

    /**
     * Called after each page arrives; it clears isLoading so scrolling can start the next load,
     * unless end is true.
     */
    public void setEnd(boolean end) {
        isLoading = false;
        this.isEnd = end;
    }

    public void setLoadMoreListener(MyGiftsAdapter.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    static class AddHolder extends RecyclerView.ViewHolder {

        public AddHolder(View itemView) {
            super(itemView);
        }
    }

    public interface  LoadMoreListener{
        void load();
    }


    static class TipsHolder extends RecyclerView.ViewHolder {

        public TipsHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The three view fields are filled by the matching view binding class when the holder is
     * created.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        View gifCover;
        TextView coverTips;
        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onClick receives a list index and the tapped item, while onAdd receives the adapter position
     * of the add tile.
     */
    public interface AddImageAdapterListener {
        void onDelete(int index);
        void onAdd(int index);
        void onClick(int index, PhotoWallItem item);
    }
}
