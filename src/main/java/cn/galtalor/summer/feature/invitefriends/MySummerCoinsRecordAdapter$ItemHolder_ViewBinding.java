/*
 * Fills an ItemHolder's title, date and points TextView fields from views looked up by id in the
 * row view, and clears them again in unbind. A missing or wrongly typed view makes the lookup
 * throw instead of leaving a null field.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MySummerCoinsRecordAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MySummerCoinsRecordAdapter.ItemHolder target;

  @UiThread
  public MySummerCoinsRecordAdapter$ItemHolder_ViewBinding(
      final MySummerCoinsRecordAdapter.ItemHolder target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTV'", TextView.class);
    target.pointsTV = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySummerCoinsRecordAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.dateTV = null;
    target.pointsTV = null;
  }
}
