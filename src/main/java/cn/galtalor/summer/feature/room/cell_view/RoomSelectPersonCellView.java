/*
 * Shows one candidate recipient when sending a gift. It highlights the avatar ring when the row's
 * position equals the static selectPosition on RoomSendGiftActivity. An avatar tap stores its
 * position there, then reports the user's id and nickname to the adapter's listener. That static
 * field is the only selection state, and every cell shares it.
 */
package cn.galtalor.summer.feature.room.cell_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.databinding.ItemRoomSelectPersonLayoutBinding;
import cn.galtalor.summer.feature.room.activity.RoomSendGiftActivity;
import cn.galtalor.summer.feature.room.adapter.RoomSelectPersonAdapter;
import cn.galtalor.summer.feature.room.entity.RoomUserBean;

public class RoomSelectPersonCellView extends BaseCustomCellView<ItemRoomSelectPersonLayoutBinding, RoomUserBean> {

    /**
     * Null when built from layout attributes. A tap still updates selectPosition, but no one is
     * notified.
     */
    private RoomSelectPersonAdapter.OnItemActionClickListener onItemActionClickListener;

    public RoomSelectPersonCellView(Context context, RoomSelectPersonAdapter.OnItemActionClickListener onItemActionClickListener) {
        super(context);
        this.onItemActionClickListener = onItemActionClickListener;
    }

    public RoomSelectPersonCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomSelectPersonCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoomSelectPersonCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setDataToView(final int position, final RoomUserBean bean) {
        ItemRoomSelectPersonLayoutBinding dataBinding = getDataBinding();
        dataBinding.setUser(bean);
        // The ring is chosen only at bind time, so after a tap changes selectPosition, cells show
        // the new selection only when they are bound again.
        if (position == RoomSendGiftActivity.selectPosition) {
            dataBinding.avatarStorke.setVisibility(View.VISIBLE);
        } else {
            dataBinding.avatarStorke.setVisibility(View.GONE);
        }
        dataBinding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written before the callback, so the listener already sees the new selection.
                RoomSendGiftActivity.selectPosition = position;
                if (onItemActionClickListener != null){
                    onItemActionClickListener.onItemClick(bean.getId(), bean.getNickname());
                }
            }
        });
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.item_room_select_person_layout;
    }

}
