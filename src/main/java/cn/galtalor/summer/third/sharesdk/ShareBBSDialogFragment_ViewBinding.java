/*
 * Binds a ShareBBSDialogFragment to its inflated layout. The constructor finds each required view
 * in source and stores three TextViews in the fragment's fields. It attaches debounced click
 * listeners that forward to the fragment's handler methods, and keeps each clicked view in a field
 * of its own. unbind() reverses all of this; it may run only once, and a second call throws.
 */
package cn.galtalor.summer.third.sharesdk;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ShareBBSDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private ShareBBSDialogFragment target;

  /**
   * Each of the seven view fields keeps a view that got a click listener, so that unbind can
   * remove that listener again.
   */
  private View view2131298822;

  private View view2131298705;

  private View view2131298683;

  private View view2131298843;

  private View view2131298846;

  private View view2131298879;

  private View view2131298845;

  public ShareBBSDialogFragment_ViewBinding(final ShareBBSDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView.
    // The quoted text names the field in that error.
    target.tv_share_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_share_bottom_tip, "field 'tv_share_bottom_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_summer_friend, "field 'tv_summer_friend' and method 'onSummerFriendsClicked'");
    target.tv_summer_friend = Utils.castView(view, R.id.tv_summer_friend, "field 'tv_summer_friend'", TextView.class);
    view2131298822 = view;
    // DebouncingOnClickListener passes only the first of rapid repeated clicks to doClick. A
    // double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSummerFriendsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_image, "field 'tv_create_image' and method 'onCreateImage'");
    target.tv_create_image = Utils.castView(view, R.id.tv_create_image, "field 'tv_create_image'", TextView.class);
    view2131298705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateImage();
      }
    });
    // The views from tv_cancel onward are looked up only to receive click handlers. The fragment
    // keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    view2131298683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_friend, "method 'onWeChatClicked'");
    view2131298843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeChatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onWeiBoClicked'");
    view2131298846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeiBoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_timeline, "method 'onWeChatTimeLineClicked'");
    view2131298845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeChatTimeLineClicked();
      }
    });
    // A click on the background view v_bg calls onClickCancel, which is a different handler from
    // the onCancelClicked used by tv_cancel.
    view = Utils.findRequiredView(source, R.id.v_bg, "method 'onClickCancel'");
    view2131298879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ShareBBSDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the exception above instead of
    // clearing again.
    this.target = null;

    target.tv_share_bottom_tip = null;
    target.tv_summer_friend = null;
    target.tv_create_image = null;

    // Removing each listener drops the anonymous listener's reference to target, so views that
    // outlive the fragment do not keep it alive.
    view2131298822.setOnClickListener(null);
    view2131298822 = null;
    view2131298705.setOnClickListener(null);
    view2131298705 = null;
    view2131298683.setOnClickListener(null);
    view2131298683 = null;
    view2131298843.setOnClickListener(null);
    view2131298843 = null;
    view2131298846.setOnClickListener(null);
    view2131298846 = null;
    view2131298845.setOnClickListener(null);
    view2131298845 = null;
    view2131298879.setOnClickListener(null);
    view2131298879 = null;
  }
}
