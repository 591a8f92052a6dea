/*
 * Recycler adapter that lists the navigation-bar themes as full-width cards, each with a sample
 * image, a name and a selection indicator. The item list, the selected index and the selection
 * listener come from BaseChoosePersonalizedAdapter. A tap calls setSelectedIndex and then the
 * listener. When a bind arrives with payloads, only the indicator is refreshed, so a change of
 * selection can redraw the cards without rebinding their image and text.
 */
package cn.galtalor.summer.feature.vip;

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
import cn.galtalor.summer.feature.vip.model.NavBar;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class ChooseNavBarAdapter extends BaseChoosePersonalizedAdapter<NavBar> {
    public ChooseNavBarAdapter(List<NavBar> items, RecyclerView parentView, OnSelectedListener listener) {
        super(items, parentView, listener);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_nav_bar_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof ItemHolder) {
                ItemHolder itemHolder = (ItemHolder) holder;
                // Any non-empty payload is handled the same way: its contents are ignored, and
                // only selectedIndex decides whether the indicator shows.
                if (selectedIndex == position) {
                    itemHolder.selectedIndicator.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.selectedIndicator.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            NavBar item = items.get(position);
            // The listener captures the position from this bind, so a click reports that index
            // together with the item read for it.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(position);
                    if (listener != null) {
                        listener.onSelected(position, item);
                    }
                }
            });
            itemHolder.sampleIV.setImageResource(item.sampleImage);
            if (! TextUtils.isEmpty(item.name)) {
                itemHolder.nameTV.setText(item.name);
            } else {
                // A null or empty name clears the text, so a recycled view never keeps the
                // previous card's name.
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
        @BindView(R.id.sample_iv)
        ImageView sampleIV;
        @BindView(R.id.name_tv)
        TextView nameTV;
        @BindView(R.id.selected_indicator)
        View selectedIndicator;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getLayoutParams is non-null here because createItemViewHolder inflates with the
            // parent; a view inflated without a parent would have null params. The width is forced
            // to the full screen width and the height to 115 dp converted to pixels.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = ToolUtils.getScreenWidth();
            lp.height = UnitUtils.dip2px(115);
            itemView.setLayoutParams(lp);
        }
    }
}
