/*
 * Fills MyLevelAdapter.ItemHolder's title, icon, subtitle and button fields from the row view,
 * requiring each view to exist with the expected type. unbind clears them so that a recycled
 * holder keeps no views.
 */
package cn.galtalor.summer.feature.level.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MyLevelAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MyLevelAdapter.ItemHolder target;

  @UiThread
  public MyLevelAdapter$ItemHolder_ViewBinding(MyLevelAdapter.ItemHolder target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.subTitleTV = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTV'", TextView.class);
    target.goTV = Utils.findRequiredViewAsType(source, R.id.go_tv, "field 'goTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLevelAdapter.ItemHolder target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.avatarIV = null;
    target.subTitleTV = null;
    target.goTV = null;
  }
}
