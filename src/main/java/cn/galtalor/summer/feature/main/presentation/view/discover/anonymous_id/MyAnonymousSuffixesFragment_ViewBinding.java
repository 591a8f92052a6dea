/*
 * Binds MyAnonymousSuffixesFragment's recycler view from the inflated layout by id, throwing if
 * the view is absent or not a RecyclerView. unbind clears it along with the stored target, and a
 * second unbind throws IllegalStateException.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MyAnonymousSuffixesFragment_ViewBinding implements Unbinder {
    private MyAnonymousSuffixesFragment target;

    public MyAnonymousSuffixesFragment_ViewBinding(MyAnonymousSuffixesFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyAnonymousSuffixesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
