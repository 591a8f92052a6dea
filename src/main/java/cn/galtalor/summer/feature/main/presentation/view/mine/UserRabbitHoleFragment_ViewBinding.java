/*
 * Looks up the three views of UserRabbitHoleFragment by id in the inflated layout and stores them
 * in its fields, failing when a view is missing or has the wrong type. unbind clears the fields
 * again.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class UserRabbitHoleFragment_ViewBinding implements Unbinder {
    private UserRabbitHoleFragment target;

    public UserRabbitHoleFragment_ViewBinding(UserRabbitHoleFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rabbit_hole_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rabbit_hole_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
        target.loadEmptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'loadEmptyRL'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UserRabbitHoleFragment target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSummerSwipeRefreshLayout = null;
        target.loadEmptyRL = null;
    }
}
