/*
 * Binds one speaker entry of a room card's nested grid by handing the user bean to the layout's
 * data-binding variable. This class sets nothing else on the views and handles no taps.
 */
package cn.galtalor.summer.feature.room.cell_view;

import android.content.Context;
import android.util.AttributeSet;

import cn.galtalor.summer.R;
import cn.galtalor.summer.databinding.ItemMainSonLayoutBinding;
import cn.galtalor.summer.feature.room.entity.RoomUserBean;

public class MainItemSonCellView extends BaseCustomCellView<ItemMainSonLayoutBinding, RoomUserBean> {


    public MainItemSonCellView(Context context) {
        super(context);
    }

    public MainItemSonCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainItemSonCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MainItemSonCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setDataToView(int position, RoomUserBean bean) {
        ItemMainSonLayoutBinding dataBinding = getDataBinding();
        // The base setData flushes pending bindings right after this, so the user appears without
        // waiting for the next frame.
        dataBinding.setUser(bean);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.item_main_son_layout;
    }

}
