/*
 * Binds the library fragment's refresh layout, grid and empty view by id from the given root view,
 * and fails if any of them is missing or has the wrong type. unbind sets them to null once, and a
 * second call throws IllegalStateException.
 */
package cn.galtalor.summer.third.ease.emojicon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class SummerEmojiconsLibraryFragment_ViewBinding implements Unbinder {
  private SummerEmojiconsLibraryFragment target;

  @UiThread
  public SummerEmojiconsLibraryFragment_ViewBinding(SummerEmojiconsLibraryFragment target,
      View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SummerSwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The empty view is bound as a plain View, so any view type in the layout fits.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SummerEmojiconsLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.emptyView = null;
  }
}
