/*
 * Shows one listener of a room. It binds the bean to the layout, centers the inner content, and
 * reports avatar taps to the adapter's listener with the bean's id and a fixed second argument.
 * Only the constructor that takes a listener sets it; the layout-attribute constructors leave it
 * null.
 */
package cn.galtalor.summer.feature.room.cell_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import cn.galtalor.summer.R;
import cn.galtalor.summer.databinding.ItemRoomAudienceLayoutBinding;
import cn.galtalor.summer.feature.room.adapter.RoomListenerAdapter;
import cn.galtalor.summer.feature.room.entity.RoomBean;

public class RoomItemCellView extends BaseCustomCellView<ItemRoomAudienceLayoutBinding, RoomBean> {

    private RoomListenerAdapter.OnItemActionClickListener onItemActionClickListener;

    public RoomItemCellView(Context context, RoomListenerAdapter.OnItemActionClickListener onItemActionClickListener) {
        super(context);
        this.onItemActionClickListener = onItemActionClickListener;
    }

    public RoomItemCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomItemCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoomItemCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setDataToView(int position, final RoomBean bean) {
        ItemRoomAudienceLayoutBinding dataBinding = getDataBinding();
        dataBinding.setUser(bean);
        // The cast assumes llRoot sits in a FrameLayout. Gravity is forced to center on every
        // bind, and the params are set back to request a new layout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dataBinding.llRoot.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        dataBinding.llRoot.setLayoutParams(layoutParams);
        dataBinding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemActionClickListener != null){
                    // The second argument is always the literal "listener"; the first is the
                    // bean's id.
                    onItemActionClickListener.onItemClick(bean.getId(), "listener");
                }
            }
        });
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.item_room_audience_layout;
    }
}
