/*
 * A RecyclerView row that shows a title, a "more" link and a horizontal strip of interest group
 * tiles. instance inflates the row, and the constructor binds its views, attaches a horizontal
 * list driven by the inner adapter, wires the "more" link and sets the bottom padding. setDatas
 * copies groups into the adapter. The adapter draws one 60dp tile per group, or a single "discover
 * more" tile when it has none. Tapping a tile opens that group's detail screen, or
 * MainInterestGroupActivity for the placeholder.
 */
package cn.galtalor.summer.common.view;

import android.content.Context;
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

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.interestgroup.InterestGroupDetailActivity;
import cn.galtalor.summer.feature.interestgroup.MainInterestGroupActivity;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityHobbyGroupHeaderHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.rv)
    RecyclerView mRV;
    @BindView(R.id.more_tv)
    TextView moreTV;
    @BindView(R.id.title_tv)
    TextView titleTV;


    private ActivityHobbyGroupHeaderAdapter mAdapter;



    /**
     * The row is inflated with attachToRoot false because the RecyclerView adds the view itself;
     * paddingBottom then replaces only the bottom padding.
     */
    public static ActivityHobbyGroupHeaderHolder instance(ViewGroup parent, int paddingBottom) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_hobby_group_header, parent, false);
        return new ActivityHobbyGroupHeaderHolder(view, paddingBottom);
    }

    public ActivityHobbyGroupHeaderHolder(View itemView, int paddingBottom) {
        super(itemView);
        // Binding must come first, since mRV and moreTV stay null until ButterKnife fills them.
        ButterKnife.bind(this, itemView);
        mRV.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ActivityHobbyGroupHeaderAdapter();
        mRV.setAdapter(mAdapter);
        moreTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the adapter's real group count, not getItemCount, which reports 1 for an
                // empty list because of the placeholder tile.
                if(mAdapter.getCount() == 0){
                    MainInterestGroupActivity.startSelf(itemView.getContext(), 1);
                }else{
                    MainInterestGroupActivity.startSelf(itemView.getContext(), 0);
                }
            }
        });
        // Keeps the layout's own left, top and right padding.
        itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), paddingBottom);
    }

    public void setDatas(List<InterestGroup> list) {
        mAdapter.setData(list);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.name_tv)
        TextView nameTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ActivityHobbyGroupHeaderAdapter extends RecyclerView.Adapter<ItemHolder> {

        List<InterestGroup> list = new ArrayList<>();

        /**
         * Clears and copies rather than keeping the caller's list, so later changes to that list
         * show only after another setData; a null argument makes addAll throw.
         */
        public void setData(List<InterestGroup> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_hobby_group_header, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            // Holders are recycled, so every branch sets both margins. First tile gets 15dp left
            // and 23dp right, middle tiles 0 and 23dp, and the last tile 0 and 15dp. With one
            // group, position 0 is also the last and takes the first branch.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            Context context = holder.itemView.getContext();
            layoutParams.width = DensityUtil.dip2px(context, 60);
            if(position == 0) {
                layoutParams.leftMargin = DensityUtil.dip2px(context, 15);
                layoutParams.rightMargin = DensityUtil.dip2px(context, 23);
            } else if (position == list.size() - 1) {
                layoutParams.rightMargin = DensityUtil.dip2px(context, 15);
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = DensityUtil.dip2px(context, 23);
            }
            holder.itemView.setLayoutParams(layoutParams);

            // Empty list: the single position shows the add icon on a gray rounded background and
            // opens the group list.
            if (list == null || list.size() == 0) {
                holder.nameTV.setText(itemView.getContext().getString(R.string.discover_more));
                holder.itemView.setOnClickListener(goGroupsRecommendClickListener);
                holder.avatarIV.setScaleType(ImageView.ScaleType.CENTER);
                holder.avatarIV.setImageResource(R.drawable.icon_add_hobby_group);
                holder.avatarIV.setBackgroundResource(R.drawable.common_grayf4_corner4dp_bg);
            } else {
                InterestGroup item = list.get(position);
                // The position stored as the tag is what goGroupDetailClickListener reads back to
                // find the group.
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(goGroupDetailClickListener);
                holder.avatarIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if(!TextUtils.isEmpty(item.banner)) {
                    ImageUtils.loadRoundedCorners(holder.itemView.getContext(), holder.avatarIV, Uri.parse(item.banner), DensityUtil.dip2px(context, 4));
                }else {
                    holder.avatarIV.setImageResource(R.drawable.placeholder_error_icon);
                }
                // Clears the gray background a recycled placeholder holder may still carry.
                holder.avatarIV.setBackground(null);
                holder.nameTV.setText(item.title);
            }
        }

        @Override
        public int getItemCount() {
            // Never returns 0, so the placeholder tile always has a slot when there are no groups.
            return list != null && list.size() != 0 ? this.list.size() : 1;
        }

        public int getCount() {
            return list == null ? 0 : list.size();
        }

        private View.OnClickListener goGroupDetailClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set in onBindViewHolder gives the index into the current list.
                InterestGroup group = list.get((int) v.getTag());
                if(group != null){
                    InterestGroupDetailActivity.startSelf(v.getContext(), group);
                }
            }
        };

        private View.OnClickListener goGroupsRecommendClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the outer holder's itemView context.
                MainInterestGroupActivity.startSelf(itemView.getContext(), 1);
            }
        };
    }
}
