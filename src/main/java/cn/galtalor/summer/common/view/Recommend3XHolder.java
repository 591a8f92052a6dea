/*
 * Shows one recommendation section as a title, a "more" button and a horizontal strip of
 * icon-and-name cells. The static instance method inflates the section layout. The constructor
 * binds the views, sets up the horizontal list with its inner adapter and applies the given bottom
 * padding. setData from the outer adapter stores the section in RecommendHolder's shared data
 * field, fills the header and passes the section's item list to the inner adapter. Clicks on the
 * button and on cells go back to RecommendHolder's performTitleClick and performItemClick.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.RecommendAdapter;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.util.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Recommend3XHolder extends RecommendHolder {

    public static Recommend3XHolder instance(ViewGroup parent, int bottomPadding) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Recommend3XHolder(inflater.inflate(
                R.layout.item_recommend_layout, parent, false), bottomPadding);
    }

    RecyclerView mRV;

    TextView moreTV;

    TextView titleTV;

    private Recommend3XAdapter mAdapter;

    public Recommend3XHolder(View itemView, int bottomPadding) {
        super(itemView);
        // This must run first, because mRV, moreTV and titleTV stay null until the binding assigns
        // them.
        ButterKnife.bind(this, itemView);
        mRV.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets this left offset, including the first, so the strip starts inset
                // from the parent's edge; the trailing gap is added in onBindViewHolder.
                outRect.left = UnitUtils.dip2px(parent.getContext(), 10.0f);
            }
        });
        mAdapter = new Recommend3XAdapter();
        mRV.setAdapter(mAdapter);
        moreTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is read at click time, so the button follows whatever section was bound
                // last, and before any non-null setData the click does nothing.
                if (data != null) {
                    performTitleClick(data);
                }
            }
        });

        itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), bottomPadding);
    }

    @Override
    public void setData(RecommendAdapter adapter, CommonRecommend data) {
        super.setData(adapter, data);
        // With null data only the base fields change, and the header views keep their earlier
        // text.
        if (data == null) return;
        titleTV.setText(data.title);
        moreTV.setText(data.button);
        // When datas is null the inner list is left as it was, still showing the previous
        // section's items.
        if (data.datas != null) {
            mAdapter.setData(data.datas);
        }
    }

    class Recommend3XAdapter extends RecyclerView.Adapter<ItemHolder> {
        List<CommonRecommend.RecommendData> list = new ArrayList<>();
        int itemWidth;

        /**
         * Computed once per holder; for example, with a screen width of 1080 and
         * UnitUtils.dip2px(40.0f) returning 120, itemWidth is (1080 - 120) / 2.7 = 355.5, cast
         * down to 355.
         */
        public Recommend3XAdapter() {
            // about 2.7 items visible across the screen
            itemWidth = (int) ((ToolUtils.getScreenWidth() - UnitUtils.dip2px(40.0f)) / 2.7f);
        }

        /**
         * Copies the elements into the adapter's own list, so later changes to the caller's list
         * don't show until the next setData; a null argument would throw in addAll.
         */
        public void setData(List<CommonRecommend.RecommendData> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recommend_hobby_view, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.width = itemWidth;
            Context context = holder.itemView.getContext();
            // Only the last cell gets a right margin and is widened by it. Other positions reset
            // the margin to 0 because a recycled holder may still carry the last cell's margin,
            // and width is reset to itemWidth on every bind so the extra never accumulates.
            if(position == list.size() - 1) {
                params.rightMargin = DensityUtil.dip2px(context, 10.0f);
                params.width += params.rightMargin;
            } else {
                params.rightMargin = 0;
            }
            holder.itemView.setLayoutParams(params);

            CommonRecommend.RecommendData data = list.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data != null) {
                        performItemClick(data);
                    }
                }
            });

            // With an empty icon no load is started, and the view's image is cleared.
            if (!TextUtils.isEmpty(data.icon)) {
                ImageUtils.load(holder.itemView.getContext(), holder.avatarIV, Uri.parse(data.icon));
            } else {
                holder.avatarIV.setImageDrawable(null);
            }
            holder.nameTV.setText(data.name);
        }

        @Override
        public int getItemCount() {
            if (list == null) return 0;
            return list.size();
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        CircleImageView avatarIV;

        TextView nameTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
