/*
 * Binds the about screen's version text and makes a click on the logo call the fragment's
 * onLogoClicked, debounced. unbind clears the text field and removes the logo's listener, and it
 * throws if repeated.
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

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View viewLogoIv;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    target.verTV = Utils.findRequiredViewAsType(source, R.id.ver_tv, "field 'verTV'", TextView.class);
    // The error text names the method, because this view is looked up only for its click handler
    // and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.logo_iv, "method 'onLogoClicked'");
    viewLogoIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verTV = null;

    // Removing the listener keeps the logo view from calling into a fragment whose bindings are
    // gone.
    viewLogoIv.setOnClickListener(null);
    viewLogoIv = null;
  }
}
