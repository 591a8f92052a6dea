/*
 * Shows a paged list of daily dormitory sign-in records. Each row holds a date, a badge for
 * whether the record is checked in, and an eight-column grid of checked-in members drawn by
 * SignInListAdapter. One extra footer row at the end shows either a spinner or the end-of-list
 * text, depending on isEnd from the base class. The record list is the fragment's own list object,
 * so the fragment adds records to it and then calls notifyDataSetChanged on this adapter.
 */
package cn.galtalor.summer.feature.dormitory;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.feature.dormitory.model.DormitorySignInfo;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class DormitorySignInListAdapter extends BasePageAdapter{
    public static final int item_type_item =0;
    public static final int item_type_prog=1;
    Resources mResources;
    private BaseFragment fm;
    private RecyclerView mRecyclerView;
    List<DormitorySignInfo> mList;
    /**
     * Pixel width passed to each row's SignInListAdapter, computed once from the screen width.
     * Example: on a 1080px screen where dip2px(30) gives 90 and dip2px(10) gives 30, (1080 - 90) /
     * 8 = 123.75, and minus 30 that is 93.75, truncated to 93.
     */
    private int itemWidth=0;

    public DormitorySignInListAdapter(BaseFragment fm, RecyclerView recyclerView, List<DormitorySignInfo> list){
        super( recyclerView);
        this.fm=fm;
        this.mRecyclerView=recyclerView;
        this.mList=list;
        // eight items per row, minus the outer padding and the per-item spacing
        this.itemWidth=(int) ((ToolUtils.getScreenWidth()-UnitUtils.dip2px(30.0F))/8f-UnitUtils.dip2px(10.0F));
    }

    /**
     * Holder for one record row. The spacing decoration is added once here in the constructor, so
     * rebinding the holder to other records never stacks extra offsets on the inner grid.
     */
    static class ItemHolder extends RecyclerView.ViewHolder{
        TextView dataTV;
        RecyclerView signinList;
        TextView lightTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            signinList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Positions 7, 15, 23 and so on are the last column of the eight-column grid.
                    if (parent.getChildAdapterPosition(view) % 8 == 7) {
                        outRect.right = 0;//最后一个不需要右边的间隔
                    }
                    // Every cell gets dip2px(10) below it, which separates the grid rows.
                    outRect.bottom = UnitUtils.dip2px(10.0F);
                }
            });

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mResources == null) {
            mResources = parent.getResources();
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A viewType other than the two constants falls through to return null; getItemViewType
        // only yields these two.
        switch (viewType){
            case item_type_item:{
                return new ItemHolder(inflater.inflate(R.layout.recycler_view_dormitory_sign_in_history_item, parent, false));
            }
            case item_type_prog:
                return new ProgHolder(inflater.inflate(R.layout.recycler_view_prog_view, parent, false));
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        if (holder instanceof ItemHolder) {
            ItemHolder vh = (ItemHolder) holder;
           // A new layout manager and a new SignInListAdapter are created on each bind, so a
           // recycled row never keeps the previous record's members.
           GridLayoutManager linearLayoutManager= new GridLayoutManager(context, 8);
            vh.signinList.setLayoutManager(linearLayoutManager);
            // position is always below mList.size() here, because the last position is the footer
            // and so is never an ItemHolder.
            DormitorySignInfo dormitorySignInfo=mList.get(position);
            SignInListAdapter signInListAdapter=new SignInListAdapter(context, dormitorySignInfo.checkedin_members, itemWidth);
            vh.signinList.setAdapter(signInListAdapter);
            updateLight(vh.lightTV, dormitorySignInfo.checkedin);
            vh.dataTV.setText(DateUtils.getChineseDate(dormitorySignInfo.checkin_date));

        } else if (holder instanceof ProgHolder) {
             if(isEnd){//已经加载了全部
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
            }else {
                ((ProgHolder) holder).tv.setVisibility(View.GONE);
                ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setIndeterminate(true);
            }
        }
    }

    /**
     * Styles the badge from checkedin: a yellow background with white text when true, a gray
     * background with light gray text when false. The history dialog repeats the same logic.
     */
    private void updateLight(TextView lightTV, boolean checkedin) {
        if(checkedin){
            lightTV.setBackgroundResource(R.drawable.common_yellow_corner_20h_bg);
            lightTV.setTextColor(Color.parseColor("#ffffff"));
            lightTV.setText("已点亮");
        }else {
            lightTV.setBackgroundResource(R.drawable.common_gray_corner_20h_bg);
            lightTV.setTextColor(Color.parseColor("#cccccc"));
            lightTV.setText("未点亮");
        }
    }


    @Override
    public int getItemCount() {
        // With no list the count is 1, so only the footer is shown.
        if(mList==null){
            return 1;
        }
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 records give a count of 4, so positions 0 to 2 are records and position 3 is
        // the footer.
        if (position == getItemCount() - 1) {
            return item_type_prog;
        } else {
            return item_type_item;
        }
    }


}
