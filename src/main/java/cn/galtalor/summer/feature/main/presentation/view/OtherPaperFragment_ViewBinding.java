/*
 * Binds OtherPaperFragment's paper list, confirm text and like icon, and sends clicks on the last
 * two to onConfirmClicked and onLikeClicked. Each clickable view is kept in its own binder field
 * so that unbind can detach its listener after nulling the fragment's fields. unbind runs once; a
 * second call throws because the target is already null.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class OtherPaperFragment_ViewBinding implements Unbinder {
  private OtherPaperFragment target;

  private View viewConfirmTv;
  private View viewLikeIv;

  @UiThread
  public OtherPaperFragment_ViewBinding(final OtherPaperFragment target, View source) {
    this.target = target;

    View view;
    target.paperRV = Utils.findRequiredViewAsType(source, R.id.paper_rv, "field 'paperRV'", RecyclerView.class);
    // The local view is reused for both clickable ids, which works because each is stored in its
    // own field before the next lookup.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTV' and method 'onConfirmClicked'");
    target.confirmTV = Utils.castView(view, R.id.confirm_tv, "field 'confirmTV'", TextView.class);
    viewConfirmTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.like_iv, "field 'likeIV' and method 'onLikeClicked'");
    target.likeIV = Utils.castView(view, R.id.like_iv, "field 'likeIV'", ImageView.class);
    viewLikeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paperRV = null;
    target.confirmTV = null;
    target.likeIV = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // holding on to it.
    viewConfirmTv.setOnClickListener(null);
    viewConfirmTv = null;

    viewLikeIv.setOnClickListener(null);
    viewLikeIv = null;
  }
}
