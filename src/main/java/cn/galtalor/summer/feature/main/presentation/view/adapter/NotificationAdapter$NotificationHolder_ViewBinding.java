package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class NotificationAdapter$NotificationHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.NotificationHolder target;

  @UiThread
  public NotificationAdapter$NotificationHolder_ViewBinding(NotificationAdapter.NotificationHolder target,
      View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.msg_item_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.msg_item_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.msgTV = Utils.findRequiredViewAsType(source, R.id.msg_item_msg_tv, "field 'msgTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.msg_item_time_tv, "field 'timeTV'", TextView.class);
    target.cntTV = Utils.findRequiredViewAsType(source, R.id.msg_item_unread_cnt, "field 'cntTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.NotificationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
    target.msgTV = null;
    target.timeTV = null;
    target.cntTV = null;
  }
}
