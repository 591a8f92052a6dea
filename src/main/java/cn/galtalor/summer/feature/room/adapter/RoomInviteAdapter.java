/*
 * Lists User entries as RoomInviteItemCellView rows. setBeans replaces the list and redraws.
 * addBeans appends more entries and redraws. getBeans exposes the very list the adapter binds
 * from.
 */
package cn.galtalor.summer.feature.room.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.room.cell_view.ICustomCellView;
import cn.galtalor.summer.feature.room.cell_view.RoomInviteItemCellView;

import java.util.List;

public class RoomInviteAdapter extends BaseAdapter<RoomInviteAdapter.ViewHolder> {

    private List<User> beans;

    public RoomInviteAdapter(Context context) {
        super(context);
    }

    @Override
    public RoomInviteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new RoomInviteAdapter.ViewHolder(new RoomInviteItemCellView(getContext()));
    }

    @Override
    public void onBindViewHolder(RoomInviteAdapter.ViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.bind(position,beans.get(position));

    }

    @Override
    public int getItemCount() {
        return beans == null? 0 : beans.size();
    }

    public void setBeans(List<User> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }
    public void addBeans(List<User> beans) {
        // Appends into the list from setBeans in place, so setBeans must have run first.
        // Afterwards the whole set redraws, not only the added range.
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }
    public List<User> getBeans() {
        return beans;
    }

    public class ViewHolder extends BaseAdapter<RoomInviteAdapter.ViewHolder>.ViewHolder<User> {

        public ViewHolder(ICustomCellView<User> cellView) {
            super(cellView);
        }

    }

}
