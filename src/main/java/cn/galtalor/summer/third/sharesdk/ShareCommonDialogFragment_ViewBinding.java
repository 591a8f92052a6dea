/*
 * Attaches ShareCommonDialogFragment to its share layout. The constructor finds each view by id,
 * stores seven of them in the fragment's fields and sets click listeners that call the fragment's
 * handler methods. unbind clears those fields and listeners and refuses to run twice.
 */
package cn.galtalor.summer.third.sharesdk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ShareCommonDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the fragment's fields. It is cleared at the start of unbind to mark
   * the bindings as released.
   */
  private ShareCommonDialogFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener later.
   */
  private View view2131298822;

  private View view2131298795;

  private View view2131298683;

  private View view2131298843;

  private View view2131298845;

  private View view2131298844;

  private View view2131298879;

  @UiThread
  public ShareCommonDialogFragment_ViewBinding(final ShareCommonDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.iv_share_big_image = Utils.findRequiredViewAsType(source, R.id.iv_share_big_image, "field 'iv_share_big_image'", ImageView.class);
    target.rl_big_image_bg = Utils.findRequiredViewAsType(source, R.id.rl_big_image_bg, "field 'rl_big_image_bg'", RelativeLayout.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_share_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_share_bottom_tip, "field 'tv_share_bottom_tip'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field and then
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_summer_friend, "field 'tv_summer_friend' and method 'onSummerFriendsClicked'");
    target.tv_summer_friend = Utils.castView(view, R.id.tv_summer_friend, "field 'tv_summer_friend'", TextView.class);
    view2131298822 = view;
    // The debouncing listener drops further clicks until it re-enables itself, so a rapid double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSummerFriendsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_image, "field 'tv_save_image' and method 'onSaveImage'");
    target.tv_save_image = Utils.castView(view, R.id.tv_save_image, "field 'tv_save_image'", TextView.class);
    view2131298795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    view2131298683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_friend, "method 'onWeChatClicked'");
    view2131298843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_timeline, "method 'onWeChatTimeLineClicked'");
    view2131298845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatTimeLineClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_sina, "method 'onSinaClicked'");
    view2131298844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSinaClicked();
      }
    });
    // The v_bg view calls onClickCancel, so a tap on the background closes the sheet.
    view = Utils.findRequiredView(source, R.id.v_bg, "method 'onClickCancel'");
    view2131298879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCommonDialogFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a destroyed layout.
    target.iv_share_big_image = null;
    target.rl_big_image_bg = null;
    target.iv_qr = null;
    target.tv_tip = null;
    target.tv_share_bottom_tip = null;
    target.tv_summer_friend = null;
    target.tv_save_image = null;

    // Removing the listeners drops the anonymous classes that reference the fragment, so the views
    // no longer keep it reachable.
    view2131298822.setOnClickListener(null);
    view2131298822 = null;
    view2131298795.setOnClickListener(null);
    view2131298795 = null;
    view2131298683.setOnClickListener(null);
    view2131298683 = null;
    view2131298843.setOnClickListener(null);
    view2131298843 = null;
    view2131298845.setOnClickListener(null);
    view2131298845 = null;
    view2131298844.setOnClickListener(null);
    view2131298844 = null;
    view2131298879.setOnClickListener(null);
    view2131298879 = null;
  }
}
