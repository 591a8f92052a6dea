/*
 * Attaches ShareToFriendDialogFragment to its layout. The constructor binds title_tv to titleTV
 * and hooks cancel_tv and confirm_tv to onCancelClicked and onConfirmTvClicked. unbind clears the
 * field and both listeners.
 */
package cn.galtalor.summer.third.sharesdk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ShareToFriendDialogFragment_ViewBinding implements Unbinder {
  private ShareToFriendDialogFragment target;

  private View view2131296582;

  private View view2131296672;

  @UiThread
  public ShareToFriendDialogFragment_ViewBinding(final ShareToFriendDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if title_tv is missing or is not a TextView, naming titleTV in the message.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancelClicked'");
    view2131296582 = view;
    // Debounced, so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirmTvClicked'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmTvClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareToFriendDialogFragment target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;

    // Removing the listeners releases their references to the fragment.
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
