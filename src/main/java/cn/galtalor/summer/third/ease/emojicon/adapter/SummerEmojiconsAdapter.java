/*
 * Shows a paged grid of emoticons in a RecyclerView whose layout manager must be a
 * GridLayoutManager, followed by one footer row for load-more status. The constructor installs a
 * span lookup that widens the footer to 5 spans and a scroll listener that calls
 * LoadMoreListener.load near the end of the list. isLoading stays true from that call until setEnd
 * clears it, and setRefreshing holds off loads during a refresh. Item clicks go through one shared
 * listener that reads the bound position from the view's tag.
 */
package cn.galtalor.summer.third.ease.emojicon.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.third.danmukulight.model.utils.DimensionUtil;
import cn.galtalor.summer.third.ease.emojicon.SummerEmojiconsLoadImageUtil;
import cn.galtalor.summer.third.ease.emojicon.model.SummerEmojiconEntity;
import cn.galtalor.summer.util.ToolUtils;

import java.util.List;

/**
 * 加载更多
 */
public class SummerEmojiconsAdapter extends RecyclerView.Adapter {

    private List<SummerEmojiconEntity> mList;
    private Context mContext;
    private static final int view_item = 0;
    private static final int view_prog = 1;
    private boolean isLoading = false;
    private boolean isRefreshing = false;
    private boolean isEnd = false;
    /**
     * Load-more fires when the last visible position plus this count reaches the total item count,
     * footer included.
     */
    private int threshhold = 5;//距离底部剩余几项时触发加载更多
    private LoadMoreListener loadMoreListener;

    private OnItemClickListener onItemClickListener;

    public SummerEmojiconsAdapter(RecyclerView recyclerView, List<SummerEmojiconEntity> mList) {
        this.mList = mList;

        this.mContext = recyclerView.getContext();
        // The cast throws unless the RecyclerView already has a GridLayoutManager set, so the
        // layout manager must be attached before this adapter is built.
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return setSpanSize(position);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = gridLayoutManager.getItemCount();
                int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                // Example: with threshhold 5 and 45 items (44 emoticons plus footer), loading
                // starts once the last visible position reaches 40, if the count is at least
                // Const.default_limit_40 and no refresh, load or end is flagged. isLoading is set
                // even with no listener, and until setEnd clears it later scroll events do
                // nothing.
                if (!isRefreshing && !isEnd && !isLoading && totalItemCount >= Const.default_limit_40 && totalItemCount <= (lastVisibleItem + threshhold)) {
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });

    }

    /**
     * The footer, the last position, takes 5 spans and each emoticon takes 1. A null list leaves
     * only the footer, which also gets 5.
     */
    private int setSpanSize(int position) {
        if (mList == null || position == getItemCount() - 1)//最后一个位置
            return 5;
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case view_item:
                return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_summer_emojicon, viewGroup, false));
            case view_prog:
                return new ProgHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_view_prog_view, viewGroup, false));
        }
        // Reached only for a type getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) viewHolder;
            final SummerEmojiconEntity entity = mList.get(position);
            viewHolder.itemView.setOnClickListener(itemOnClickListener);
            // The bind-time position is stored in the tag and read back by itemOnClickListener.
            viewHolder.itemView.setTag(position);

            SummerEmojiconsLoadImageUtil.loadCanShowGifRoundedCorners(mContext,holder.iv_emojicon, entity.getUrl(), DimensionUtil.dpToPx(mContext,4));
            RelativeLayout.LayoutParams ivEmoji = (RelativeLayout.LayoutParams) holder.iv_emojicon.getLayoutParams();

            // Cell height is one fifth of the screen width less 50dp. The first five positions get
            // a 15dp top margin and a frame 17.5dp taller than the image; the rest get 2.5dp and
            // 5dp.
            int whRoundStyleInt = (int) ((ToolUtils.getScreenWidth() - DimensionUtil.dpToPx(mContext, 50)) / 5.0);

            ivEmoji.height = whRoundStyleInt;

            ViewGroup.LayoutParams params = holder.item_fl.getLayoutParams();
            if (position < 5) {
                ivEmoji.topMargin = DimensionUtil.dpToPx(mContext, 15);
                params.height= whRoundStyleInt +DimensionUtil.dpToPx(mContext, 17.5f);
            }else {
                ivEmoji.topMargin=DimensionUtil.dpToPx(mContext,2.5f);
                params.height=whRoundStyleInt +DimensionUtil.dpToPx(mContext, 5);
            }
            holder.iv_emojicon.setLayoutParams(ivEmoji);
            holder.item_fl.setLayoutParams(params);
        } else if (viewHolder instanceof ProgHolder) {
            // The footer shows the end text once setEnd(true) ran or the count, footer included,
            // is below Const.default_limit_40. A first page shorter than that limit therefore
            // never shows a spinner, matching the scroll listener, which never loads below that
            // count.
            if (isEnd || getItemCount() < Const.default_limit_40) {
                ProgHolder holder = (ProgHolder) viewHolder;
                holder.recycler_view_vip_more.setVisibility(View.GONE);
                holder.pb.setVisibility(View.GONE);
                holder.tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                // With no emoticons, the footer stays blank instead of saying there is nothing
                // more.
                if (mList != null && mList.size() > 0) {
                    holder.tv.setVisibility(View.VISIBLE);
                } else {
                    holder.tv.setVisibility(View.GONE);
                }
            } else {
                ProgHolder holder = (ProgHolder) viewHolder;
                holder.tv.setVisibility(View.GONE);
                holder.pb.setVisibility(View.VISIBLE);
                holder.pb.setIndeterminate(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 1;
        }
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last is an emoticon and the last is the footer, in step with
        // setSpanSize.
        if (position < getItemCount() - 1)
            return view_item;
        else
            return view_prog;
    }


    /**
     * Meant to be called when a page finishes loading. It clears isLoading so the scroll listener
     * can fire again; passing true stops further loads and turns the footer into the end text on
     * its next bind, since no change is notified here.
     */
    public void setEnd(boolean end) {
        isLoading = false;
        isEnd = end;
    }

    /**
     * While true, the scroll listener skips load-more; isLoading is left as it is.
     */
    public void setRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select_statue)
        ImageView iv_select_statue;
        @BindView(R.id.iv_emojicon)
        ImageView iv_emojicon;
        @BindView(R.id.item_fl)
        RelativeLayout item_fl;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ProgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;
        @BindView(R.id.recycler_view_vip_more)
        TextView recycler_view_vip_more;

        public ProgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called from the scroll listener, at most once until setEnd resets isLoading.
     */
    public interface LoadMoreListener {
        public void load();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position comes from the tag set in onBindViewHolder, and the entity is taken
            // from the list as it stands at click time.
            int position = (int) v.getTag();
            SummerEmojiconEntity entity = mList.get(position);
            if (onItemClickListener != null) {
                onItemClickListener.onClickItem(entity);
            }
        }
    };

    /**
     * Receives taps from this adapter; onClickItem gets the entity at the tapped cell's bound
     * position.
     */
    public interface OnItemClickListener {
        public void onBottomVipMoreClicked();

        /***
         * 点击事件
         *
         * @param entity
         */
        public void onClickItem(SummerEmojiconEntity entity);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
