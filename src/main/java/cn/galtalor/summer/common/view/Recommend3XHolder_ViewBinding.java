/*
 * Binds the section holder's list, "more" button and title views by id when constructed, and nulls
 * them in unbind so the holder no longer refers to them.
 */
package cn.galtalor.summer.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class Recommend3XHolder_ViewBinding implements Unbinder {
  private Recommend3XHolder target;

  public Recommend3XHolder_ViewBinding(Recommend3XHolder target, View source) {
    this.target = target;

    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    target.moreTV = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    Recommend3XHolder target = this.target;
    // Once target is cleared a repeated unbind throws, so unbind may be called at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRV = null;
    target.moreTV = null;
    target.titleTV = null;
  }
}
