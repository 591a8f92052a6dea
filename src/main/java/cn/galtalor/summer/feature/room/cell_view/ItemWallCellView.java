/*
 * Shows one selectable background image. It loads the bean's url into the image view, shows a
 * check mark for the selected entry, and reports taps on the whole cell to the adapter's listener
 * by position.
 */
package cn.galtalor.summer.feature.room.cell_view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.databinding.ItemWallLayoutBinding;
import cn.galtalor.summer.feature.room.adapter.RoomBGItemAdapter;
import cn.galtalor.summer.feature.room.entity.RoomSettingBean;
import cn.galtalor.summer.util.ImageUtils;

public class ItemWallCellView extends BaseCustomCellView<ItemWallLayoutBinding, RoomSettingBean> {

    /**
     * Only the listener constructor sets this; with the other constructors, taps are ignored.
     */
    private RoomBGItemAdapter.OnImageSelectListener onImageSelectListener;

    public ItemWallCellView(Context context, RoomBGItemAdapter.OnImageSelectListener onImageSelectListener) {
        super(context);
        this.onImageSelectListener = onImageSelectListener;
    }

    public ItemWallCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemWallCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemWallCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setDataToView(final int position, RoomSettingBean bean) {
        ItemWallLayoutBinding dataBinding = getDataBinding();
        ImageUtils.loadMineTopBG(getContext(), dataBinding.imgBg, bean.getUrl(), 15);
        // Only the exact string "1" counts as selected. Null or any other value hides the mark,
        // since TextUtils.equals accepts null.
        if (TextUtils.equals(bean.getSelect(), "1")) {
            dataBinding.imgSelect.setVisibility(View.VISIBLE);
        } else {
            dataBinding.imgSelect.setVisibility(View.GONE);
        }
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onImageSelectListener != null) {
                    // Passes the position captured at bind time, not the bean, so the listener
                    // must look it up in its own list.
                    onImageSelectListener.onImageSelect(position);
                }
            }
        });
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.item_wall_layout;
    }
}
