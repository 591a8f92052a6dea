/*
 * Binds WallMyShoolListFragment's swipe-refresh layout and recycler view from the inflated view
 * into the fragment's fields, and unbind clears them again. The constructor fills both fields, and
 * unbind may run only once.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class WallMyShoolListFragment_ViewBinding implements Unbinder {
    private WallMyShoolListFragment target;

    public WallMyShoolListFragment_ViewBinding(WallMyShoolListFragment target, View source) {
        this.target = target;

        target.wallSRL = Utils.findRequiredViewAsType(source, R.id.wall_srl, "field 'wallSRL'", SummerSwipeRefreshLayout.class);
        target.wallRV = Utils.findRequiredViewAsType(source, R.id.wall_rv, "field 'wallRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WallMyShoolListFragment target = this.target;
        // A second unbind finds target already null and throws, so the fields are cleared at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wallSRL = null;
        target.wallRV = null;
    }
}
