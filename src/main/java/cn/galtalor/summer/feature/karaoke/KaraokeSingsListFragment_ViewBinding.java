/*
 * ButterKnife binding for the list fragment. The constructor finds the swipe layout, recycler view
 * and empty view by id under the source view and stores them in the fragment's fields, failing if
 * a required view is missing or has the wrong type. unbind nulls those fields and works once; a
 * second call throws.
 */
package cn.galtalor.summer.feature.karaoke;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class KaraokeSingsListFragment_ViewBinding implements Unbinder {
  private KaraokeSingsListFragment target;

  public KaraokeSingsListFragment_ViewBinding(KaraokeSingsListFragment target, View source) {
    this.target = target;

    target.mSRL = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSRL'", SummerSwipeRefreshLayout.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.load_empty_rl, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    KaraokeSingsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSRL = null;
    target.mRV = null;
    target.emptyView = null;
  }
}
