/*
 * Connects the two buttons of LoveDialogFragment's layout to its click handlers and undoes that on
 * unbind. The constructor looks up each view, keeps it in a field and installs a debounced
 * listener that forwards to the target. unbind clears the target and both listeners, so the views
 * no longer hold the fragment.
 */
package cn.galtalor.summer.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class LoveDialogFragment_ViewBinding implements Unbinder {
  private LoveDialogFragment target;

  private View thinkView;
  private View loveView;

  @UiThread
  public LoveDialogFragment_ViewBinding(final LoveDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the string names the handler in that error
    // message.
    view = Utils.findRequiredView(source, R.id.dialog_love_think, "method 'onThinkClicked'");
    thinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_love_love, "method 'onLoveClicked'");
    loveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks an instance that is already unbound, so a second unbind fails here
    // instead of calling methods on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    thinkView.setOnClickListener(null);
    thinkView = null;
    loveView.setOnClickListener(null);
    loveView = null;
  }
}
