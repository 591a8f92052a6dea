package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class NotificationAdapter$HeadHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.HeadHolder target;

  @UiThread
  public NotificationAdapter$HeadHolder_ViewBinding(NotificationAdapter.HeadHolder target, View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.msg_item_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.msg_item_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.msgTV = Utils.findRequiredViewAsType(source, R.id.msg_item_msg_tv, "field 'msgTV'", TextView.class);
    target.cntTV = Utils.findRequiredViewAsType(source, R.id.msg_item_unread_cnt, "field 'cntTV'", TextView.class);
    target.answerRL = Utils.findRequiredView(source, R.id.answer_rl, "field 'answerRL'");
    target.subscriptionAvatarIV = Utils.findRequiredViewAsType(source, R.id.subscription_item_avatar_iv, "field 'subscriptionAvatarIV'", ImageView.class);
    target.subscriptionNicknameTV = Utils.findRequiredViewAsType(source, R.id.subscription_item_nickname_tv, "field 'subscriptionNicknameTV'", TextView.class);
    target.subscriptionMsgTV = Utils.findRequiredViewAsType(source, R.id.subscription_item_msg_tv, "field 'subscriptionMsgTV'", TextView.class);
    target.subscriptionRedPoint = Utils.findRequiredView(source, R.id.subscription_item_red_point, "field 'subscriptionRedPoint'");
    target.subscriptionRL = Utils.findRequiredView(source, R.id.subscription_rl, "field 'subscriptionRL'");
    target.groupAvatarIV = Utils.findRequiredViewAsType(source, R.id.group_avatar_iv, "field 'groupAvatarIV'", ImageView.class);
    target.groupNicknameTV = Utils.findRequiredViewAsType(source, R.id.group_nickname_tv, "field 'groupNicknameTV'", TextView.class);
    target.groupMsgTV = Utils.findRequiredViewAsType(source, R.id.group_msg_tv, "field 'groupMsgTV'", TextView.class);
    target.groupCntTV = Utils.findRequiredViewAsType(source, R.id.group_unread_cnt, "field 'groupCntTV'", TextView.class);
    target.groupRL = Utils.findRequiredView(source, R.id.group_rl, "field 'groupRL'");
    target.visitorsAvatarIV = Utils.findRequiredViewAsType(source, R.id.visitors_avatar_iv, "field 'visitorsAvatarIV'", ImageView.class);
    target.visitorsNicknameTV = Utils.findRequiredViewAsType(source, R.id.visitors_nickname_tv, "field 'visitorsNicknameTV'", TextView.class);
    target.visitorsMsgTV = Utils.findRequiredViewAsType(source, R.id.visitors_msg_tv, "field 'visitorsMsgTV'", TextView.class);
    target.visitorsCntTV = Utils.findRequiredViewAsType(source, R.id.visitors_unread_cnt, "field 'visitorsCntTV'", TextView.class);
    target.visitorsRL = Utils.findRequiredView(source, R.id.visitors_rl, "field 'visitorsRL'");
    target.switchLL = Utils.findRequiredViewAsType(source, R.id.notification_switch_ll, "field 'switchLL'", LinearLayout.class);
    target.switchTV = Utils.findRequiredViewAsType(source, R.id.turn_on_tv, "field 'switchTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
    target.msgTV = null;
    target.cntTV = null;
    target.answerRL = null;
    target.subscriptionAvatarIV = null;
    target.subscriptionNicknameTV = null;
    target.subscriptionMsgTV = null;
    target.subscriptionRedPoint = null;
    target.subscriptionRL = null;
    target.groupAvatarIV = null;
    target.groupNicknameTV = null;
    target.groupMsgTV = null;
    target.groupCntTV = null;
    target.groupRL = null;
    target.visitorsAvatarIV = null;
    target.visitorsNicknameTV = null;
    target.visitorsMsgTV = null;
    target.visitorsCntTV = null;
    target.visitorsRL = null;
    target.switchLL = null;
    target.switchTV = null;
  }
}
