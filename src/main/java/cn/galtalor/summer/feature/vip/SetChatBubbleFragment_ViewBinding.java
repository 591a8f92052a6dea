/*
 * Binds the chat bubble fragment's avatar and preview bubble views by id after the base class
 * binds its own views, and clears them again on unbind.
 */
package cn.galtalor.summer.feature.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetChatBubbleFragment_ViewBinding extends BasePersonalizedSettingFragment_ViewBinding {
  private SetChatBubbleFragment target;

  public SetChatBubbleFragment_ViewBinding(SetChatBubbleFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the view is absent from the layout or
    // has another type.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.right_avatar_iv, "field 'avatarIV'", CircleImageView.class);
    target.rightBubbleTV = Utils.findRequiredViewAsType(source, R.id.right_bubble_tv, "field 'rightBubbleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SetChatBubbleFragment target = this.target;
    // A second unbind throws. These fields are nulled before super.unbind releases the base
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.rightBubbleTV = null;

    super.unbind();
  }
}
