/*
 * Fills the RecyclerView, "more" text and title text of an ActivityHobbyGroupHeaderHolder by id
 * from a source view, and nulls them again in unbind. Each id must exist in the source with the
 * matching view type. The target reference is cleared on unbind, so unbinding works once.
 */
package cn.galtalor.summer.common.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ActivityHobbyGroupHeaderHolder_ViewBinding implements Unbinder {
  private ActivityHobbyGroupHeaderHolder target;

  @UiThread
  public ActivityHobbyGroupHeaderHolder_ViewBinding(ActivityHobbyGroupHeaderHolder target, View source) {
    this.target = target;

    // The holder's constructor configures mRV right after binding, so this lookup must succeed
    // first.
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    target.moreTV = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityHobbyGroupHeaderHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRV = null;
    target.moreTV = null;
    target.titleTV = null;
  }
}
