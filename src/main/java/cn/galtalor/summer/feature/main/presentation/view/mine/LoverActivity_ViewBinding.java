/*
 * Connects LoverActivity to its layout: it looks up the two labels and the two clickable rows, and
 * routes the row clicks to the activity's handlers. unbind undoes all of this and may run only
 * once.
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

public class LoverActivity_ViewBinding implements Unbinder {
  private LoverActivity target;

  /**
   * Kept so unbind can detach the click listener from this row.
   */
  private View view2131297472;

  private View view2131297473;

  @UiThread
  public LoverActivity_ViewBinding(LoverActivity target) {
    // Binding against the window's decor view lets lookups reach any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoverActivity_ViewBinding(final LoverActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has the wrong type,
    // rather than failing later in the activity.
    target.suitorTV = Utils.findRequiredViewAsType(source, R.id.lover_suitor_tv, "field 'suitorTV'", TextView.class);
    target.loverTitleTV = Utils.findRequiredViewAsType(source, R.id.lover_title_tv, "field 'loverTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lover_love_me_ll, "method 'onLoveMeLLClicked'");
    view2131297472 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoveMeLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lover_my_lover_ll, "method 'onMyLoverLLClicked'");
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLoverLLClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoverActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suitorTV = null;
    target.loverTitleTV = null;

    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
  }
}
