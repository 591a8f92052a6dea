/*
 * Connects AtTheMomentDialogFragment to its inflated layout. It fills the switch, grid and two
 * text fields, and sends clicks on the confirm and cancel views to onConfirm and onCancel. unbind
 * undoes all of this so the views no longer reference the fragment.
 */
package cn.galtalor.summer.feature.main.presentation.view.nearby;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class AtTheMomentDialogFragment_ViewBinding implements Unbinder {
  private AtTheMomentDialogFragment target;

  private View view2131296672;

  private View view2131296582;

  @UiThread
  public AtTheMomentDialogFragment_ViewBinding(final AtTheMomentDialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws, and the quoted text names the field in the
    // error.
    target.schoolSC = Utils.findRequiredViewAsType(source, R.id.switch_shielding_the_school, "field 'schoolSC'", SwitchCompat.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.confirm_tv, "field 'tvConfirm'", TextView.class);
    // The clickable view is kept so unbind can remove its listener later.
    view2131296672 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap yields a single onConfirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'tvCancle' and method 'onCancel'");
    target.tvCancle = Utils.castView(view, R.id.cancel_tv, "field 'tvCancle'", TextView.class);
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    AtTheMomentDialogFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolSC = null;
    target.gridView = null;
    target.tvConfirm = null;
    target.tvCancle = null;

    // Clearing the click listeners stops the views from keeping the fragment reachable.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
