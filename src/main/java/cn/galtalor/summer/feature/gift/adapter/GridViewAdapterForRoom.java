/*
 * Supplies one page of gift cells to a grid inside a room's gift screen. The constructor copies
 * the page's slice of the full list. getView fills recycled cells with icon, name, points and
 * selected style, and passes a tapped gift to RoomSendGiftActivity.setSelectedGift. The Gift
 * objects are shared with the full list, so the selected flag is read fresh on each getView.
 */
package cn.galtalor.summer.feature.gift.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.gift.model.Gift;
import cn.galtalor.summer.feature.room.activity.RoomSendGiftActivity;
import cn.galtalor.summer.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapterForRoom extends BaseAdapter {
    private List<Gift> dataList;
    private RoomSendGiftActivity fm;

    public GridViewAdapterForRoom(RoomSendGiftActivity fm, List<Gift> dataList, int page) {
        this.fm = fm;
        this.dataList = new ArrayList<Gift>();
        // The page size is RoomSendGiftActivity.item_grid_num. With a size of 8, page 1 covers
        // indices 8 to 15, clipped at the end of the list; a page beyond the list gives zero
        // cells.
        int start_index = page * RoomSendGiftActivity.item_grid_num;
        int end_index = RoomSendGiftActivity.item_grid_num + start_index;
        for (int i = start_index; i < dataList.size() && i < end_index; i++) {
            this.dataList.add(dataList.get(i));
        }
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Inflates only when no view is offered for reuse; the holder travels as the view's tag,
        // so recycled cells skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_in_grid, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Gift bean = dataList.get(position);
        // Both background and indicator are set in each branch, so a reused cell never shows a
        // stale selection.
        if (bean.selected) {
            holder.itemFL.setBackgroundColor(Color.parseColor("#fafafa"));
            holder.selectorIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.itemFL.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.selectorIndicator.setVisibility(View.GONE);
        }
        ImageUtils.load(convertView.getContext(), holder.avatarIV, bean.icon);

        holder.nameTV.setText(bean.name);
        holder.pointsTV.setText(bean.points + "夏豆");
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on each getView, so a reused cell reports the gift it
                // currently shows.
                fm.setSelectedGift(bean);
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.item_fl)
        View itemFL;
        @BindView(R.id.selected_indicator)
        ImageView selectorIndicator;
        @BindView(R.id.avatar_iv)
        ImageView avatarIV;

        @BindView(R.id.name_tv)
        TextView nameTV;
        @BindView(R.id.points_tv)
        TextView pointsTV;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
