/*
 * Looks up the recommendation row's three circular avatar views and its label text in the holder's
 * inflated view and stores them in the holder's fields. unbind later clears those fields, and each
 * binding may be unbound only once.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserAdapter$RecommendUserHolder_ViewBinding implements Unbinder {
  private UserAdapter.RecommendUserHolder target;

  @UiThread
  public UserAdapter$RecommendUserHolder_ViewBinding(UserAdapter.RecommendUserHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id, or if that view is not a
    // CircleImageView. The row's layout must therefore contain all four ids.
    target.avatar1 = Utils.findRequiredViewAsType(source, R.id.recommend_avatar1, "field 'avatar1'", CircleImageView.class);
    target.avatar2 = Utils.findRequiredViewAsType(source, R.id.recommend_avatar2, "field 'avatar2'", CircleImageView.class);
    target.avatar3 = Utils.findRequiredViewAsType(source, R.id.recommend_avatar3, "field 'avatar3'", CircleImageView.class);
    target.labelTV = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.RecommendUserHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar1 = null;
    target.avatar2 = null;
    target.avatar3 = null;
    target.labelTV = null;
  }
}
