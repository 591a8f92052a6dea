/*
 * Assigns ScoreLogFragment's swipe-refresh layout and RecyclerView from the fragment's root view,
 * looking each up by id and type, and sets both back to null on unbind.
 */
package cn.galtalor.summer.feature.level;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class ScoreLogFragment_ViewBinding implements Unbinder {
  private ScoreLogFragment target;

  @UiThread
  public ScoreLogFragment_ViewBinding(ScoreLogFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SummerSwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScoreLogFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target before nulling the
    // fragment's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
