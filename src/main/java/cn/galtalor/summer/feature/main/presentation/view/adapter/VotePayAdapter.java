/*
 * Shows a row of numeric options from an int array and keeps one selected. Tapping an item calls
 * setSelectedIndex, which sends payload updates for the new and previous positions. Payload binds
 * only restyle the selection, while full binds also set the number and click listener. Each item
 * is sized to a third of the available width.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;
import java.util.Locale;

public class VotePayAdapter extends RecyclerView.Adapter {
    /**
     * -1 means nothing is selected, which is the case until the first setSelectedIndex call.
     */
    private int selectedIndex = -1;
    int[] infos;
    RecyclerView mRecyclerView;

    private int lastSelectedIndex = -1;

    public VotePayAdapter(int[] infos, RecyclerView mRecyclerView){
        this.infos = infos;
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * Selecting 2 after 0 sends payload updates for position 2 and then position 0, and stores 2
     * as the last selection. A repeat selection notifies the same position twice.
     */
    public void setSelectedIndex(int index){
        selectedIndex = index;
        notifyItemChanged(selectedIndex, index);
        if(lastSelectedIndex >= 0){
            notifyItemChanged(lastSelectedIndex, lastSelectedIndex);
        }
        lastSelectedIndex = selectedIndex;
    }

    public int getSelectedIndex(){
        return selectedIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vote_pay_dialog, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // A nonempty payload comes from setSelectedIndex and only restyles the holder. An empty
        // one, such as a first bind, falls back to the full bind.
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else {
            if(holder instanceof ItemHolder){
                setSelected((ItemHolder) holder, selectedIndex == position);
            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Throws if position is beyond infos, so the array must not shrink without a data
            // change notice.
            final int info = infos[position];
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(position);
                }
            });
            itemHolder.title_num_tv.setText(String.format(Locale.getDefault(), "%d", info));
            setSelected(itemHolder, selectedIndex == position);
        }
    }

    private void setSelected(ItemHolder itemHolder, boolean selected){
        itemHolder.productFL.setBackgroundResource(selected ? R.drawable.vip_product_bg_selected : R.drawable.vip_product_bg_unselected);
        itemHolder.title_num_tv.setTextColor(selected ? Color.parseColor("#FEc43a") : Color.parseColor("#000000"));
        itemHolder.title_unit_tv.setTextColor(selected ? Color.parseColor("#FEc43a") : Color.parseColor("#000000"));
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.length;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder{
        View productFL;
        TextView title_num_tv;
        TextView title_unit_tv;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Uses a third of ToolUtils.getScreenWidth() minus UnitUtils.dip2px(45.0F); for
            // example, 1080 and 135 give 315.
            params.width = (ToolUtils.getScreenWidth() - UnitUtils.dip2px(45.0F))/3;
            view.setLayoutParams(params);
        }
    }

}
