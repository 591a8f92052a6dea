/*
 * Binds a PrivacyDialogFragment to its layout: contentTV is looked up and assigned, and the
 * confirm and cancel views get click listeners that call onAgree and onExit. Both clickable views
 * are remembered so unbind can remove their listeners. unbind clears the target first, so a second
 * call throws.
 */
package cn.galtalor.summer.feature.splash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class PrivacyDialogFragment_ViewBinding implements Unbinder {
  private PrivacyDialogFragment target;

  private View dialogConfirmConfirmTvView;

  private View dialogConfirmCancelTvView;

  public PrivacyDialogFragment_ViewBinding(final PrivacyDialogFragment target, View source) {
    this.target = target;

    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_confirm_confirm_tv, "method 'onAgree'");
    dialogConfirmConfirmTvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap does not call onAgree twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgree();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_cancel_tv, "method 'onExit'");
    dialogConfirmCancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExit();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTV = null;

    dialogConfirmConfirmTvView.setOnClickListener(null);
    dialogConfirmConfirmTvView = null;
    dialogConfirmCancelTvView.setOnClickListener(null);
    dialogConfirmCancelTvView = null;
  }
}
