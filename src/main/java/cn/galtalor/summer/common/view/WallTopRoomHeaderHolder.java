/*
 * Shows a horizontal strip of room avatars inside a list row. Its nested adapter draws one
 * fixed-width cell per user, or one create placeholder cell when the list is empty. The holder is
 * created with an Activity, binds its views, installs the adapter and makes the flag view open
 * RoomListActivity. Callers then pass users through setDatas, which replaces the adapter's copy
 * and redraws the strip. A user cell click opens RoomListActivity, and a placeholder click opens
 * CreateRoomActivity using the stored Activity.
 */
package cn.galtalor.summer.common.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.room.activity.CreateRoomActivity;
import cn.galtalor.summer.feature.room.activity.RoomListActivity;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class WallTopRoomHeaderHolder extends RecyclerView.ViewHolder {

    private Activity mActivity;

    @BindView(R.id.more_tv)
    TextView moreTV;
    @BindView(R.id.flag)
    View view;

    @BindView(R.id.rv)
    RecyclerView mRV;
    private WallTopRoomHeaderHolderAdapter mAdapter;

    public WallTopRoomHeaderHolder(final Activity activity, View itemView) {
        super(itemView);
        mActivity = activity;
        ButterKnife.bind(this, itemView);
        // The inner list scrolls horizontally, left to right, so the cell margins set in
        // onBindViewHolder space the avatars along one row.
        mRV.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new WallTopRoomHeaderHolderAdapter();
        mRV.setAdapter(mAdapter);
        // The activity captured from the constructor parameter is the one started from. The
        // clicked view is not used.
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoomListActivity.start(activity);
            }
        });
        // Only the bottom padding is forced to zero; the other three sides keep the values from
        // the inflated layout.
        itemView.setPadding(itemView.getPaddingLeft(),itemView.getPaddingTop(),itemView.getPaddingRight(),0);
    }

    /**
     * The list must not be null, because the adapter's addAll would throw a NullPointerException.
     */
    public void setDatas(List<User> list) {
        mAdapter.setData(list);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.more)
        ImageView more;
        @BindView(R.id.name_tv)
        TextView nameTV;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An inner (non-static) class, so the placeholder listener can reach the enclosing holder's
     * mActivity.
     */
    class WallTopRoomHeaderHolderAdapter extends RecyclerView.Adapter<ItemHolder>{

        /**
         * Starts RoomListActivity from the clicked cell's context. It is shared by every user
         * cell.
         */
        private View.OnClickListener goGroupDetailClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoomListActivity.start(view.getContext());
            }
        };
        /**
         * Used only for the placeholder cell shown when there are no users.
         */
        private View.OnClickListener goGroupsRecommendClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateRoomActivity.show(mActivity);
            }
        };

        /**
         * The adapter owns this list; setData copies entries into it rather than keeping the
         * caller's list.
         */
        List<User> list = new ArrayList<>();

        /**
         * Clears, copies and then notifies, so every visible cell is rebound against the new
         * contents.
         */
        public void setData(List<User> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wall_top_room,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            // The cast holds because onCreateViewHolder inflates the cell with the RecyclerView as
            // parent, so the cell gets RecyclerView layout params.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            final Context context = holder.itemView.getContext();
            layoutParams.width = DensityUtil.dip2px(context, 50);
            // Margins by position with 3 users: cell 0 gets left 15dp and right 20dp, cell 1 gets
            // left 0 and right 20dp, cell 2 gets left 0 and right 15dp. A single cell, including
            // the placeholder, takes this first branch because position 0 is tested before the
            // last position.
            if (position==0){
                layoutParams.leftMargin = DensityUtil.dip2px(context, 15);
                layoutParams.rightMargin = DensityUtil.dip2px(context, 20);
            }else
                if (position == list.size()-1){
                    layoutParams.rightMargin = DensityUtil.dip2px(context, 15);
                    layoutParams.leftMargin = 0;
                } else {
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = DensityUtil.dip2px(context, 20);
                }
            // All three margins are written on every bind, so a recycled view never keeps the
            // margins of its old position.
            holder.itemView.setLayoutParams(layoutParams);
            // The empty case matches getItemCount returning 1 for an empty list, so position 0 is
            // the placeholder and no list.get call is made.
            if (list == null || list.size() == 0){
                holder.nameTV.setText("去创建");
                holder.more.setVisibility(View.VISIBLE);
                holder.avatarIV.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(goGroupsRecommendClickListener);
            } else {
                // The visibility of the more icon and the avatar is reset in both branches, so a
                // recycled placeholder view cannot leak into a user cell, or the other way round.
                holder.more.setVisibility(View.GONE);
                holder.avatarIV.setVisibility(View.VISIBLE);
                final User user = list.get(position);
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(goGroupDetailClickListener);
                holder.avatarIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The avatar is loaded with 4dp rounded corners. The background is then cleared,
                // so only the loaded image shows.
                ImageUtils.loadRoundedCorners(holder.itemView.getContext(), holder.avatarIV, Uri.parse(user.getAvatar()), DensityUtil.dip2px(context,4));
                holder.avatarIV.setBackground(null);
                holder.nameTV.setText(user.getNickname());
            }
        }

        @Override
        public int getItemCount() {
            // Counts one cell when the list is empty, for the placeholder. For 0 users this
            // returns 1, and for 5 users it returns 5.
            if (list == null || list.size() == 0){
                return 1;
            } else {
                return list.size();
            }
        }

        /**
         * Unlike getItemCount, this reports only real users: 0 for an empty list, not 1.
         */
        public int getCount() {
            if(list == null) {
                return 0;
            }
            return list.size();
        }
    }
}
