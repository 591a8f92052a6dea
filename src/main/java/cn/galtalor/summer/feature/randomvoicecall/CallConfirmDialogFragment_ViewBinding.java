/*
 * Connects a CallConfirmDialogFragment to its inflated view: the constructor looks up three
 * required views and attaches debounced click handlers that call onClose, voiceCall and videoCall,
 * and unbind detaches them. Each view is kept in a field so unbind can clear its listener.
 */
package cn.galtalor.summer.feature.randomvoicecall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class CallConfirmDialogFragment_ViewBinding implements Unbinder {
  private CallConfirmDialogFragment target;

  private View view2131296646;

  private View view2131298956;

  private View view2131298895;

  public CallConfirmDialogFragment_ViewBinding(final CallConfirmDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, so layout and binding must stay
    // in step; the string names the bound method for that failure.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClose'");
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_call_tv, "method 'voiceCall'");
    view2131298956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voiceCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_call_tv, "method 'videoCall'");
    view2131298895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoCall();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131298956.setOnClickListener(null);
    view2131298956 = null;
    view2131298895.setOnClickListener(null);
    view2131298895 = null;
  }
}
