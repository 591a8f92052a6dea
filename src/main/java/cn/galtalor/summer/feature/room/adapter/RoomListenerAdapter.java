/*
 * Renders RoomBean entries as RoomItemCellView rows and routes row actions to an
 * OnItemActionClickListener, which receives an id and a type string. The listener comes from
 * setOnItemActionClickListener rather than the constructor. Each cell view captures the listener
 * current at its creation. Set the listener before the RecyclerView first creates rows, or those
 * cells hold null.
 */
package cn.galtalor.summer.feature.room.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.galtalor.summer.feature.room.cell_view.ICustomCellView;
import cn.galtalor.summer.feature.room.cell_view.RoomItemCellView;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import java.util.List;

public class RoomListenerAdapter extends BaseAdapter<RoomListenerAdapter.ViewHolder> {

    private List<RoomBean> beans;
    private OnItemActionClickListener onItemActionClickListener;
    public void setOnItemActionClickListener(OnItemActionClickListener onItemActionClickListener) {
        this.onItemActionClickListener = onItemActionClickListener;
    }

    public RoomListenerAdapter(Context context) {
        super(context);
    }

    @Override
    public RoomListenerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new RoomListenerAdapter.ViewHolder(new RoomItemCellView(getContext(),onItemActionClickListener));
    }

    @Override
    public void onBindViewHolder(RoomListenerAdapter.ViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.bind(position,beans.get(position));

    }

    @Override
    public int getItemCount() {
        return beans == null? 0 : beans.size();
    }

    public void setBeans(List<RoomBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public void addBeans(List<RoomBean> beans) {
        // Appends in place to the list given to setBeans, so setBeans must have been called first.
        // Then it redraws every row.
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseAdapter<RoomListenerAdapter.ViewHolder>.ViewHolder<RoomBean> {

        public ViewHolder(ICustomCellView<RoomBean> cellView) {
            super(cellView);
        }

    }

    public interface OnItemActionClickListener {
        void onItemClick(String id,String type);
    }
}
