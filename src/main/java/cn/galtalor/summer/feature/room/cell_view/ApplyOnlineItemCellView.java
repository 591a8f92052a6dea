/*
 * Binds one online-application entry to its data-binding layout and wires two taps: the avatar
 * opens the applicant's profile screen, and the agree button reports the entry to the adapter's
 * listener. The base class inflates the layout during construction, then its setData passes each
 * position and bean here before flushing the bindings.
 */
package cn.galtalor.summer.feature.room.cell_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.databinding.ItemApplyOnlineLayoutBinding;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.room.adapter.ApplyOnlineItemAdapter;
import cn.galtalor.summer.feature.room.entity.RoomApplyOnLineBean;

public class ApplyOnlineItemCellView extends BaseCustomCellView<ItemApplyOnlineLayoutBinding, RoomApplyOnLineBean> {

    /**
     * Set only by the listener constructor. The layout-attribute constructors leave it null, so
     * agree taps then do nothing.
     */
    private ApplyOnlineItemAdapter.OnItemActionClickListener onItemActionClickListener;

    public ApplyOnlineItemCellView(Context context, ApplyOnlineItemAdapter.OnItemActionClickListener onItemActionClickListener) {
        super(context);
        this.onItemActionClickListener = onItemActionClickListener;
    }

    public ApplyOnlineItemCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApplyOnlineItemCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ApplyOnlineItemCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setDataToView(final int position, final RoomApplyOnLineBean bean) {
        final ItemApplyOnlineLayoutBinding dataBinding = getDataBinding();
        dataBinding.setBean(bean);
        dataBinding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the other-user screen for the applicant's user id, passing two fixed
                // label strings. bean.getUser() must be non-null here.
                OtherActivity.startSelf(getContext(), bean.getUser().getId(), "语音房", "其他");
            }
        });
        dataBinding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemActionClickListener != null) {
                    // Reports the row position, the application's own id and the applicant's user
                    // id, in that order.
                    onItemActionClickListener.onItemClick(position, bean.getId(), bean.getUser().getId());
                }
            }
        });
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.item_apply_online_layout;
    }
}
