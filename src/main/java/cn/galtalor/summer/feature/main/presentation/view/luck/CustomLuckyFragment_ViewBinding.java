/*
 * Wires the age and constellation rows of a CustomLuckyFragment view to its onAgeClicked and
 * getConstellation methods. It keeps both views so unbind() can detach their listeners later.
 * DebouncingOnClickListener ignores further clicks until the current one has been handled, so a
 * double tap opens only one screen.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class CustomLuckyFragment_ViewBinding implements Unbinder {
  private CustomLuckyFragment target;

  private View ageLlView;
  private View constellationLlView;

  @UiThread
  public CustomLuckyFragment_ViewBinding(final CustomLuckyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.age_ll, "method 'onAgeClicked'");
    ageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.constellation_ll, "method 'getConstellation'");
    constellationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getConstellation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds the target already null and throws, so the binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ageLlView.setOnClickListener(null);
    ageLlView = null;
    constellationLlView.setOnClickListener(null);
    constellationLlView = null;
  }
}
