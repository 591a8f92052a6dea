/*
 * Binds ActivityDiaryHeaderHolder's single RecyclerView field to the view with id rv, and sets it
 * back to null on unbind.
 */
package cn.galtalor.summer.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ActivityDiaryHeaderHolder_ViewBinding implements Unbinder {
    private ActivityDiaryHeaderHolder target;

    @UiThread
    public ActivityDiaryHeaderHolder_ViewBinding(ActivityDiaryHeaderHolder target, View source) {
        this.target = target;

        // Throws with a message naming mRV if rv is missing or is not a RecyclerView.
        target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityDiaryHeaderHolder target = this.target;
        // A second unbind throws, because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRV = null;
    }
}
