/*
 * Displays room message history with one of two cell views per row. Gift records get a
 * RoomGiftHistoryCellView and every other message gets a RoomChatHistoryCellView. RecyclerView
 * asks getItemViewType for a position, onCreateViewHolder builds the matching cell, and
 * onBindViewHolder then hands that cell its message. Both cell kinds share the constructor's
 * OnItemActionClickListener, which reports a String code.
 */
package cn.galtalor.summer.feature.room.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.galtalor.summer.feature.room.cell_view.ICustomCellView;
import cn.galtalor.summer.feature.room.cell_view.RoomChatHistoryCellView;
import cn.galtalor.summer.feature.room.cell_view.RoomGiftHistoryCellView;
import cn.galtalor.summer.feature.room.entity.RoomMessage;

import java.util.List;

public class RoomChatHistoryAdapter extends BaseAdapter<RoomChatHistoryAdapter.ViewHolder> {

    private List<RoomMessage> beans;
    private OnItemActionClickListener onItemActionClickListener;
    public RoomChatHistoryAdapter(Context context, OnItemActionClickListener onItemActionClickListener) {
        super(context);
        this.onItemActionClickListener = onItemActionClickListener;
    }

    @Override
    public RoomChatHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 falls through to the chat cell, so the value 2 is never
        // checked explicitly.
        if (viewType == 1){
            return new RoomChatHistoryAdapter.ViewHolder(new RoomGiftHistoryCellView(getContext(), onItemActionClickListener));
            }
        else
            return new RoomChatHistoryAdapter.ViewHolder(new RoomChatHistoryCellView(getContext(), onItemActionClickListener));
    }

    @Override
    public void onBindViewHolder(RoomChatHistoryAdapter.ViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.bind(position,beans.get(position));

    }

    /**
     * A message whose target_type equals room_gift_records maps to type 1. For example, a gift
     * record at position 3 yields 1 and gets the gift cell. Any other value, including a null
     * target_type, yields 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (TextUtils.equals(beans.get(position).getTarget_type(),"room_gift_records")) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        return beans == null? 0 : beans.size();
    }

    public void setBeans(List<RoomMessage> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseAdapter<RoomChatHistoryAdapter.ViewHolder>.ViewHolder<RoomMessage> {


        public ViewHolder(ICustomCellView<RoomMessage> cellView) {
            super(cellView);
        }

    }

    public interface OnItemActionClickListener {
        void onItemClick(String code);
    }
}
