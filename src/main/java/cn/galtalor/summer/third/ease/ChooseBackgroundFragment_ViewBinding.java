/*
 * Wires a fragment's RecyclerView: the constructor looks up the required view R.id.rv in source
 * and stores it in target.rv, and unbind clears that field and the target. Each instance may be
 * unbound once; a second call throws.
 */
package cn.galtalor.summer.third.ease;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

/**
 * Binds the grid of chat backgrounds.
 */
public class ChooseBackgroundFragment_ViewBinding implements Unbinder {
  private ChooseBackgroundFragment target;

  public ChooseBackgroundFragment_ViewBinding(ChooseBackgroundFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseBackgroundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
