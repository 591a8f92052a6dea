/*
 * Shows a recommendation section as a title, a "more" button and a vertical list of
 * nearby-activity rows. It follows the same steps as the horizontal section: instance inflates the
 * card layout, and the constructor binds views, wires the inner adapter and button, and applies
 * the bottom padding. setData fills the header and passes the section's items on. Each row shows
 * the poster's avatar, nickname, school, category and title, plus a distance computed from the
 * current user's stored coordinates and the entry's own.
 */
package cn.galtalor.summer.common.view;

import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.RecommendAdapter;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RecommendNearbyActHolder extends RecommendHolder {

    public static RecommendNearbyActHolder instance(ViewGroup parent, int bottomPadding) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RecommendNearbyActHolder(inflater.inflate(
                R.layout.item_recommend_card_layout, parent, false), bottomPadding);
    }

    RecyclerView mRV;

    TextView moreTV;

    TextView titleTV;

    private RecommendNearbyActAdapter mAdapter;

    public RecommendNearbyActHolder(View itemView, int bottomPadding) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mRV.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        mRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        mAdapter = new RecommendNearbyActAdapter();
        mRV.setAdapter(mAdapter);
        moreTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a non-null section has been bound, and then go through
                // RecommendHolder.performTitleClick.
                if (data != null) {
                    performTitleClick(data);
                }
            }
        });
        // Only the bottom padding comes from the caller; the other three sides keep the layout's
        // values.
        itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), bottomPadding);
    }

    @Override
    public void setData(RecommendAdapter adapter, CommonRecommend data) {
        super.setData(adapter, data);
        // With null data the header keeps its old text, and a null datas list leaves the previous
        // rows in place.
        if (data == null) return;
        titleTV.setText(data.title);
        moreTV.setText(data.button);
        if (data.datas != null) {
            mAdapter.setData(data.datas);
        }
    }

    class RecommendNearbyActAdapter extends RecyclerView.Adapter<ItemHolder> {
        List<CommonRecommend.RecommendData> list = new ArrayList<>();

        public RecommendNearbyActAdapter() {
        }

        /**
         * Replaces the contents rather than appending, and redraws the whole list through
         * notifyDataSetChanged.
         */
        public void setData(List<CommonRecommend.RecommendData> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recommend_nearby_act_item_view, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            // data is a local captured by the click listener, so each listener keeps the entry it
            // was bound with until the next bind of that holder replaces it.
            CommonRecommend.RecommendData data = list.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data != null) {
                        performItemClick(data);
                    }
                }
            });

            // When icon is empty no load starts and the avatar view is left as it is.
            if (!TextUtils.isEmpty(data.icon)) {
                ImageUtils.load(holder.itemView.getContext(), holder.avatarIV, Uri.parse(data.icon));
            }
            holder.nicknameTV.setText(data.nickname);
            // The distance needs the current user's longitude and latitude, so getCurrentUser must
            // return a user whenever rows are bound.
            User user = SummerApplication.getInstance().getCurrentUser();

            String distance = Distance.getDistance(user.getLng(), user.getLat(), data.lng, data.lat);
            holder.distanceTV.setText(distance);
            holder.schoolTV.setText(data.school);
            // The category view shows the entry's name field.
            holder.categoryTV.setText(data.name);
            holder.titleTV.setText(data.title);
        }

        @Override
        public int getItemCount() {
            if (list == null) return 0;
            return list.size();
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        CircleImageView avatarIV;

        TextView nicknameTV;

        TextView distanceTV;

        TextView categoryTV;

        TextView titleTV;

        TextView schoolTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
