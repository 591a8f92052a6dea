/*
 * Supplies one page of gift cells to a grid. The constructor copies the slice of the full gift
 * list for the given page. getView fills recycled cells with icon, name, points and selected
 * style, and forwards a tap to SendGiftFragment.setSelectedGift. The adapter keeps its own list
 * holding the same Gift objects, so a change to a gift's selected flag shows here on the next
 * getView.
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
import cn.galtalor.summer.feature.gift.SendGiftFragment;
import cn.galtalor.summer.feature.gift.model.Gift;
import cn.galtalor.summer.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private List<Gift> dataList;
    private SendGiftFragment fm;

    public GridViewAdapter(SendGiftFragment fm, List<Gift> dataList, int page) {
        this.fm = fm;
        this.dataList = new ArrayList<Gift>();
        // The page size is SendGiftFragment.item_grid_num. With a size of 8, page 2 takes indices
        // 16 to 23, stopping early at the end of the list; the last page may be shorter, and a
        // page past the end yields an empty adapter.
        int start_index = page * SendGiftFragment.item_grid_num;
        int end_index = SendGiftFragment.item_grid_num + start_index;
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

        // A new cell is inflated only when no recycled view is offered; the holder is stored as
        // the view's tag, so reuse skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_in_grid, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Gift bean = dataList.get(position);
        // Both branches set the background and the indicator, so a recycled cell never keeps the
        // previous gift's selection style.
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
                // bean is the gift of this binding; the listener is replaced on every getView, so
                // a reused cell reports its current gift.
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
