/*
 * Connects the share-as-image dialog to its layout. It looks up the image view and tip text by id
 * and attaches a click listener to each of six views that calls the matching fragment method. Each
 * clicked view is kept in a field so that unbind can detach its listener.
 * DebouncingOnClickListener drops rapid repeated clicks.
 */
package cn.galtalor.summer.third.sharesdk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.shizhefei.view.largeimage.LargeImageView;

public class ShareBBSAsPicDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind call then fails.
   */
  private ShareBBSAsPicDialogFragment target;

  /**
   * Holds the cancel view so unbind can clear its listener; each of the next five fields does the
   * same for another clickable view, in binding order.
   */
  private View view2131298683;

  private View view2131298843;

  private View view2131298845;

  private View view2131298822;

  private View view2131298795;

  private View view2131298879;

  @UiThread
  public ShareBBSAsPicDialogFragment_ViewBinding(final ShareBBSAsPicDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.iv_share_big_image = Utils.findRequiredViewAsType(source, R.id.iv_share_big_image, "field 'iv_share_big_image'", LargeImageView.class);
    target.tv_share_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_share_bottom_tip, "field 'tv_share_bottom_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    view2131298683 = view;
    // Each listener forwards the click to the fragment method of the same name, as the description
    // string passed to findRequiredView states.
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
    view = Utils.findRequiredView(source, R.id.tv_summer_friend, "method 'onSummerFriendsClicked'");
    view2131298822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSummerFriendsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_image, "method 'onSaveImage'");
    view2131298795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveImage();
      }
    });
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
    ShareBBSAsPicDialogFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_share_big_image = null;
    target.tv_share_bottom_tip = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the fragment.
    view2131298683.setOnClickListener(null);
    view2131298683 = null;
    view2131298843.setOnClickListener(null);
    view2131298843 = null;
    view2131298845.setOnClickListener(null);
    view2131298845 = null;
    view2131298822.setOnClickListener(null);
    view2131298822 = null;
    view2131298795.setOnClickListener(null);
    view2131298795 = null;
    view2131298879.setOnClickListener(null);
    view2131298879 = null;
  }
}
