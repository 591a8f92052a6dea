/*
 * Shows purchasable coin products in a RecyclerView and tracks a single selected item. Full binds
 * fill each row's number, price and optional promotion text. Clicking a row calls
 * setSelectedIndex, which notifies the new and previous rows with a payload so that only their
 * selection styling is redrawn. The owner reads getSelectedIndex to know which product to buy.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.vip.model.VIPProductInfo;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class BuySummerCoinAdapter extends RecyclerView. Adapter{

    List<VIPProductInfo> infos;
    RecyclerView mRecyclerView;

    public BuySummerCoinAdapter(List<VIPProductInfo> infos, RecyclerView mRecyclerView) {
        this.infos = infos;
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * -1 means nothing is selected; both indexes start there, so the first selection refreshes
     * only one row.
     */
    private int selectedIndex = -1;
    private int lastSelectedIndex = -1;//用一个变量保存上一次选中的index
    /**
     * Example: with row 0 selected, selecting 2 notifies row 2 and then row 0, after which
     * lastSelectedIndex is 2. The non-empty payload routes both rows to the payload bind, so they
     * are restyled without being fully rebound.
     */
    public void setSelectedIndex(int index){
        selectedIndex = index;
        notifyItemChanged(index, index);

        if (lastSelectedIndex >= 0) {
            notifyItemChanged(lastSelectedIndex, lastSelectedIndex);
        }
        lastSelectedIndex = selectedIndex;
    }

    public int getSelectedIndex(){
        return selectedIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_coin_item, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Empty payloads mean a full rebind was requested; any payload only refreshes the selected
        // look, and its value is not read.
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else{
            if(holder instanceof ItemHolder) {
                setSelected((ItemHolder) holder, selectedIndex ==position);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemHolder){
            final  ItemHolder itemHolder = (ItemHolder) holder;
            final VIPProductInfo info = infos.get(position);
            // The click listener is set again on every full bind, so it always carries the row's
            // current position.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(position);
                }
            });
            // The number shown is the product's duration field.
            itemHolder.coinNumTV.setText(info.duration +"");
            itemHolder.priceTV.setText("¥"+ info.price);
            // An empty description hides the promotion label with GONE, which removes its space
            // instead of leaving a blank area.
            if(!TextUtils.isEmpty(info.description)){
                itemHolder.promotionTV.setText(info.description);
                itemHolder.promotionTV.setVisibility(View.VISIBLE);
            }else{
                itemHolder.promotionTV.setVisibility(View.GONE);
            }
            setSelected(itemHolder, selectedIndex == position);
        }
    }

    /**
     * Only the background and the number, unit and price texts change with selection; the
     * promotion text keeps its color.
     */
    private void setSelected(ItemHolder itemHolder, boolean selected){
        int bgId = selected ? R.drawable.vip_product_bg_selected
                : R.drawable.vip_product_bg_unselected;
        itemHolder.productFL.setBackgroundResource(bgId);
        itemHolder.coinNumTV.setTextColor(selected ? Color.parseColor("#FEc43a"): Color.parseColor("#000000"));
        itemHolder.coinUnitTV.setTextColor(selected ? Color.parseColor("#FEc43a"): Color.parseColor("#000000"));
        itemHolder.priceTV.setTextColor(selected ? Color.parseColor("#FEc43a") : Color.parseColor("#000000"));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return infos == null? 0: infos.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder{

        View productFL;
        TextView coinNumTV;
        TextView coinUnitTV;
        TextView priceTV;
        TextView promotionTV;


        /**
         * Each row is sized to a third of the screen width after subtracting dip2px(45), matching
         * a three-column grid. If dip2px(45) returned 135 on a 1080-pixel screen, each row would
         * be (1080 - 135) / 3 = 315 pixels wide. This relies on the view already having layout
         * params, which inflating against the parent provides.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = (ToolUtils.getScreenWidth() - UnitUtils.dip2px(45))/3;
            itemView.setLayoutParams(params);
        }
    }
}
