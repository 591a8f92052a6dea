/*
 * Connects the confirm and cancel views of the dialog's layout to onConfirm and onCancel through
 * debounced click listeners. It keeps both views so that unbind can detach them. findRequiredView
 * fails if either id is missing from the inflated view.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class PhotoWallDialogFragment_ViewBinding implements Unbinder {
  private PhotoWallDialogFragment target;

  private View confirmTvView;

  private View cancelTvView;

  public PhotoWallDialogFragment_ViewBinding(final PhotoWallDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    confirmTvView = view;
    // DebouncingOnClickListener drops clicks that follow quickly after one it has handled, so a
    // double tap does not call onConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the fragment before the view fields are
    // cleared.
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
