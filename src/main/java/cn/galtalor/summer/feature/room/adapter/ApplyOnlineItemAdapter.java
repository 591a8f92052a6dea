/*
 * RecyclerView adapter that shows RoomApplyOnLineBean items, one ApplyOnlineItemCellView per row.
 * onCreateViewHolder passes the listener held at that moment into each new cell. onBindViewHolder
 * hands the row's position and bean to the holder. A listener must be set before rows are created,
 * because cells made earlier keep the value they were given. The list is held by reference and can
 * be replaced with setBeans or shortened one row at a time.
 */
package cn.galtalor.summer.feature.room.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import cn.galtalor.summer.feature.room.cell_view.ApplyOnlineItemCellView;
import cn.galtalor.summer.feature.room.cell_view.ICustomCellView;
import cn.galtalor.summer.feature.room.entity.RoomApplyOnLineBean;

import java.util.ArrayList;
import java.util.List;

public class ApplyOnlineItemAdapter extends BaseAdapter<ApplyOnlineItemAdapter.ViewHolder> {

    private List<RoomApplyOnLineBean> beans = new ArrayList<>();
    private OnItemActionClickListener onItemActionClickListener;

    /**
     * Uses List.remove(int), so i is an index and an index out of range throws. A full
     * notifyDataSetChanged rebinds every row, so the positions given to bind stay right after
     * later rows shift up.
     */
    public void removePosition(int i){
        this.beans.remove(i);
        this.notifyDataSetChanged();
    }

    public void setOnItemActionClickListener(OnItemActionClickListener onItemActionClickListener) {
        this.onItemActionClickListener = onItemActionClickListener;
    }

    public ApplyOnlineItemAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ApplyOnlineItemCellView(getContext(), onItemActionClickListener));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.bind(position, beans.get(position));
    }

    @Override
    public int getItemCount() {
        // The null check covers setBeans(null), which this adapter accepts as an empty list.
        return beans == null ? 0 : beans.size();
    }

    /**
     * The caller's list is stored as is, not copied, so later changes by the caller or by
     * removePosition show in both places.
     */
    public void setBeans(List<RoomApplyOnLineBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public List<RoomApplyOnLineBean> getBeans() {
        return beans;
    }

    public class ViewHolder extends BaseAdapter<ViewHolder>.ViewHolder<RoomApplyOnLineBean> {

        public ViewHolder(@NonNull ICustomCellView<RoomApplyOnLineBean> itemView) {
            super(itemView);
        }
    }

    /**
     * Reports a tapped row with its adapter position, so the handler can pass that position to
     * removePosition.
     */
    public interface OnItemActionClickListener {
        void onItemClick(int position, String id, String uid);
    }
}
