/*
 * Shows RoomUserBean entries as RoomSelectPersonCellView rows. The listener given to the
 * constructor is passed into each cell view, which reports a name and an id through onItemClick.
 * There is no setter, so the listener is fixed for the adapter's life. setBeans swaps the list and
 * redraws. With no list set, getItemCount returns zero and nothing is bound.
 */
package cn.galtalor.summer.feature.room.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.galtalor.summer.feature.room.cell_view.ICustomCellView;
import cn.galtalor.summer.feature.room.cell_view.RoomSelectPersonCellView;
import cn.galtalor.summer.feature.room.entity.RoomUserBean;

import java.util.List;

public class RoomSelectPersonAdapter extends BaseAdapter<RoomSelectPersonAdapter.ViewHolder> {

    private List<RoomUserBean> beans;

    public RoomSelectPersonAdapter(Context context, OnItemActionClickListener onItemActionClickListener) {
        super(context);
        this.onItemActionClickListener = onItemActionClickListener;
    }

    /**
     * Declared below the constructor but has no initializer, so the value assigned in the
     * constructor stands.
     */
    private OnItemActionClickListener onItemActionClickListener;

    @Override
    public RoomSelectPersonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new RoomSelectPersonAdapter.ViewHolder(new RoomSelectPersonCellView(getContext(),onItemActionClickListener));
    }

    @Override
    public void onBindViewHolder(RoomSelectPersonAdapter.ViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.bind(position,beans.get(position));

    }

    @Override
    public int getItemCount() {
        return beans == null? 0 : beans.size();
    }

    public void setBeans(List<RoomUserBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseAdapter<RoomSelectPersonAdapter.ViewHolder>.ViewHolder<RoomUserBean> {

        public ViewHolder(ICustomCellView<RoomUserBean> cellView) {
            super(cellView);
        }

    }

    public interface OnItemActionClickListener {
        void onItemClick(String name,String id);
    }
}
