/*
 * Fills the chat bubble grid, where each cell tints a preview bubble with the item's colour, shows
 * its name and toggles a selection marker. A full bind sets content and the click handler, while a
 * bind with a payload from setSelectedIndex only updates the marker, so the tint is not redone.
 */
package cn.galtalor.summer.feature.vip;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.vip.model.ChatBubble;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class ChooseChatBubbleAdapter extends BaseChoosePersonalizedAdapter<ChatBubble> {


    public ChooseChatBubbleAdapter(List<ChatBubble> items, RecyclerView recyclerView, OnSelectedListener listener) {
        super(items, recyclerView, listener);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_chat_bubble_item, parent, false);
        return new ItemHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Empty payloads mean a full rebind; any payload refreshes just the marker.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The instanceof test skips the bottom spacer row, whose holder is BottomItemHolder.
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
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;

            final ChatBubble item = items.get(position);


            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting redraws the old and new markers before the optional listener hears
                    // of the choice.
                    setSelectedIndex(position);

                    if (listener != null) {
                        listener.onSelected(position, item);
                    }
                }
            });


            // Codes are expected without '#', which is added so Color.parseColor accepts them,
            // e.g. "FF0000" becomes "#FF0000"; empty or null codes use the fixed fallback.
            String color = !TextUtils.isEmpty(item.color_code) ? ("#" + item.color_code) : "#FEc43a";

            // mutate() gives this background its own drawable state, so tinting one cell does not
            // tint others sharing the resource; SRC_ATOP keeps the bubble's shape and alpha.
            itemHolder.bubbleTV.getBackground().mutate().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);

            if (!TextUtils.isEmpty(item.name)) {
                itemHolder.nameTV.setText(item.name);
            } else {
                // Reset for recycled holders when the name is empty or null.
                itemHolder.nameTV.setText("");
            }


            if (selectedIndex == position) {
                itemHolder.selectedIndicator.setVisibility(View.VISIBLE);
            } else {
                itemHolder.selectedIndicator.setVisibility(View.GONE);
            }
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {


        TextView bubbleTV;
        TextView nameTV;
        View selectedIndicator;

        public ItemHolder(View view) {
            super(view);
            // ButterKnife.bind fills the view fields through the matching ItemHolder_ViewBinding.
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Same width rule as the accessory cells, a third of the screen width minus 30dp, so
            // both grids line up with three columns.
            lp.width = (ToolUtils.getScreenWidth() - UnitUtils.dip2px(30)) / 3;
            view.setLayoutParams(lp);
        }
    }
}
