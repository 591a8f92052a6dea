/*
 * Fragment base that holds back data refreshes until the page is shown. notifyRefresh refreshes at
 * once when selected, otherwise sets a pending flag that onSelected consumes. Subclasses override
 * refreshData, getCapture and hasEmptyView; here the capture flag is only stored.
 */
package cn.galtalor.summer.base.presentation;

import android.graphics.Bitmap;

/**
 * 基础加载碎片
 */
public abstract class BaseLoadFragment extends BaseFragment {

    private boolean canCapture = true;
    private boolean needReFresh = false;

    public boolean canCapture() {
        return canCapture;
    }

    public void setCanCapture(boolean canCapture) {
        this.canCapture = canCapture;
    }

    public void refreshData() {

    }

    public Bitmap getCapture() {
        return null;
    }

    public void notifyRefresh(boolean onSelect) {
        if (onSelect) {
            refreshData();
        } else {
            needReFresh = true;
        }
    }

    /**
     * 该fragment显示时响应
     */
    public void onSelected() {
        if (needReFresh) {
            refreshData();
            // Clearing the flag after refreshing keeps repeated onSelected calls from reloading
            // until notifyRefresh sets it again.
            needReFresh = false;
        }
    }

    /**
     * 是否有空状态UI
     */
    public boolean hasEmptyView() {
        return false;
    }
}
