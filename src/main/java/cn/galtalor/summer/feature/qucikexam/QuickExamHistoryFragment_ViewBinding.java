/*
 * Fills the fragment's refresh layout, list and empty view by id, throwing if any is missing from
 * the layout. initView reads these fields, so this binding has to run first. unbind nulls them and
 * works only once.
 */
package cn.galtalor.summer.feature.qucikexam;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class QuickExamHistoryFragment_ViewBinding implements Unbinder {
  private QuickExamHistoryFragment target;

  public QuickExamHistoryFragment_ViewBinding(QuickExamHistoryFragment target, View source) {
    this.target = target;

    target.mSRL = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSRL'", SummerSwipeRefreshLayout.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.load_empty_rl, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    QuickExamHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSRL = null;
    target.mRV = null;
    target.emptyView = null;
  }
}
