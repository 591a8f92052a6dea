/*
 * Ties an ItemHolder of MyNotificationAdapter to its row views and later releases them. The
 * constructor finds the avatar image and the title and status text views by id in the row view and
 * stores them in the holder's fields, and unbind nulls those fields again.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MyNotificationAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MyNotificationAdapter.ItemHolder target;

  @UiThread
  public MyNotificationAdapter$ItemHolder_ViewBinding(MyNotificationAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.my_answered_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.my_answered_title_tv, "field 'titleTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.my_answered_status_tv, "field 'statusTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNotificationAdapter.ItemHolder target = this.target;
    // target is cleared before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.titleTV = null;
    target.statusTV = null;
  }
}
