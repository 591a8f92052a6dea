/*
 * Shows the user's collected emoticons as a RecyclerView grid, one cell per list entry, with no
 * footer and no paging. Entities flagged isAdd draw a fixed add icon on a gray rounded background;
 * others load their image with 4dp rounded corners. While managing, each cell also shows a
 * selection mark taken from the entity's selected flag. Clicks go through one shared listener that
 * maps the view tag back to an entity.
 */
package cn.galtalor.summer.third.ease.emojicon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.third.danmukulight.model.utils.DimensionUtil;
import cn.galtalor.summer.third.ease.emojicon.SummerEmojiconsLoadImageUtil;
import cn.galtalor.summer.third.ease.emojicon.model.SummerEmojiconEntity;
import cn.galtalor.summer.util.ToolUtils;

import java.util.List;

public class SummerEmojiconsMyCollectedAdapter extends RecyclerView.Adapter {

    private List<SummerEmojiconEntity> mList;
    private Context mContext;
    private boolean isManaging;
    private OnItemClickListener onItemClickListener;

    /**
     * Only stored here; cells show or hide the selection mark once they are bound again.
     */
    public void setManaging(boolean managing) {
        isManaging = managing;
    }

    public SummerEmojiconsMyCollectedAdapter(Context context, List<SummerEmojiconEntity> mList) {
        this.mList = mList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_summer_emojicon, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        SummerEmojiconEntity entity = mList.get(position);
        viewHolder.itemView.setOnClickListener(itemOnClickListener);
        // The bind-time position kept in the tag is what itemOnClickListener uses to find the
        // entity.
        viewHolder.itemView.setTag(position);

        // Both branches set scale type, image and background, so a recycled holder never keeps the
        // previous entity's look.
        if (entity.isAdd) {
            holder.iv_emojicon.setScaleType(ImageView.ScaleType.CENTER);
            holder.iv_emojicon.setImageResource(R.drawable.icon_add_mine_collected);
            holder.iv_emojicon.setBackgroundResource(R.drawable.common_grayf4_corner4dp_bg);
        } else {
            holder.iv_emojicon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            SummerEmojiconsLoadImageUtil.loadCanShowGifRoundedCorners(mContext, holder.iv_emojicon, entity.getUrl(), DimensionUtil.dpToPx(mContext, 4));
            holder.iv_emojicon.setBackground(null);
        }
        if (isManaging) {
            holder.iv_select_statue.setVisibility(View.VISIBLE);
        } else {
            holder.iv_select_statue.setVisibility(View.GONE);
        }
        // The mark's image is set even while it is hidden, so it is already right when managing
        // turns on and cells rebind.
        if (entity.selected) {
            holder.iv_select_statue.setImageResource(R.drawable.button_choose_collected);
        } else {
            holder.iv_select_statue.setImageResource(R.drawable.button_choose_uncollect);
        }
        RelativeLayout.LayoutParams ivEmoji = (RelativeLayout.LayoutParams) holder.iv_emojicon.getLayoutParams();

        // Example: on a 1080px-wide screen where dpToPx(50) gives 150px, cells are (1080 - 150) /
        // 5.0 = 186px tall; the first five positions get the 15dp top margin and 17.5dp extra
        // frame height, the rest 2.5dp and 5dp.
        int whRoundStyleInt = (int) ((ToolUtils.getScreenWidth() - DimensionUtil.dpToPx(mContext, 50)) / 5.0);

        ivEmoji.height = whRoundStyleInt;

        ViewGroup.LayoutParams params = holder.item_fl.getLayoutParams();
        if (position < 5) {
            ivEmoji.topMargin = DimensionUtil.dpToPx(mContext, 15);
            params.height = whRoundStyleInt + DimensionUtil.dpToPx(mContext, 17.5f);
        } else {
            ivEmoji.topMargin = DimensionUtil.dpToPx(mContext, 2.5f);
            params.height = whRoundStyleInt + DimensionUtil.dpToPx(mContext, 5);
        }
        holder.iv_emojicon.setLayoutParams(ivEmoji);
        holder.item_fl.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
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

    private View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the position stored at bind time and takes the entity from the current list.
            int position = (int) v.getTag();
            SummerEmojiconEntity entity = mList.get(position);
            if (onItemClickListener != null) {
                onItemClickListener.onClickItem(entity);
            }
        }
    };

    public interface OnItemClickListener {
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
