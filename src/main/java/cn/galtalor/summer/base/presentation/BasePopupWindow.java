package cn.galtalor.summer.base.presentation;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * PopupWindow that keeps its context; it closes on a touch outside it.
 */
public class BasePopupWindow extends PopupWindow {

    private final Context mContext;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public Context getContext() {
        return mContext;
    }
}
