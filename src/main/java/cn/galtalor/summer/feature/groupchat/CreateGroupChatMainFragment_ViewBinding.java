/*
 * Binds the entry fragment's background image and create button, forwarding taps on the button to
 * onJoinClicked. unbind() clears the fields and detaches the listener, and it throws if called
 * twice.
 */
package cn.galtalor.summer.feature.groupchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class CreateGroupChatMainFragment_ViewBinding implements Unbinder {
  private CreateGroupChatMainFragment target;

  private View createTVView;

  /**
   * Both lookups are required, so a layout without bg_iv or create_tv makes construction throw.
   */
  public CreateGroupChatMainFragment_ViewBinding(final CreateGroupChatMainFragment target,
      View source) {
    this.target = target;

    View view;
    target.bgIV = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIV'", ImageView.class);
    // The create button is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.create_tv, "field 'createTV' and method 'onJoinClicked'");
    target.createTV = Utils.castView(view, R.id.create_tv, "field 'createTV'", TextView.class);
    createTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateGroupChatMainFragment target = this.target;
    // A nulled target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgIV = null;
    target.createTV = null;

    createTVView.setOnClickListener(null);
    createTVView = null;
  }
}
