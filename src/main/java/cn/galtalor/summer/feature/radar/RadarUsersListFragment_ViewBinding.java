/*
 * Finds four required views in the fragment's layout by id and assigns them to the fragment's
 * fields; unbind later clears those fields so the fragment stops holding the views. Unbind works
 * only once after construction.
 */
package cn.galtalor.summer.feature.radar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class RadarUsersListFragment_ViewBinding implements Unbinder {
    private RadarUsersListFragment target;

    public RadarUsersListFragment_ViewBinding(RadarUsersListFragment target, View source) {
        this.target = target;

        // Throws if the id is absent from source or the view is not of the given class; the quoted
        // text names the field in that error.
        target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.friend_follower_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.friend_follower_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.loadEmptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'loadEmptyRL'", RelativeLayout.class);
        target.loadEmptyTV = Utils.findRequiredViewAsType(source, R.id.load_empty_tv, "field 'loadEmptyTV'", TextView.class);
    }

    @Override
    public void unbind() {
        RadarUsersListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call hit the exception above.
        this.target = null;

        target.mSummerSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.loadEmptyRL = null;
        target.loadEmptyTV = null;
    }
}
