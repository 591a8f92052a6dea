/*
 * Shows chat background drawables in a grid and tracks one selected position. A tap calls
 * setSelectedIndex, which refreshes both the new and the old position with a payload, so the
 * payload bind path only toggles the selection indicator and does not reload the image. Each item
 * is made square, a third of the screen width less padding.
 */
package cn.galtalor.summer.third.ease;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class ChooseBackgroundAdapter extends RecyclerView.Adapter {

    /**
     * Drawable resource ids; an id of 0 or less shows an empty image.
     */
    List<Integer> images;
    RecyclerView mRecyclerView;

    public ChooseBackgroundAdapter(List<Integer> images, RecyclerView mRecyclerView) {
        this.images = images;
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * Selected and last selected positions; -1 means no selection.
     */
    private int selectedIndex = -1;
    private int lastSelectedIndex  = -1;

    public void setSelectedIndex(int selectedIndex) {
        // Passing a payload makes the partial bind path run, so only the indicator changes for the
        // new item. Selecting 2 then 5 refreshes 5 and 2, and lastSelectedIndex becomes 5.
        this.selectedIndex = selectedIndex;
        notifyItemChanged(selectedIndex, selectedIndex);
        if (lastSelectedIndex >= 0) {
            notifyItemChanged(lastSelectedIndex, lastSelectedIndex);
        }
        lastSelectedIndex = this.selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_chat_background_item, parent, false);
        ItemHolder holder = new ItemHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Without a payload this is a full rebind, including the image.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder,position);
        } else {
            if (holder instanceof ItemHolder) {
                ItemHolder itemHolder = (ItemHolder) holder;
                if (selectedIndex == position) {
                    itemHolder.selectedIndicator.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.selectedIndicator.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder  instanceof ItemHolder) {
               ItemHolder itemHolder = (ItemHolder) holder;
               final int resId = images.get(position);
               itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // Uses the position captured when the item was bound.
                       setSelectedIndex(position);
                   }
               });
               if (resId > 0) {
                   ImageUtils.loadRoundedCorners(itemHolder.itemView.getContext(),
                           itemHolder.bgIV,
                           getDrawableUri(itemHolder.itemView.getContext(), resId));
               } else {
                   // Resource 0 clears any image left over from a recycled view.
                   itemHolder.bgIV.setImageResource(0);
               }
               if (selectedIndex == position) {
                   itemHolder.selectedIndicator.setVisibility(View.VISIBLE);
               } else {
                   itemHolder.selectedIndicator.setVisibility(View.GONE);
               }
        }
    }

    private Uri getDrawableUri(Context context, int drawableId) {
        Uri uri = Uri.parse("android.resource://" + context.getResources().getResourcePackageName(drawableId)
                + "/" + context.getResources().getResourceTypeName(drawableId)
                + "/" + context.getResources().getResourceEntryName(drawableId));
        return uri;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return images == null ? 0 : images.size();
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {

        ImageView bgIV;
        View selectedIndicator;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //根据屏幕宽度确定图片大小
            //总宽度 屏幕宽度 - padding 12 * 2
            int totalWidth = ToolUtils.getScreenWidth() - UnitUtils.dip2px(24);
            //每张图片宽度
            int bgWidth = totalWidth / (3);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = bgWidth;
            lp.height = bgWidth;
            itemView.setLayoutParams(lp);
        }
    }
}
