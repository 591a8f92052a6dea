/*
 * RecyclerView adapter for a single-choice list of purchase options backed by a caller-owned list
 * of VIPProductInfo. A full bind fills the texts, shows or hides the promotion label and attaches
 * a click listener that calls setSelectedIndex. setSelectedIndex notifies the new and the previous
 * rows with a payload, so their rebind takes the payload path, which only restyles selection.
 * selectedIndex and lastSelectedIndex start at -1, meaning nothing is selected.
 */
package cn.galtalor.summer.feature.pretendlovers;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.vip.model.VIPProductInfo;

import java.util.List;

public class BuyMatchTimesAdapter extends RecyclerView.Adapter {
    List<VIPProductInfo> infos;
    RecyclerView mRecyclerView;
    private int selectedIndex = -1, lastSelectedIndex = -1;

    public BuyMatchTimesAdapter(List<VIPProductInfo> infos, RecyclerView mRecyclerView) {
        this.infos = infos;
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * Trace: starting from -1, choosing 0 notifies row 0 only, then last becomes 0. Choosing 1
     * next notifies rows 1 and 0, then last becomes 1. The non-empty payload makes both rows take
     * the restyle-only path.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyItemChanged(this.selectedIndex, this.selectedIndex);
        if (lastSelectedIndex >= 0) {
            notifyItemChanged(lastSelectedIndex, lastSelectedIndex);
        }
        this.lastSelectedIndex = this.selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_coin_item, parent, false);
        return new ItemHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List payloads) {
        // An empty payload list means a full rebind was requested, so this falls through to the
        // two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        if(holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Only the colors and background change here, so texts and the click listener from the
            // last full bind are left untouched.
            setSelected(itemHolder, selectedIndex == position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            final VIPProductInfo info = infos.get(position);
            // The listener captures the position from this bind, so a click selects the row index
            // the item had when it was last fully bound.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectedIndex(position);
                }
            });
            itemHolder.coinUnitTV.setText(info.titleUnit);
            itemHolder.priceTV.setText(info.price);
            // The promotion label is set GONE when the description is empty, so recycled views do
            // not keep another item's text visible.
            if (!TextUtils.isEmpty(info.description)){
                itemHolder.promotionTV.setText(info.description);
                itemHolder.promotionTV.setVisibility(View.VISIBLE);
            } else {
                itemHolder.promotionTV.setVisibility(View.GONE);
            }
            setSelected(itemHolder, selectedIndex == position);

        }
    }

    /**
     * Selected rows get the selected background and a gold text color. Unselected rows get black
     * text, which overrides the grey price color set in the holder constructor after the first
     * bind.
     */
    private void setSelected(ItemHolder holder, boolean isSelected) {
        holder.productFL.setBackgroundResource(isSelected ? R.drawable.vip_product_bg_selected : R.drawable.vip_product_bg_unselected);
        holder.coinNumTV.setTextColor(isSelected ? Color.parseColor("#FEc43a") : Color.parseColor("#000000")) ;
        holder.coinUnitTV.setTextColor(isSelected ? Color.parseColor("#FEc43a") : Color.parseColor("#000000"));
        holder.priceTV.setTextColor(isSelected ? Color.parseColor("#FEc43a") : Color.parseColor("#000000"));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return infos == null ? 0 : infos.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        View productFL;
        TextView coinNumTV;
        TextView  coinUnitTV;
        TextView priceTV;
        TextView promotionTV;

        /**
         * ButterKnife.bind must run before the view fields are touched, because it is what assigns
         * them.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The number view is hidden for every row, so only the unit text and the price show.
            coinNumTV.setVisibility(View.GONE);
            coinUnitTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            priceTV.setTextColor(Color.parseColor("#666666"));
        }
    }
}
