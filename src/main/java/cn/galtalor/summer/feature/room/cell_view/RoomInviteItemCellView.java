/*
 * Shows one user in the invite grid. It binds the user, aligns the inner content by column, and
 * switches the tick icon between selected and default from the user's selection flag. It has no
 * tap handling of its own.
 */
package cn.galtalor.summer.feature.room.cell_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.databinding.ItemRoomInviteLayoutBinding;

public class RoomInviteItemCellView extends BaseCustomCellView<ItemRoomInviteLayoutBinding, User> {

    public RoomInviteItemCellView(Context context) {
        super(context);
    }

    public RoomInviteItemCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomInviteItemCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoomInviteItemCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setDataToView(int position, User bean) {
        ItemRoomInviteLayoutBinding dataBinding = getDataBinding();
        dataBinding.setUser(bean);
        // The cast assumes llRoot's parent is a FrameLayout. The params object is changed in place
        // and then set back, so a new layout pass is requested.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dataBinding.llRoot.getLayoutParams();
        // Positions cycle left, center, right, giving three columns: position 7 gives 7 % 3 = 1,
        // so it is centered.
        if (position % 3 == 0){
            layoutParams.gravity = Gravity.LEFT;
        } else if (position % 3 == 1){
            layoutParams.gravity = Gravity.CENTER;
        } else {
            layoutParams.gravity = Gravity.RIGHT;
        }
        dataBinding.llRoot.setLayoutParams(layoutParams);
        // Both branches set an icon, so rebinding never keeps a previous tick.
        if (bean.isIs_select()){
            dataBinding.imgInviteState.setImageResource(R.drawable.icon_room_tick_selected);
        } else {
            dataBinding.imgInviteState.setImageResource(R.drawable.icon_tick_default);
        }
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.item_room_invite_layout;
    }

}
