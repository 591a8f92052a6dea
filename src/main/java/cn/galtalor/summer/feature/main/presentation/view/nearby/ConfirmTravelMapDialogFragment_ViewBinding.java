/*
 * Connects the travel map dialog's confirm and cancel views to its onConfirm and onCancel methods,
 * and undoes that wiring in unbind. The constructor runs on the UI thread against the inflated
 * layout, and unbind may run only once.
 */
package cn.galtalor.summer.feature.main.presentation.view.nearby;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ConfirmTravelMapDialogFragment_ViewBinding implements Unbinder {
  private ConfirmTravelMapDialogFragment target;

  private View confirmTvView;

  private View cancelTvView;

  @UiThread
  public ConfirmTravelMapDialogFragment_ViewBinding(final ConfirmTravelMapDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id. The string names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    confirmTvView = view;
    // ButterKnife's debouncing listener drops a click that follows another before the next frame,
    // so a fast double tap calls onConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here. Removing the click listeners afterwards stops the views from
    // keeping the fragment reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
