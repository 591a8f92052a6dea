/*
 * Finds the dialog's image and two text views in the inflated layout, stores them in the
 * fragment's fields and attaches click handlers that call the fragment's collect and send methods.
 * unbind reverses this: it clears the fragment's fields, removes both click listeners and drops
 * its own references.
 */
package cn.galtalor.summer.third.ease.emojicon.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SummerEmojiconCollectOrSendDialogFragment_ViewBinding implements Unbinder {
  private SummerEmojiconCollectOrSendDialogFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view later.
   */
  private View tvCollectView;

  private View tvSendView;

  public SummerEmojiconCollectOrSendDialogFragment_ViewBinding(SummerEmojiconCollectOrSendDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has the wrong type.
    target.iv_emojicon = Utils.findRequiredViewAsType(source, R.id.iv_emojicon, "field 'iv_emojicon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'onCollectedClicked'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    tvCollectView = view;
    // A debouncing listener ignores a click that follows too closely after another, so one tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCollectedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onSendClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SummerEmojiconCollectOrSendDialogFragment target = this.target;
    // unbind may run only once; a second call throws because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_emojicon = null;
    target.tv_collect = null;
    target.tv_send = null;

    // Removing the listeners drops the anonymous handlers that hold the fragment, so the views no
    // longer point back at it.
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
