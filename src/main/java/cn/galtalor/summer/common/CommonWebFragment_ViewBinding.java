/*
 * Binds three views of a fragment's layout by id into its fields and clears them again on unbind.
 * The constructor fails through findRequiredViewAsType if a view is missing or of the wrong type.
 * A second unbind throws IllegalStateException because the first one nulls the target.
 */
package cn.galtalor.summer.common;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class CommonWebFragment_ViewBinding implements Unbinder {
  private CommonWebFragment target;

  public CommonWebFragment_ViewBinding(CommonWebFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_me, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", ProgressBar.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'adContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CommonWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
    target.adContainer = null;
  }
}
