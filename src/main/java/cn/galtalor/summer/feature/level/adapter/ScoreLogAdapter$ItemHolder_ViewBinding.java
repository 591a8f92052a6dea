/*
 * Fills an ItemHolder's title, date and points TextViews from one score-log row layout and
 * releases them on unbind; ButterKnife.bind in ItemHolder's constructor triggers it.
 */
package cn.galtalor.summer.feature.level.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ScoreLogAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ScoreLogAdapter.ItemHolder target;

  @UiThread
  public ScoreLogAdapter$ItemHolder_ViewBinding(ScoreLogAdapter.ItemHolder target, View source) {
    this.target = target;

    // The quoted field description only feeds the error message when the id cannot be found.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTV'", TextView.class);
    target.pointsTV = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreLogAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call throw instead of clearing a holder
    // twice.
    this.target = null;

    target.titleTV = null;
    target.dateTV = null;
    target.pointsTV = null;
  }
}
