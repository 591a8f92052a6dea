/*
 * Binds SelectQAQuestionFragment's refresh layout, list and empty view from the inflated view tree
 * by id, and fails if any of them is absent or of the wrong type. unbind nulls the same fields and
 * throws if it is called a second time.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class SelectQAQuestionFragment_ViewBinding implements Unbinder {
  private SelectQAQuestionFragment target;

  @UiThread
  public SelectQAQuestionFragment_ViewBinding(SelectQAQuestionFragment target, View source) {
    this.target = target;

    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // The empty view is looked up without a type check, so any view with the id empty_view will
    // do.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    SelectQAQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
