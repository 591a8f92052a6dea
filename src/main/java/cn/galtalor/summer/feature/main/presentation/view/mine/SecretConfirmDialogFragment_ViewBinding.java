/*
 * Attaches debouncing click listeners to the dialog's close icon and three action views; each
 * calls the matching handler on the target. The views are kept so unbind can detach them. No
 * fields are bound, only methods, and unbind releases the target once and throws on a second call.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

@SuppressWarnings("UnusedSymbol")
public class SecretConfirmDialogFragment_ViewBinding implements Unbinder {
  private SecretConfirmDialogFragment target;

  /**
   * Kept only so unbind can clear its click listener.
   */
  private View closeIconView;

  private View openInfoView;

  private View sendGiftView;

  private View sendVoiceCallView;

  public SecretConfirmDialogFragment_ViewBinding(final SecretConfirmDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the quoted text names the handler in that error.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClose'");
    closeIconView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_info_tv, "method 'onOpenInfo'");
    openInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_gift_tv, "method 'onSendGift'");
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendGift();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_voice_call_tv, "method 'onSendVoiceCall'");
    sendVoiceCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendVoiceCall();
      }
    });
  }

  @Override
  public void unbind() {
    SecretConfirmDialogFragment target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners stops these views from calling into the dialog after unbinding.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    openInfoView.setOnClickListener(null);
    openInfoView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
    sendVoiceCallView.setOnClickListener(null);
    sendVoiceCallView = null;
  }
}
