/*
 * Feeds a paged list of VideoTrendsInfo to a RecyclerView. Each data row shows the poster's
 * avatar, nickname, school and time, plus an optional video thumbnail. One extra footer row at the
 * end shows a spinner, end-of-list text or retry text. The constructor installs a scroll listener
 * that sets isLoading and calls loadMoreListener.load() when the user nears the bottom. The caller
 * then reports the outcome through setEnd or setLoadError and refreshes the list, which rebinds
 * the footer. The list reference is shared with the caller.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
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
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.common.RecommendAdapter;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.model.VideoTrendsInfo;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.VideoTrendsActivity;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class VideoTrendsListAdapter extends RecommendAdapter {

    /**
     * There are two view types: 0 for data rows, and 1 for the footer, which getItemViewType
     * returns only for the last position.
     */
    public static final int item_type_item = 0;
    public static final int item_type_prog = 1;

    Context mContext;
    Resources mResources;

    List<VideoTrendsInfo> mList;

    int limit = 0;//图片宽度，上下限制某一边的宽度来缩放

    /**
     * isLoading blocks repeat load requests until setEnd clears it; isEnd stops load requests
     * entirely.
     */
    private boolean isLoading = false;
    private boolean isEnd = false;
    /**
     * A load is requested once the last visible position is within this many rows of the item
     * count.
     */
    private int threshhold = 5;

    private boolean loadError = false;//有一次网络错误

    private BaseLoadFragment fm;
    OnItemClickListener onItemClickListener;
    LoadMoreListener loadMoreListener;

    private RecyclerView mRecyclerView;

    /**
     * Only this setter changes loadError, and setEnd leaves it as it is. The flag affects only how
     * the footer is drawn; the scroll listener never reads it.
     */
    public void setLoadError(boolean loadError) {
        this.loadError = loadError;
    }

    /**
     * Receives the row index and id after the user confirms the delete dialog.
     */
    public interface OnItemClickListener{
        void onItemDelete(int position, String id);
    }

    public interface LoadMoreListener {
        void load();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent RecommendAdapter gets the first chance to create a holder for viewType; this
        // adapter builds its own only when the parent returns null.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder != null) {
            return viewHolder;
        }

        // mContext is refreshed from each parent, and showDeleteDialog builds its dialog from it,
        // so a holder must have been created before the dialog is shown.
        mContext = parent.getContext();
        if (mResources == null) {
            mResources = parent.getResources();
            // limit is computed once, when the first holder is created: the screen width minus
            // 30dp. It is later passed to loadThumbnail as the size bound.
            limit = ToolUtils.getScreenWidth(parent.getContext()) - UnitUtils.dip2px(30);
        }
        RecyclerView.ViewHolder holder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Any viewType other than these two leaves holder null.
        switch (viewType) {
            case item_type_item:

                View itemView = inflater.inflate(R.layout.recycler_view_video_trends_item, parent, false);

                holder = new ItemHolder(itemView);

                break;
            case item_type_prog:
                View progView = inflater.inflate(R.layout.recycler_view_prog_view, parent, false);
                // Reuses BasePageAdapter's footer holder; onBindViewHolder switches its tv and pb
                // views between states.
                holder = new BasePageAdapter.ProgHolder(progView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The parent's binding runs first for every holder; the branches below only touch
        // ItemHolder and ProgHolder.
        super.onBindViewHolder(holder, position);

        final Context context = holder.itemView.getContext();

        if (holder instanceof ItemHolder) {
            final ItemHolder headerHolder = (ItemHolder) holder;
            // ItemHolder rows are created only for positions before the footer, so position is a
            // valid index into mList.
            final VideoTrendsInfo bean = mList.get(position);

            // Appends a fixed query string with w and h of 150 to the avatar url before loading
            // it.
            Uri uri = Uri.parse(bean.user.getAvatar() + "?imageView2/1/w/150/h/150");
            ImageUtils.load(context, headerHolder.avatarIV, uri);
            headerHolder.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the poster's profile, passing fm's page name and a fixed source label.
                    OtherActivity.startSelf(context, bean.user.getId(), fm.getSTPageName(), "视频动态");
                }
            });

            headerHolder.nicknameTV.setText(bean.user.getNickname());

            // The school text is cleared explicitly because holders are recycled and could still
            // show a previous user's school.
            if (bean.user.hasSchool()) {
                headerHolder.schoolTV.setText(bean.user.getSchoolName());
            } else {
                headerHolder.schoolTV.setText("");
            }

            headerHolder.dateTV.setText(DateUtils.getDisplayTime(bean.created_at));

            //附加一张封面

            if (TextUtils.isEmpty(bean.url)) {
                // Without a video url the thumbnail area is hidden and binding stops here, so this
                // row gets no image click handler.
                headerHolder.itemIVContainer.setVisibility(View.GONE);
                return;
            }

            // The container is made visible again because a recycled holder may have been hidden
            // by the branch above.
            headerHolder.itemIVContainer.setVisibility(View.VISIBLE);

            headerHolder.itemIV.setVisibility(View.VISIBLE);

            ImageExt imageExt = new ImageExt();
            imageExt.setType("video");

            // width and height arrive as strings; Integer.parseInt throws NumberFormatException on
            // null or non-numeric values, which fails the whole bind.
            imageExt.setWidth(Integer.parseInt(bean.width));
            imageExt.setHeight(Integer.parseInt(bean.height));
            imageExt.setUrl(bean.url);

            // loadThumbnail gets the cover and tips views along with limit as the size bound.
            ImageUtils.loadThumbnail(imageExt, headerHolder.itemIV, headerHolder.gifCover, headerHolder.coverTips, limit);

            headerHolder.itemIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoTrendsActivity.startSelf(context, bean.user.getId(), bean);
                }
            });

        } else if (holder instanceof BasePageAdapter.ProgHolder) {

            // Footer precedence: a load error beats the end state, and the end state beats the
            // spinner.
            if (loadError) {
                //有一次网络错误
                BasePageAdapter.ProgHolder progHolder = (BasePageAdapter.ProgHolder) holder;
                progHolder.tv.setVisibility(View.VISIBLE);
                progHolder.pb.setVisibility(View.GONE);
                progHolder.tv.setText("网络有点慢哦~请重试");
            } else {
                if (isEnd) {
                    //没有更多结束状态
                    if(mList.size() <=0 && fm != null && fm.hasEmptyView()){
                        BasePageAdapter.ProgHolder progHolder = (BasePageAdapter.ProgHolder) holder;
                        progHolder.tv.setVisibility(View.GONE);
                    }else {
                        BasePageAdapter.ProgHolder progHolder = (BasePageAdapter.ProgHolder) holder;
                        progHolder.tv.setVisibility(View.VISIBLE);
                        progHolder.tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                    }

                    // The progress bar is hidden in both end cases.
                    BasePageAdapter.ProgHolder progHolder = (BasePageAdapter.ProgHolder) holder;
                    progHolder.pb.setVisibility(View.GONE);

                } else {
                    //开始加载
                    BasePageAdapter.ProgHolder progHolder = (BasePageAdapter.ProgHolder) holder;
                    // While more pages may come, only the indeterminate spinner shows.
                    progHolder.tv.setVisibility(View.GONE);
                    progHolder.pb.setVisibility(View.VISIBLE);
                    progHolder.pb.setIndeterminate(true);
                }
            }
        }

    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.activity_nickname_tv)
        TextView nicknameTV;
        @BindView(R.id.activity_school_tv)
        TextView schoolTV;
        @BindView(R.id.activity_date_tv)
        TextView dateTV;
        @BindView(R.id.activity_item_image_iv)
        ImageView itemIV;
        @BindView(R.id.activity_item_image_iv_container)
        View itemIVContainer;
        @BindView(R.id.cover)
        View gifCover;
        @BindView(R.id.cover_tips)
        TextView coverTips;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public VideoTrendsListAdapter(BaseLoadFragment fm, RecyclerView recyclerView, List<VideoTrendsInfo> list) {
        mList = list;
        this.fm = fm;

        mRecyclerView = recyclerView;

        // The cast requires a LinearLayoutManager already attached to the RecyclerView; a null
        // manager would only fail later, inside onScrolled.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();


        //滑动到接近底部时加载更多
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = linearLayoutManager.getItemCount();//所有item数量
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();//最后一个可见item的position

                // A load needs all four conditions: not at the end, no request in flight, at least
                // Const.default_limit rows counted (footer included), and the last visible
                // position within threshhold of the count. For example, with 20 rows the load
                // fires once the last visible position reaches 15, since 20 <= 15 + 5.
                if (isEnd == false
                        && isLoading == false
                        && totalItemCount >= Const.default_limit
                        && totalItemCount <= (lastItemPosition + threshhold)) {

                    //加载下一页
                    isLoading = true;

                    // isLoading is set before this call, so scroll events during the request do
                    // not trigger again. With no listener set, isLoading stays true until setEnd
                    // is called.
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }

                }
            }
        });

    }

    /**
     * Both dialog helpers do nothing when fm is null.
     */
    private void showLoadingDialog() {
        if (fm != null) {
            fm.showLoadingDialog();
        }
    }

    private void hideLoadingDialog() {
        if (fm != null) {
            fm.hideLoadingDialog();
        }
    }


    /**
     * Asks for confirmation. Only the confirm button notifies onItemClickListener, and only if one
     * is set; cancel just dismisses the dialog.
     */
    private void showDeleteDialog(final int index, final String id) {

        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(mContext).setMessage("确定删除吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemDelete(index, id);
                        }
                    }
                });
        mAlertDialog.create().show();
    }

    @Override
    public int getItemCount() {
        // The count is one more than the data, for the footer; a null list still yields the footer
        // alone.
        return mList == null ? 1 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, so an empty list shows only the footer.
        if (position == getItemCount() - 1) {
            return item_type_prog;
        }
        return item_type_item;
    }

    /**
     * Called after each page load. It clears isLoading so the scroll listener can fire again, and
     * passing true stops further requests.
     */
    public void setEnd(boolean end) {
        this.isLoading = false;
        this.isEnd = end;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
