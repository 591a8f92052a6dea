/*
 * Renders a horizontal strip of diary avatars inside a RecyclerView header. The first cell is the
 * current user's own entry, followed by one cell per DiaryBean and, optionally, a trailing loading
 * cell. The holder owns mlist and the paging flags, and the inner adapter reads them directly to
 * compute its count, view types and bindings. A scroll listener asks LoadMoreListener for more
 * near the end, and the caller answers through addDatas and setEnd, which reopens loading.
 */
package cn.galtalor.summer.common.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.interestgroup.model.DiaryBean;
import cn.galtalor.summer.feature.main.presentation.view.UserDiaryActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.util.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ActivityDiaryHeaderHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.rv)
    RecyclerView mRV;
    /**
     * Drives the first cell. When true, it shows the own avatar with a stroke and a tap opens the
     * user's diaries. When false, it shows the add button and a tap opens publishing.
     */
    private boolean has_limited_activities = false;
    /**
     * Set when a load is requested and cleared only by setEnd, so at most one load is outstanding
     * at a time. If setEnd is not called after a load, no further loads fire.
     */
    private boolean isLoading = false;
    private boolean isEnd = false;
    LoadMoreListener loadMoreListener;
    private int threshhold = 5;

    /**
     * Diary entries shown after the own-entry cell. Adapter position p maps to mlist index p - 1.
     */
    List<DiaryBean> mlist = new ArrayList<>();

    // 构造方法
    public ActivityDiaryHeaderHolder(View itemView,int paddingBottom) {
        super(itemView);
        ButterKnife.bind(this, itemView);


        mRV.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ActivityDiaryHeaderHolderAdapter(mRV);
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRV.getLayoutManager();
        mRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // A load fires only when there are at least 10 cells, counting the own cell and
                // any footer, and the last visible position is within threshhold of the count.
                // With 12 cells and last visible position 7, 12 <= 7 + 5, so a load starts. At
                // position 6 it waits.
                if (!isEnd && !isLoading && totalItemCount >= 10 && totalItemCount <= (lastVisibleItemPosition + threshhold)) {
                    isLoading = true;
                    if(loadMoreListener != null){
                        loadMoreListener.load();
                    }
                }
            }
        });
        mRV.setAdapter(mAdapter);

        itemView.setPadding(itemView.getPaddingLeft(),itemView.getPaddingTop(),itemView.getPaddingRight(),paddingBottom);
    }


    /**
     * list must be non-null. An empty list leaves only the own-entry cell.
     */
    public void setDatas(List<DiaryBean> list){
        mlist.clear();
        if(list.size() > 0){
            mlist.addAll(list);
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Appends without removing duplicates. The caller should follow with setEnd so that isLoading
     * is cleared.
     */
    public void addDatas(List<DiaryBean> list){
        mlist.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    public void setHas_limited_activities(boolean has_limited_activities){
        this.has_limited_activities = has_limited_activities;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * isLoading is cleared in every case so that scrolling can request the next page. Only a true
     * value triggers a refresh, which drops the loading footer because getItemCount checks isEnd.
     */
    public void setEnd(boolean isEnd) {
        isLoading = false;
        this.isEnd = isEnd;
        if(isEnd){
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        CircleImageView avatarIV;
        @BindView(R.id.avatar_storke)
        CircleImageView avatarStorke;
        @BindView(R.id.img_add)
        ImageView imgAdd;
        @BindView(R.id.img_end)
        ProgressBar imgEnd;
        @BindView(R.id.fl_end)
        FrameLayout flEnd;
        @BindView(R.id.name_tv)
        TextView nameTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private ActivityDiaryHeaderHolderAdapter mAdapter;
    class ActivityDiaryHeaderHolderAdapter extends RecyclerView.Adapter<ItemHolder> {
        public ActivityDiaryHeaderHolderAdapter(RecyclerView rv) {
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_top_header, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, final int position) {
            // Every cell is 60dp wide. Position 0 gets a 15dp left margin, and other cells get
            // 23dp on the right. The cell at position mlist.size(), the last diary, ends with a
            // 15dp right margin instead.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            Context context = holder.itemView.getContext();
            lp.width = DensityUtil.dip2px(context, 60);
            if (position == 0){
                lp.leftMargin = DensityUtil.dip2px(context, 15);
                lp.rightMargin = DensityUtil.dip2px(context, 23);
            } else if (position == mlist.size()){
                lp.rightMargin = DensityUtil.dip2px(context, 15);
                lp.leftMargin = 0;
            } else {
                lp.leftMargin = 0;
                lp.rightMargin = DensityUtil.dip2px(context, 23);
            }
            holder.itemView.setLayoutParams(lp);
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PublishActivity.startPublishDiary(context);
                }
            });
            if (position == 0) {
                holder.flEnd.setVisibility(View.GONE);
                // A current user must be available here, because its avatar and id are read
                // directly.
                User user = SummerApplication.getInstance().getCurrentUser();
                ImageUtils.loadAvatarThumbnail(context,holder.avatarIV, user.getAvatar());
                holder.nameTV.setText("我的日记");
                if (has_limited_activities) {
                    holder.avatarStorke.setVisibility(View.VISIBLE);
                    holder.imgAdd.setVisibility(View.GONE);
                    holder.avatarIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // After opening the user's diaries, the stroke is recoloured to
                            // #dfdfdf, the same colour used below for a diary already marked.
                            UserDiaryActivity.show(context,user.getId());
                            holder.avatarStorke.setBorderColor(Color.parseColor("#dfdfdf"));
                        }
                    });

                } else {
                    holder.avatarStorke.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    holder.avatarIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PublishActivity.startPublishDiary(context);
                        }
                    });
                }
            }else if(getItemViewType(position) == 3){
                holder.imgAdd.setVisibility(View.GONE);
                holder.avatarStorke.setVisibility(View.GONE);
                holder.avatarIV.setVisibility(View.GONE);
                holder.nameTV.setText("……");
                holder.flEnd.setVisibility(View.VISIBLE);
            } else {
                holder.imgAdd.setVisibility(View.GONE);
                holder.avatarStorke.setVisibility(View.VISIBLE);
                // The index is offset by one because position 0 is the own cell.
                final DiaryBean diaryBean = mlist.get(position - 1);
                if(diaryBean.has_limited_activities){
                    holder.avatarStorke.setBorderColor(Color.parseColor("#dfdfdf"));
                }else{
                    holder.avatarStorke.setBorderColor(Color.parseColor("#fec43a"));
                }
                holder.flEnd.setVisibility(View.GONE);
                ImageUtils.loadAvatarThumbnail(context,holder.avatarIV, mlist.get(position - 1).avatar);
                holder.nameTV.setText(mlist.get(position - 1).nickname);
                holder.avatarIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks this diary before navigating and redraws every cell, so its stroke
                        // turns #dfdfdf on the next bind.
                        diaryBean.has_limited_activities = true;
                        mlist.set(position - 1,diaryBean);
                        mAdapter.notifyDataSetChanged();
                        UserDiaryActivity.show(context,diaryBean.id);
                    }
                });
            }
        }

        /**
         * Adds one for the own cell, plus a footer when another full page may follow. For example,
         * 0 diaries give 1 cell and 7 give 8. With 10 diaries, the count is 12 if isEnd is false
         * and 11 if it is true.
         */
        @Override
        public int getItemCount() {
            if(mlist.size() == 0){
                return 1;
            }else if(mlist.size() > 0
                    && mlist.size() % 10 == 0
                        && !isEnd){
                return mlist.size() + 2;
            }
            return mlist.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if(position == 0){
                return 1;
            }
            if(mlist.size() > 0
                    && mlist.size() % 10 == 0
                        && !isEnd
                            && position == getItemCount() - 1){
                return 3;
            }
            return 2;
        }
    }

    /**
     * The owner implements this to fetch the next page, and should deliver the results with
     * addDatas and then call setEnd.
     */
    public interface LoadMoreListener{
        void load();
    }
}
