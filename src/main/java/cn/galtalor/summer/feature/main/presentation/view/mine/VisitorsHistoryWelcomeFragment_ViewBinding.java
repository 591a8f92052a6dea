/*
 * Binds VisitorsHistoryWelcomeFragment to its layout. It looks up the description text view and
 * wires the pay button to onPayClicked through a debounced listener. The button is kept in a field
 * so that unbind can clear its listener. unbind nulls descTV and the listener and throws
 * IllegalStateException on a second call.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class VisitorsHistoryWelcomeFragment_ViewBinding implements Unbinder {
  private VisitorsHistoryWelcomeFragment target;

  private View view2131297886;

  @UiThread
  public VisitorsHistoryWelcomeFragment_ViewBinding(final VisitorsHistoryWelcomeFragment target,
      View source) {
    this.target = target;

    View view;
    target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onPayClicked'");
    view2131297886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onPayClicked takes no arguments.
        target.onPayClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorsHistoryWelcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descTV = null;

    // Detaching the listener drops its reference to the fragment.
    view2131297886.setOnClickListener(null);
    view2131297886 = null;
  }
}
