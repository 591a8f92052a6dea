/*
 * Binds GiftDetailListFragment's swipe layout and recycler view by id from the given root view
 * into its package-private fields. unbind clears both fields so the fragment no longer holds those
 * views.
 */
package cn.galtalor.summer.feature.gift;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class GiftDetailListFragment_ViewBinding implements Unbinder {
	private GiftDetailListFragment target;

	public GiftDetailListFragment_ViewBinding(GiftDetailListFragment target, View source) {
		this.target = target;

		// Required lookups fail when source has no view with that id of the given type, so both
		// layout ids must exist.
		target.mSRL = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSRL'", SummerSwipeRefreshLayout.class);
		target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		GiftDetailListFragment target = this.target;
		// A second unbind throws; target is nulled first so the binding drops its fragment
		// reference.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSRL = null;
		target.mRV = null;
	}
}
