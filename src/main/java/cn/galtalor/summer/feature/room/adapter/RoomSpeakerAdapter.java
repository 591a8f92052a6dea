/*
 * Shows room speakers as RoomTopItemCellView rows and keeps RTCManager in step with the displayed
 * list. setBeans stores the list, passes the same list reference to RTCManager.ins().setBeans, and
 * then redraws. Each cell view gets the constructor's listener, which reports a type, an id and
 * the mic and camera flags.
 */
package cn.galtalor.summer.feature.room.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.galtalor.summer.feature.room.RTCManager;
import cn.galtalor.summer.feature.room.cell_view.ICustomCellView;
import cn.galtalor.summer.feature.room.cell_view.RoomTopItemCellView;
import cn.galtalor.summer.feature.room.entity.RoomUserBean;

import java.util.List;

public class RoomSpeakerAdapter extends BaseAdapter<RoomSpeakerAdapter.ViewHolder> {

    private List<RoomUserBean> beans;
    private OnItemActionClickListener onItemActionClickListener;

    public RoomSpeakerAdapter(Context context, OnItemActionClickListener onItemActionClickListener) {
        super(context);
        this.onItemActionClickListener = onItemActionClickListener;
    }

    @Override
    public RoomSpeakerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new RoomSpeakerAdapter.ViewHolder(new RoomTopItemCellView(getContext(), onItemActionClickListener));
    }

    @Override
    public void onBindViewHolder(RoomSpeakerAdapter.ViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.bind(position, beans.get(position));

    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    public void setBeans(List<RoomUserBean> beans) {
        this.beans = beans;
        // Runs before notifyDataSetChanged, so RTCManager has been given the new list before any
        // row rebinds.
        RTCManager.ins().setBeans(beans);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseAdapter<RoomSpeakerAdapter.ViewHolder>.ViewHolder<RoomUserBean> {

        public ViewHolder(ICustomCellView<RoomUserBean> cellView) {
            super(cellView);
        }

    }

    public interface OnItemActionClickListener {
        void onItemClick(String type, String id, boolean micOpen, boolean cameraOpen);
    }
}
