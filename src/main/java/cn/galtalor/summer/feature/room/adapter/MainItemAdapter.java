/*
 * RecyclerView adapter for the room list, building one MainItemCellView per row and giving each
 * new cell the listener held at that moment. Rows are bound by passing position and bean to the
 * holder. setBeans swaps in a new list, while addBeans appends to the list currently held. Both
 * redraw every row. Used by WallRoomListFragment, which calls setBeans for the first page and
 * addBeans for each later page.
 */
package cn.galtalor.summer.feature.room.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import cn.galtalor.summer.feature.room.cell_view.ICustomCellView;
import cn.galtalor.summer.feature.room.cell_view.MainItemCellView;
import cn.galtalor.summer.feature.room.entity.BaseBean;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import java.util.ArrayList;
import java.util.List;

public class MainItemAdapter extends BaseAdapter<MainItemAdapter.ViewHolder> {

    private List<RoomBean> beans = new ArrayList<>();
    private OnItemActionClickListener onItemActionClickListener;

    public void setOnItemActionClickListener(OnItemActionClickListener onItemActionClickListener) {
        this.onItemActionClickListener = onItemActionClickListener;
    }

    public MainItemAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is read when the cell is created, so it has to be set before the first
        // layout pass to reach every row.
        return new ViewHolder(new MainItemCellView(getContext(), onItemActionClickListener));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.bind(position, beans.get(position));
    }

    @Override
    public int getItemCount() {
        // No null check here, unlike ApplyOnlineItemAdapter; the list starts as an empty
        // ArrayList.
        return beans.size();
    }

    public void setBeans(List<RoomBean> beans) {
        // The passed list is kept by reference, so a later addBeans grows that same list object.
        this.beans = beans;
        notifyDataSetChanged();
    }

    public void addBeans(List<RoomBean> beans) {
        // Appends to whichever list is held, which after setBeans is the caller's own list.
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    public List<RoomBean> getBeans() {
        return beans;
    }

    public class ViewHolder extends BaseAdapter<ViewHolder>.ViewHolder<BaseBean> {

        public ViewHolder(@NonNull ICustomCellView<BaseBean> itemView) {
            super(itemView);
        }
    }

    public interface OnItemActionClickListener {
        void onItemClick(RoomBean bean);
    }
}
