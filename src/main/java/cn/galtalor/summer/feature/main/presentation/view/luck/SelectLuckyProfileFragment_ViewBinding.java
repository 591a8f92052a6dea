/*
 * Connects a SelectLuckyProfileFragment to the views of its inflated layout. The constructor looks
 * up each required view by id in the source view and stores it in the fragment's matching field.
 * It also wires the select-all button so that a click calls onSelectAllClicked, through a listener
 * that ignores rapid repeat clicks. unbind undoes all of this by clearing the fields and the click
 * listener, and it can succeed only once per binding.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class SelectLuckyProfileFragment_ViewBinding implements Unbinder {
  private SelectLuckyProfileFragment target;

  /**
   * Kept here, apart from the fragment's field, so that unbind can still remove the click listener
   * after the fragment's fields are cleared.
   */
  private View selectAllBtnView;

  public SelectLuckyProfileFragment_ViewBinding(final SelectLuckyProfileFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSRL = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSRL'", SummerSwipeRefreshLayout.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_all_btn, "field 'selectAllBtn' and method 'onSelectAllClicked'");
    target.selectAllBtn = Utils.castView(view, R.id.select_all_btn, "field 'selectAllBtn'", TextView.class);
    selectAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAllClicked();
      }
    });
    target.loadingFL = Utils.findRequiredView(source, R.id.loading_fl, "field 'loadingFL'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    SelectLuckyProfileFragment target = this.target;
    // A second unbind finds target already null and throws, instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSRL = null;
    target.mRV = null;
    target.selectAllBtn = null;
    target.loadingFL = null;
    target.loadingView = null;
    target.emptyView = null;

    selectAllBtnView.setOnClickListener(null);
    selectAllBtnView = null;
  }
}
