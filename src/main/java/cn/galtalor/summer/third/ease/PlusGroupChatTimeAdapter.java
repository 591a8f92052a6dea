/*
 * Shows chat-time products as a grid of selectable cards, with exactly one card highlighted at a
 * time. A full bind fills a card's texts and its click listener. A selection change instead sends
 * a payload, so that only the changed cards are restyled. selectedIndex and lastSelectedIndex
 * together let setSelectedIndex refresh both the new card and the previous one. The list is the
 * caller's own instance, so rows added there appear after a notify call.
 */
package cn.galtalor.summer.third.ease;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.vip.model.VIPProductInfo;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class PlusGroupChatTimeAdapter extends RecyclerView.Adapter {
    /**
     * Both indexes start at -1, which means nothing is selected yet; the -1 in lastSelectedIndex
     * also skips the un-highlight notify on the first selection.
     */
    private int selectedIndex = -1;
    private int lastSelectedIndex = -1;
    List<VIPProductInfo> infos;
    RecyclerView mRecyclerView;

    public PlusGroupChatTimeAdapter(List<VIPProductInfo> infos, RecyclerView mRecyclerView) {
        this.infos = infos;
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * Example: selecting 0 and then 2 notifies item 2 and then item 0 with payloads, leaving
     * lastSelectedIndex at 2. Re-selecting the current index notifies the same item twice.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;

        // Passing a non-null payload routes the rebind through the payload overload, which only
        // restyles the card instead of rebinding its texts.
        notifyItemChanged(this.selectedIndex, this.selectedIndex);

        if(this.lastSelectedIndex >= 0) {
            this.notifyItemChanged(this.lastSelectedIndex, this.lastSelectedIndex);
        }

        this.lastSelectedIndex = this.selectedIndex;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_coin_item, parent, false);
        ItemHolder holder = new ItemHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List payloads) {
        // An empty payload list means a full bind; any payload, such as one from setSelectedIndex,
        // only toggles the selected styling.
        if(payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            if (holder instanceof ItemHolder) {
                setSelected((ItemHolder)holder, selectedIndex == position);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            final VIPProductInfo info = infos.get(position);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured here is the one at bind time, so the listener selects
                    // the index this card had when it was last fully bound.
                    setSelectedIndex(position);
                }
            });

            itemHolder.coinUnitTV.setText(info.titleUnit);
            itemHolder.coinNumTV.setText(info.duration + "");
            itemHolder.priceTV.setText(info.price + "夏豆");
            // A null or empty description hides the promotion label entirely rather than leaving
            // it blank.
            if (!TextUtils.isEmpty(info.description)) {
                itemHolder.promotionTV.setText(info.description);
                itemHolder.promotionTV.setVisibility(View.VISIBLE);
            } else {
                itemHolder.promotionTV.setVisibility(View.GONE);
            }
            // Applied on every full bind so a recycled holder does not keep another card's
            // highlight.
            setSelected((ItemHolder) holder, selectedIndex == position);
        }
    }

    /**
     * Switches the card background and three text colours between the selected and unselected
     * look; the promotion text keeps its colour either way.
     */
    private void setSelected(ItemHolder itemHolder, boolean selected) {
        itemHolder.productFL.setBackgroundResource(selected ? R.drawable.vip_product_bg_selected : R.drawable.vip_product_bg_unselected);
        itemHolder.coinNumTV.setTextColor(selected ? Color.parseColor("#FEc43a") : Color.parseColor("#000000"));
        itemHolder.coinUnitTV.setTextColor(selected ? Color.parseColor("#FEc43a") : Color.parseColor("#000000"));
        itemHolder.priceTV.setTextColor(selected ? Color.parseColor("#FEc43a") : Color.parseColor("#000000"));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if(infos == null) {
            return 0;
        }
        return infos.size();
    }

    /**
     * Its fields are filled by ButterKnife through the generated view binding, so their names and
     * ids must stay in step with it.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_fl)
        View productFL;

        @BindView(R.id.title_num_tv)
        TextView coinNumTV;
        @BindView(R.id.title_unit_tv)
        TextView coinUnitTV;
        @BindView(R.id.price_tv)
        TextView priceTV;
        @BindView(R.id.promotion_tv)
        TextView promotionTV;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Relies on the view having been inflated against its parent, which gives it non-null
            // layout params.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Gives three cards per row. If the screen is 1080 px wide and dip2px(45) returns 135,
            // each card is (1080 - 135) / 3 = 315 px wide.
            lp.width = (ToolUtils.getScreenWidth() - UnitUtils.dip2px(45)) / 3;
            itemView.setLayoutParams(lp);
        }
    }
}
