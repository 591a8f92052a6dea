/*
 * Connects the avatar, title and status fields of a MyAnsweredAdapter.MyAnsweredHolder to the
 * views in its row layout. unbind clears them again, and it may run only once per binding.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MyAnsweredAdapter$MyAnsweredHolder_ViewBinding implements Unbinder {
  private MyAnsweredAdapter.MyAnsweredHolder target;

  public MyAnsweredAdapter$MyAnsweredHolder_ViewBinding(MyAnsweredAdapter.MyAnsweredHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source, or if the view found there is not the
    // expected type.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.my_answered_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.my_answered_title_tv, "field 'titleTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.my_answered_status_tv, "field 'statusTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAnsweredAdapter.MyAnsweredHolder target = this.target;
    // target is nulled on the first call, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.titleTV = null;
    target.statusTV = null;
  }
}
