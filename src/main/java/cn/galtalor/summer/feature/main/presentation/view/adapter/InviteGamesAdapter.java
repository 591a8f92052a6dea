/*
 * Shows a row of game invite images and lets the user pick one of them. Each row is a rounded
 * image view built in code, with no layout inflated. Tapping a row calls select, which moves the
 * selected flag from the previously picked game to the tapped one. It then rebinds every row, so
 * each border color follows its game's flag. getSelectedGame returns the game picked last.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.galtalor.summer.feature.main.presentation.model.SummerGame;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

public class InviteGamesAdapter extends RecyclerView.Adapter {

    List<SummerGame> items;
    RecyclerView mRecyclerView;
    Context mContext;

    /**
     * The RecyclerView is kept for two reasons: it supplies the Context, and onCreateViewHolder
     * reads its width to size each item.
     */
    public InviteGamesAdapter(List<SummerGame> items, RecyclerView mRecyclerView){
        this.items = items;
        this.mRecyclerView = mRecyclerView;
        this.mContext = mRecyclerView.getContext();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SelectableRoundedImageView item = new SelectableRoundedImageView(mContext);
        item.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.setCornerRadiiDP(12, 12, 12, 12);
        item.setBorderWidthDP(4);
        item.setOval(false);
        // The width is read each time a holder is created, so the RecyclerView should already be
        // laid out. The height is 30% of the width, so a width of 1000 pixels gives an item 300
        // pixels high.
        int  width = mRecyclerView.getWidth();
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, (int)(width*0.3F));
        item.setLayoutParams(params);
        return new ItemHolder(item);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        SummerGame summerGame = items.get(position);
        // The invite icon is loaded as a bitmap directly into itemView, because the holder's view
        // is the rounded image view itself.
        Glide.with(mContext).asBitmap().load(summerGame.invite_icon).
                into((SelectableRoundedImageView) itemHolder.itemView);
        // Both branches set the border color, because a recycled view keeps the color from its
        // previous binding.
        if(summerGame.selected){
            ((SelectableRoundedImageView) itemHolder.itemView).setBorderColor(Color.parseColor("#FEc43a"));
        }else{
            ((SelectableRoundedImageView) itemHolder.itemView).setBorderColor(Color.WHITE);
        }
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position);
            }
        });
    }

    /**
     * The game tapped most recently. It is null until the first tap, and getSelectedGame returns
     * it as it is.
     */
    private SummerGame curSelectedGame;
    private void select(int position){
        // The old flag is cleared first, so at most one game is marked selected through this
        // adapter.
        if(curSelectedGame!=null && curSelectedGame.selected){
            curSelectedGame.selected = false;
        }
        curSelectedGame = items.get(position);
        curSelectedGame.selected = true;
        // A full refresh rebinds every visible row, so both the old border and the new border
        // repaint.
        notifyDataSetChanged();
    }

    public SummerGame getSelectedGame(){
        return curSelectedGame;
    }

    @Override
    public int getItemCount() {
        if(items == null){
            return 0;
        }
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
