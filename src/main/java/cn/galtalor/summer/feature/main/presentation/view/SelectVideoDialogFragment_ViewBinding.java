/*
 * Attaches debounced click handlers for the two video options of a SelectVideoDialogFragment and
 * removes them on unbind. The dialog has no bound fields, so only the two clicked views are
 * stored.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SelectVideoDialogFragment_ViewBinding implements Unbinder {
  private SelectVideoDialogFragment target;

  private View view2131297450;

  private View view2131298043;

  public SelectVideoDialogFragment_ViewBinding(final SelectVideoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming localVideoSelected, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.local_video, "method 'localVideoSelected'");
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.localVideoSelected();
      }
    });
    // The record option follows the same pattern and forwards to recordVideoSelected.
    view = Utils.findRequiredView(source, R.id.record_video, "method 'recordVideoSelected'");
    view2131298043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordVideoSelected();
      }
    });
  }

  @Override
  public void unbind() {
    SelectVideoDialogFragment target = this.target;
    // This check, together with clearing target on the next line, makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listeners drops the views' references to the dialog that the anonymous classes
    // captured.
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131298043.setOnClickListener(null);
    view2131298043 = null;
  }
}
