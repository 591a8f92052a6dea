/*
 * A list popup preset with three sort options (hot, newest, default) that translates between the
 * sort keys "top", "time" and "normal" and list positions 0 to 2. show builds the popup,
 * preselects the current sort, attaches the listener, drops it down 10 dp higher than the anchor's
 * bottom edge, and then narrows its container to 90 dp. The listener receives both the key and the
 * option's display label.
 */
package cn.galtalor.summer.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.galtalor.summer.util.UnitUtils;

public class CommentSortPopupWindow extends PopupListWindow {
    private OnSortChangedListener onSortChangedListener;

    public static void show(View view, String sort, OnSortChangedListener changedListener){
        CommentSortPopupWindow sortPopupWindow = new CommentSortPopupWindow(view.getContext());
        sortPopupWindow.initSelect(sort);
        sortPopupWindow.setOnSortChangedListener(changedListener);
        sortPopupWindow.showAsDropDown(view, 0, -UnitUtils.dip2px(10));
        // The width is applied after showing, on the container's existing layout params.
        sortPopupWindow.setContentWidth(UnitUtils.dip2px(90));
    }

    public void setContentWidth(int width){
        ViewGroup.LayoutParams layoutParams = containerLL.getLayoutParams();
        layoutParams.width = width;
        containerLL.setLayoutParams(layoutParams);
    }

    public CommentSortPopupWindow(Context context) {
        super(context);
        setData(2, new String[]{"热门", "最新", "默认"});
    }

    public void initSelect(String sort) {
        if("top".equals(sort)) {
            select(0);
        } else if("time".equals(sort)) {
            select(1);
        } else  {
            // A null or unknown sort key preselects position 2, the default option.
            select(2);
        }
    }

    public void setOnSortChangedListener(OnSortChangedListener listener) {
        // A null listener is ignored, and any listener set earlier stays in place.
        if(listener == null) {
            return;
        }
        this.onSortChangedListener = listener;
        setOnSelectedListener(new OnSelectedListener() {
            @Override
            public void onSelected(int position) {
                if(position == 0) {
                    onSortChangedListener.onCheckedChanged("top", "热门");
                } else if(position == 1) {
                    onSortChangedListener.onCheckedChanged("time", "最新");
                } else {
                    // Every position other than 0 or 1 is reported as "normal".
                    onSortChangedListener.onCheckedChanged("normal", "默认");
                }
            }
        });
    }

    public interface OnSortChangedListener {
        void onCheckedChanged(String sort, String sortName);
    }
}
