/*
 * Connects ActTimeLimitDialogFragment to its inflated layout. It finds the three message text
 * views and the confirm view by id, stores them in the fragment's fields, and routes clicks on the
 * confirm view to onConfirm. The confirm view is also kept here so unbind can detach its listener.
 * unbind clears all of it and throws if called twice.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ActTimeLimitDialogFragment_ViewBinding implements Unbinder {
  private ActTimeLimitDialogFragment target;

  private View view2131296672;

  @UiThread
  public ActTimeLimitDialogFragment_ViewBinding(final ActTimeLimitDialogFragment target,
      View source) {
    this.target = target;

    target.message1TV = Utils.findRequiredViewAsType(source, R.id.message1_tv, "field 'message1TV'", TextView.class);
    target.message2TV = Utils.findRequiredViewAsType(source, R.id.message2_tv, "field 'message2TV'", TextView.class);
    target.message3TV = Utils.findRequiredViewAsType(source, R.id.message3_tv, "field 'message3TV'", TextView.class);
    View view;
    // A single lookup serves both the field and the click handler, and the description names both
    // in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTV' and method 'onConfirm'");
    target.confirmTV = Utils.castView(view, R.id.confirm_tv, "field 'confirmTV'", TextView.class);
    view2131296672 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls onConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ActTimeLimitDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message1TV = null;
    target.message2TV = null;
    target.message3TV = null;
    target.confirmTV = null;

    // Removing the listener drops its reference to the fragment held through target.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
