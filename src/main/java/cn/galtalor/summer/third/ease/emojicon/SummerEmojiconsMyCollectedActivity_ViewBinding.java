/*
 * Binds the collected screen's title and menu title by id. It wires the close button to
 * onClickColose through a debouncing listener. unbind clears the fields and the close listener,
 * and a second call throws IllegalStateException.
 */
package cn.galtalor.summer.third.ease.emojicon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SummerEmojiconsMyCollectedActivity_ViewBinding implements Unbinder {
  private SummerEmojiconsMyCollectedActivity target;

  private View toolbarMenuCloseView;

  @UiThread
  public SummerEmojiconsMyCollectedActivity_ViewBinding(
      SummerEmojiconsMyCollectedActivity target) {
    // Uses the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummerEmojiconsMyCollectedActivity_ViewBinding(
      final SummerEmojiconsMyCollectedActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_menu_title = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_title, "field 'toolbar_menu_title'", TextView.class);
    // The close button has no field on the activity; only its View is kept here so that unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_menu_close, "method 'onClickColose'");
    toolbarMenuCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SummerEmojiconsMyCollectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar_menu_title = null;

    // Detaching the listener ends its hold on the activity.
    toolbarMenuCloseView.setOnClickListener(null);
    toolbarMenuCloseView = null;
  }
}
