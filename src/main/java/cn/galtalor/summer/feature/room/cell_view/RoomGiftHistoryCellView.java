/*
 * Shows one gift record in a room's history. It binds the message and sets the recipient name, cut
 * to ten characters plus an ellipsis. Avatar taps report the sender's id through the same listener
 * type the chat history cell uses.
 */
package cn.galtalor.summer.feature.room.cell_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.databinding.ItemRoomGiftHistoryLayoutBinding;
import cn.galtalor.summer.feature.room.adapter.RoomChatHistoryAdapter;
import cn.galtalor.summer.feature.room.entity.RoomMessage;

public class RoomGiftHistoryCellView extends BaseCustomCellView<ItemRoomGiftHistoryLayoutBinding, RoomMessage> {

    private RoomChatHistoryAdapter.OnItemActionClickListener onItemActionClickListener;

    public RoomGiftHistoryCellView(Context context, RoomChatHistoryAdapter.OnItemActionClickListener onItemActionClickListener) {
        super(context);
        this.onItemActionClickListener = onItemActionClickListener;
    }

    public RoomGiftHistoryCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomGiftHistoryCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoomGiftHistoryCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setDataToView(int position, final RoomMessage bean) {
        ItemRoomGiftHistoryLayoutBinding dataBinding = getDataBinding();
        dataBinding.setUser(bean);
        // Must be non-null, since length() is called on it directly.
        String to_user_name = bean.getTo_user_name();
        // Counts UTF-16 chars: a 13-char name becomes its first 10 chars plus "...", 13 chars in
        // total, while a name of exactly 10 chars stays unchanged.
        if (to_user_name.length() > 10){
            dataBinding.tvSendName.setText(to_user_name.substring(0, 10) + "...");
        } else {
            dataBinding.tvSendName.setText(to_user_name);
        }
        dataBinding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemActionClickListener != null){
                    // Reports the sender's user id taken from the message.
                    onItemActionClickListener.onItemClick(bean.getUser_id());
                }
            }
        });
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.item_room_gift_history_layout;
    }
}
