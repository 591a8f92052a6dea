/*
 * Shows one chat message in a room's chat history. The message is bound to the layout, its text is
 * set directly on the content view, and an avatar tap reports the sender's user id to the
 * adapter's listener.
 */
package cn.galtalor.summer.feature.room.cell_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.databinding.ItemRoomChatHistoryLayoutBinding;
import cn.galtalor.summer.feature.room.adapter.RoomChatHistoryAdapter;
import cn.galtalor.summer.feature.room.entity.RoomMessage;

public class RoomChatHistoryCellView extends BaseCustomCellView<ItemRoomChatHistoryLayoutBinding, RoomMessage> {

    /**
     * Left null by the layout-attribute constructors, which makes avatar taps do nothing.
     */
    private RoomChatHistoryAdapter.OnItemActionClickListener onItemActionClickListener;

    public RoomChatHistoryCellView(Context context, RoomChatHistoryAdapter.OnItemActionClickListener onItemActionClickListener) {
        super(context);
        this.onItemActionClickListener =  onItemActionClickListener;
    }

    public RoomChatHistoryCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomChatHistoryCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoomChatHistoryCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setDataToView(int position, final RoomMessage bean) {
        ItemRoomChatHistoryLayoutBinding dataBinding = getDataBinding();
        dataBinding.setUser(bean);
        // The message text is set in code after the binding variable, so it goes straight onto the
        // TextView.
        dataBinding.tvContent.setText(bean.getMsg());
        dataBinding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemActionClickListener != null){
                    // Passes the sender's user id, not the message or its position.
                    onItemActionClickListener.onItemClick(bean.getUser_id());
                }
            }
        });
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.item_room_chat_history_layout;
    }
}
