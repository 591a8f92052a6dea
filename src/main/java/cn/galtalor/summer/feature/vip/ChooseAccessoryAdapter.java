/*
 * Fills the accessory grid, where each cell shows an example image and a name and toggles a
 * selection marker. A full bind sets content and the click handler, while a bind with a payload,
 * as sent by setSelectedIndex, only updates the marker's visibility.
 */
package cn.galtalor.summer.feature.vip;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.vip.model.Accessory;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class ChooseAccessoryAdapter extends BaseChoosePersonalizedAdapter<Accessory> {

    public ChooseAccessoryAdapter(List<Accessory> items, RecyclerView recyclerView, OnSelectedListener listener) {
        super(items, recyclerView, listener);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_accessory_item, parent, false);
        return new ItemHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Empty payloads mean a full rebind; any payload refreshes just the marker, so the image
        // is not reloaded.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        } else {
            // The instanceof test skips the bottom spacer row, whose holder is BottomItemHolder.
            if (holder instanceof ChooseAccessoryAdapter.ItemHolder) {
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

            final Accessory item = items.get(position);


            // A click selects this position, which redraws the old and new markers, then reports
            // the item to the listener if one was given.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(position);

                    if (listener != null) {
                        listener.onSelected(position, item);
                    }
                }
            });

            if (!TextUtils.isEmpty(item.example_url)) {
                ImageUtils.load(itemHolder.itemView.getContext(), itemHolder.accessoryIV, item.example_url);
            } else {
                // Cleared because holders are recycled; otherwise the previous item's image would
                // stay visible.
                itemHolder.accessoryIV.setImageDrawable(null);
            }

            if (!TextUtils.isEmpty(item.name)) {
                itemHolder.nameTV.setText(item.name);
            } else {
                // Reset for the same recycling reason when the name is empty or null.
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
        ImageView accessoryIV;
        TextView nameTV;
        View selectedIndicator;

        public ItemHolder(View view) {
            super(view);
            // ButterKnife.bind fills the view fields through the matching ItemHolder_ViewBinding.
            ButterKnife.bind(this, view);

            // Not null here, because the view was inflated with its parent and attachToRoot false.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Width is a third of the screen after 30dp; for example, if the screen is 1080 px and
            // dip2px(30) returns 90, each cell is (1080 - 90) / 3 = 330 px.
            lp.width = (ToolUtils.getScreenWidth() - UnitUtils.dip2px(30)) / 3;
            view.setLayoutParams(lp);
        }
    }

}
