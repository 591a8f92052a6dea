/*
 * Shows a titled, horizontally scrolling strip of recommendation images with a "more" button. The
 * constructor wires a horizontal layout manager, a spacing decoration and an inner adapter, then
 * sets the bottom padding. setData fills the title and button text and replaces the adapter's
 * list. Tapping an image sends its entry to performItemClick, and tapping the button sends the
 * whole group to performTitleClick.
 */
package cn.galtalor.summer.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.RecommendAdapter;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class Recommend2XHolder extends RecommendHolder {
    TextView titleTV;

    RecyclerView mRV;
    private Recommend2XAdapter mAdapter;
    TextView moreTV;


    public static Recommend2XHolder instance(ViewGroup viewGroup, int paddingBottom) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Inflates item_recommend_layout unattached, like the single-image holder.
        return new Recommend2XHolder(layoutInflater.inflate(R.layout.item_recommend_layout, viewGroup, false), paddingBottom);

    }

    public Recommend2XHolder(View itemView, int paddingBottom) {
        super(itemView);
        // Binding has to come first, because mRV and moreTV are used right after.
        ButterKnife.bind(this, itemView);
        mRV.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including the first, gets a 10dp gap on its left.
                outRect.left = UnitUtils.dip2px(parent.getContext(), 10);
            }
        });
        mAdapter = new Recommend2XAdapter();
        mRV.setAdapter(mAdapter);
        moreTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until data has been bound.
                if(data != null){
                    performTitleClick(data);
                }
            }
        });
        itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), paddingBottom);
    }

    @Override
    public void setData(RecommendAdapter mAdapter, CommonRecommend data) {
        super.setData(mAdapter, data);
        // With null datas, the adapter keeps whatever list it was last given.
        if (data != null) {
            titleTV.setText(data.title);
            moreTV.setText(data.button);

            if (data.datas != null) {
                this.mAdapter.setData(data.datas);
            }
        }
    }

    /**
     * Inner class so its clicks can call the holder's performItemClick.
     */
    class Recommend2XAdapter extends RecyclerView.Adapter<ItemHolder>{
        List<CommonRecommend.RecommendData> list = new ArrayList<>();
        /**
         * Sized so about 2.2 items fit in the screen width minus 40dp. For example, 1080px minus
         * 120px gives 960 / 2.2 = 436 wide and 222 tall. The size is computed once per adapter.
         */
        int itemWidth = (int)((ToolUtils.getScreenWidth() - UnitUtils.dip2px(40)) / 2.2f);
        int itemHeight = (int) ( 0.51f * itemWidth);

        public void setData(List<CommonRecommend.RecommendData> newData){
            // Clearing before adding replaces the list instead of appending to it. Items are
            // copied into the adapter's own list.
            list.clear();
            list.addAll(newData);
            notifyDataSetChanged();
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_image_view, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            // The params are reused and changed in place. rightMargin is set on every bind so a
            // recycled view never keeps an old margin.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            Context context = holder.itemView.getContext();
            // The last item gets a 10dp right margin, and its width grows by the same amount.
            if(position == list.size() - 1){
                layoutParams.rightMargin = DensityUtil.dip2px(context, 10);
                layoutParams.width += layoutParams.rightMargin;
            } else {
                layoutParams.rightMargin = 0;
            }
            holder.itemView.setLayoutParams(layoutParams);
            final CommonRecommend.RecommendData data = list.get(position);
            // The listener is rebound each time so it captures the entry at this position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    performItemClick(data);
                }
            });

            // An empty icon loads nothing and clears any earlier image.
            if (!TextUtils.isEmpty(data.icon)) {
                // Corners are rounded by 10dp.
                ImageUtils.loadRoundedCorners(context, holder.img, Uri.parse(data.icon), DensityUtil.dip2px(context, 10));
            } else {
                holder.img.setImageDrawable(null);
            }
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }
    }

    /**
     * Static holder whose img field is filled by ButterKnife.bind.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder{
        ImageView img;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
