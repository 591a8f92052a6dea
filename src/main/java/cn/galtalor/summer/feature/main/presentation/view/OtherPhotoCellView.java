/*
 * Displays one ImageExt photo in a cell of a photo wall list. The cell is a BaseCustomCellView
 * typed to ItemViewPhotoWallLuckyUserBinding and ImageExt. setViewLayoutId names the cell's
 * layout, and setDataToView loads the item's URL into that binding's imageView with rounded
 * corners.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.databinding.ItemViewPhotoWallLuckyUserBinding;
import cn.galtalor.summer.feature.room.cell_view.BaseCustomCellView;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.util.DensityUtil;

/**
 * 其他人相片
 *
 */

public class OtherPhotoCellView extends BaseCustomCellView<ItemViewPhotoWallLuckyUserBinding, ImageExt> {
    /**
     * These four constructors mirror the View constructors, so the cell can be created from code
     * or from XML; all of them pass straight to the base class.
     */
    public OtherPhotoCellView(Context context) {
        super(context);
    }

    public OtherPhotoCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OtherPhotoCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OtherPhotoCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setDataToView(int position, ImageExt data) {
        ItemViewPhotoWallLuckyUserBinding binding = getDataBinding();
        // A non-empty type loads the URL with "?imageView2/2/w/400" appended. A null or empty
        // type, which TextUtils.isEmpty treats the same way, loads the URL unchanged. In both
        // cases the corner radius is 4dp converted to pixels, for example 8px at density 2.
        if (!TextUtils.isEmpty(data.getType())) {
            ImageUtils.loadCanShowGifRoundedCorners(getContext(), binding.imageView, data.getUrl() + "?imageView2/2/w/400", DensityUtil.dip2px(getContext(), 4f));
        } else {
            ImageUtils.loadCanShowGifRoundedCorners(getContext(), binding.imageView, data.getUrl(), DensityUtil.dip2px(getContext(), 4f));
        }
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.item_view_photo_wall_lucky_user;
    }
}
