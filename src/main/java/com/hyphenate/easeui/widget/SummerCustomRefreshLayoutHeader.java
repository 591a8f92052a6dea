/*
 * A SmartRefreshLayout header that drives the two-ball animation view from its inflated layout as
 * the refresh state changes. When idle, the balls are stopped and hidden. While the user pulls,
 * they are shown but still. While refreshing, they animate. When the refresh finishes or is
 * cancelled, they stop.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hyphenate.easeui.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class SummerCustomRefreshLayoutHeader extends InternalAbstract implements RefreshHeader {

    private SummerRefreshBallAnimView anim_layout;

    public SummerCustomRefreshLayoutHeader(Context context) {
        this(context, null, -1);
    }

    public SummerCustomRefreshLayoutHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.summer_refresh_header, this);

        // The cast requires that the anim_layout view in this layout is a
        // SummerRefreshBallAnimView.
        anim_layout = (SummerRefreshBallAnimView) findViewById(R.id.anim_layout);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
                anim_layout.stopAnimator();
                anim_layout.setVisibility(View.GONE);
                break;
            case PullDownToRefresh:
            case ReleaseToRefresh:
                anim_layout.stopAnimator();
                anim_layout.setVisibility(View.VISIBLE);
                break;
            case RefreshFinish:
            case PullDownCanceled:
                anim_layout.stopAnimator();

                // Visibility is left as it is, so the stopped balls stay shown until the state
                // returns to None.
                break;
            case Refreshing:
                // Visibility must be set first, because startAnimator does nothing while the view
                // is not visible.
                anim_layout.setVisibility(View.VISIBLE);
                anim_layout.startAnimator();

                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        anim_layout.stopAnimator();
        // The returned value is the delay, in milliseconds, that SmartRefreshLayout waits after
        // finishing before it retracts the header.
        return 200;
    }

    public void setStyleWhite(){
        if(anim_layout != null){
            anim_layout.setStyleWhite();
        }
    }


    /**
     * Stops and hides the balls directly, outside the state callbacks, and does nothing if the
     * animation view was not found.
     */
    public void finish(){
        if(anim_layout == null)
            return;
        anim_layout.stopAnimator();
        anim_layout.setVisibility(View.GONE);

    }
}
