// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by a registry): a header view that
// the layout shows above its content while pulling and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** @return how many milliseconds the layout waits before the header goes back */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
