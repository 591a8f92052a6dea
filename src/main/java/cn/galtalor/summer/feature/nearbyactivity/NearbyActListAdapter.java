/*
 * Feeds a RecyclerView of nearby activities. It shows an optional top row holding a four-column
 * grid of labels, then one row per NearbyAct, then a footer that shows a spinner, a retry hint or
 * an end message. A scroll listener asks loadMoreListener for the next page when the list nears
 * its end. isLoading then stays true until the owner calls setEnd, so setEnd must follow every
 * page. Label taps are passed on to the grid's NearbyActItemAdapter. Deleting an activity goes
 * through a confirm dialog, a use case and an EventBus event.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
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

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.IdName;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.nearbyactivity.domain.DelNearbyActUseCase;
import cn.galtalor.summer.feature.nearbyactivity.event.NearbyActEvent;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.UnitUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NearbyActListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int item_type_item = 0;
    private static final int item_type_prog = 1;
    private static final int item_offline_act_entry_item = 2;

    private List<NearbyAct> mList;
    private List<IdName> mTopList;
    private BaseLoadFragment fm;
    private RecyclerView mRecyclerView;
    private boolean isLoading = false;
    private boolean isEnd = false;
    /**
     * A load starts once the last visible row is within this many rows of the total count.
     */
    private int threshhold = 5;
    /**
     * When true, the footer shows the retry message instead of the spinner or the end text.
     */
    private boolean loadError = false;
    private String scope;
    /**
     * The grid adapter is created on the first bind of the top row and reused after that.
     */
    private NearbyActItemAdapter adapter;
    LoadMoreListener loadMoreListener;
    /**
     * While true, adapter position 0 is the top row and every activity index is shifted by one.
     */
    private boolean showOfflineActEntry;
    private NearbyActItemAdapter.OnLabelClickListener onLabelClickListener;


    public NearbyActListAdapter(BaseLoadFragment fm, List<NearbyAct> mList, RecyclerView recyclerView, String scope) {
        this.mList = mList;
        this.fm = fm;
        this.mRecyclerView = recyclerView;
        this.scope = scope;
        showOfflineActEntry = true;
        // The layout manager must be set before this adapter is built and must be a
        // LinearLayoutManager or a subclass, otherwise the cast throws.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Counts include the top row and the footer. With 22 rows and the last visible row
                // at 17, 22 <= 17 + 5 holds, so a load starts. The default_limit check keeps a
                // short first page from triggering loads.
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit && totalItemCount <= lastVisibleItem + threshhold) {
                    //加载更多功能的代码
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
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case item_type_item:
                return new ItemHolder(inflater.inflate(R.layout.item_nearby_act_list_item, parent, false));
            case item_type_prog:
                return new ProgHolder(inflater.inflate(R.layout.recycler_view_prog_view, parent, false));
            case item_offline_act_entry_item:
                return new TopEntryHolder(inflater.inflate(R.layout.recycler_view_offline_act_entry, parent, false));
            // getItemViewType only yields the three types above, so this branch is not reached by
            // the shown code.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position1) {
        final Context context = holders.itemView.getContext();
        if(holders instanceof TopEntryHolder){
            // The top row is filled only when labels exist. With a null or empty mTopList it stays
            // as inflated.
            if(mTopList != null && mTopList.size() > 0){
                TopEntryHolder holder = (TopEntryHolder)holders;
                // Because the grid adapter is built once, a list passed to setmTopList after the
                // first bind does not reach the grid. Later binds only refresh the listener, and
                // the grid keeps its selection.
                if(adapter == null) {
                    adapter= new NearbyActItemAdapter(mTopList);
                    if (onLabelClickListener != null)
                        adapter.setOnLabelClickListener(onLabelClickListener);
                    holder.topRecyclerView.setLayoutManager(new GridLayoutManager(fm.getContext(),  4));
                    holder.topRecyclerView.setAdapter(adapter);
                }else{
                    if (onLabelClickListener != null)
                        adapter.setOnLabelClickListener(onLabelClickListener);
                }
            }
        }else if (holders instanceof ItemHolder) {
            final ItemHolder holder = (ItemHolder) holders;
            // Maps the adapter position to a list index: with the top row shown, position 3 reads
            // mList index 2.
            final int position = showOfflineActEntry ? position1 - 1 : position1;
            final NearbyAct item = mList.get(position);
            holders.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NearbyActDetailActivity.startSelf(context, item, scope);
                    ThrdStatisticsAPI.submitActionLog("pv_covenant_play_details","covenant_play_list");
                }
            });
            // The description gets its own click handler, which opens the same detail screen as
            // the rest of the row.
            holder.descriptionTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NearbyActDetailActivity.startSelf(context, item, scope);
                    ThrdStatisticsAPI.submitActionLog("pv_covenant_play_details","covenant_play_list");
                }
            });
            // Without a user the nickname is blanked and the icon removed. A gender value of 1
            // shows the male icon, and any other value shows the female icon.
            if (item.user != null) {
                holder.nicknameTV.setText(item.user.getNickname());

                if(1 == item.user.getGender()){
                    holder.imgGender.setImageResource(R.drawable.icon_lebal_male);
                }else {
                    holder.imgGender.setImageResource(R.drawable.icon_lebal_female);
                }
            } else {
                holder.nicknameTV.setText("");
                holder.imgGender.setImageDrawable(null);
            }
            holder.titleTV.setText(item.nearby_activity_category.getName());
            // The category must be present and its colour code must be hex without the leading
            // "#", otherwise Color.parseColor throws.
            holder.titleTV.setBackgroundColor(Color.parseColor("#" + item.nearby_activity_category.getColor_code()));
            holder.descriptionTV.setText(item.title);
            holder.dateTV.setText(DateUtils.getDisplayTime(item.created_at));
        } else if (holders instanceof ProgHolder) {
            if (loadError) {
                ((ProgHolder) holders).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holders).pb.setVisibility(View.GONE);
                ((ProgHolder) holders).tv.setText(String.format("%s~%s", "网络有点慢哦", "请重试"));
            } else {
                // The spinner shows only while more pages may come and at least 20 rows are
                // counted, top row and footer included. For example, 18 activities plus the top
                // row and the footer give 20.
                if (!isEnd && getItemCount() >= 20) {
                    ((ProgHolder) holders).tv.setVisibility(View.GONE);
                    ((ProgHolder) holders).pb.setVisibility(View.VISIBLE);
                    ((ProgHolder) holders).pb.setIndeterminate(true);
                } else {
                    ((ProgHolder) holders).pb.setVisibility(View.GONE);
                    ((ProgHolder) holders).tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                    // The end message appears only below a non-empty list, so an empty list leaves
                    // the footer blank.
                    if (null != mList && mList.size()>0) {
                        ((ProgHolder) holders).tv.setVisibility(View.VISIBLE);
                    } else {
                        ((ProgHolder) holders).tv.setVisibility(View.GONE);
                    }
                }
            }
        }


    }

    /**
     * Asks for confirmation first. Cancel does nothing, and confirm runs deleteActReal with the
     * same activity.
     */
    private void deleteAct(final NearbyAct act) {
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(null, "确定删除？", "取消", "删除");
        fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener(){
            @Override
            public void confirm() {
                deleteActReal(act);
            }

            @Override
            public void cancel() {

            }
        });
        fragment.show(fm.getFragmentManager(), "del_confirm");
    }

    /**
     * On success the activity is removed from the local list, then a TYPE_DELETE event carrying it
     * is posted on the default EventBus, and only then is the list redrawn. On error only the
     * message is shown.
     */
    private void deleteActReal(final NearbyAct act) {
        fm.showLoadingDialog();
        new DelNearbyActUseCase(new CommonRepo()).execute(new IdReq(act.id), new UseCase.UseCaseCallback<NearbyAct>() {
            @Override
            public void onSuccess(NearbyAct response) {
                fm.hideLoadingDialog();
                // List.remove(Object) drops the first element equal to act, so removal depends on
                // NearbyAct equality.
                mList.remove(act);
                EventBus.getDefault().post(new NearbyActEvent(NearbyActEvent.TYPE_DELETE, act));
                notifyDataSetChanged();
                fm.showErrorToast("已删除");
            }

            @Override
            public void onError(CodeMessageResp error) {
                fm.hideLoadingDialog();
                fm.showErrorToast(error.getMessage());
            }
        });
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nickname_tv)
        TextView nicknameTV;
        @BindView(R.id.date_tv)
        TextView dateTV;
        @BindView(R.id.title_tv)
        TextView titleTV;
        @BindView(R.id.description_tv)
        TextView descriptionTV;
        @BindView(R.id.img_gender)
        ImageView imgGender;

        public ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Descriptions are capped at two lines in every row.
            descriptionTV.setMaxLines(2);
        }
    }

    public static class TopEntryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerview)
        RecyclerView topRecyclerView;

        public TopEntryHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public static class ProgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;
        View view;

        public ProgHolder(View view) {
            super(view);
            this.view = view;
            // Keeps the side padding, sets the top padding to 0 and the bottom padding to 60dp
            // converted to pixels. This is done before binding.
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), UnitUtils.dip2px(60));
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The top row check comes first. With the top row shown and an empty list (2 rows),
        // position 0 is the top row and position 1 is the footer.
        if (showOfflineActEntry && position == 0) {
            return item_offline_act_entry_item;
        } else if (position == getItemCount() - 1) {
            return item_type_prog;
        } else {
            return item_type_item;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the footer, even when the list is null, and one more for the
        // top row. For example, 10 activities give 12 rows.
        int count = mList == null ? 1 : mList.size() + 1;
        return showOfflineActEntry ? count + 1 : count;
    }
    /**
     * The list is only stored here. It takes effect at the next bind of the top row, and only if
     * the grid adapter has not been created yet.
     */
    public void setmTopList(List<IdName> mList){
        this.mTopList=mList;
    }
    /**
     * Clears isLoading so that the next scroll may load again. Passing true stops all further
     * loads and switches the footer to the end message.
     */
    public void setEnd(boolean end) {
        isLoading = false;
        isEnd = end;
    }

    public interface LoadMoreListener {
        void load();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Stored and handed to the grid adapter on the next bind of the top row, not immediately.
     */
    public void setOnLabelClickListener(NearbyActItemAdapter.OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }
}
