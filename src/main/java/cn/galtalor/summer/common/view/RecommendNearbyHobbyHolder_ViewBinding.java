/*
 * Copies the list, "more" button and title views of a RecommendNearbyHobbyHolder out of its card
 * layout, looking each up by resource id and checking its type. unbind clears those fields and the
 * target, so a second unbind throws IllegalStateException.
 */
package cn.galtalor.summer.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RecommendNearbyHobbyHolder_ViewBinding implements Unbinder {
  private RecommendNearbyHobbyHolder target;

  public RecommendNearbyHobbyHolder_ViewBinding(RecommendNearbyHobbyHolder target, View source) {
    this.target = target;

    // The list must resolve to a RecyclerView, because the holder's constructor sets its layout
    // manager and adapter straight after binding.
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    target.moreTV = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendNearbyHobbyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRV = null;
    target.moreTV = null;
    target.titleTV = null;
  }
}
