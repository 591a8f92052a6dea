/*
 * Wires SendSlipFragment to its inflated view. It assigns mMapView and attaches debounced click
 * listeners: relocation calls onRelocationClicked, confirm calls onConfirm and cancel calls
 * onBack. The three clicked views are kept in fields so unbind can remove their listeners. unbind
 * nulls the target first, so a repeat call throws instead of touching cleared fields.
 */
package cn.galtalor.summer.feature.maprecent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.amap.api.maps.MapView;

public class SendSlipFragment_ViewBinding implements Unbinder {
  private SendSlipFragment target;

  private View view2131624282;

  private View view2131624274;

  private View view2131624281;

  public SendSlipFragment_ViewBinding(final SendSlipFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the layout has no such view or if that view is
    // not a MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.relocation_iv, "method 'onRelocationClicked'");
    view2131624282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    view2131624274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onBack'");
    view2131624281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    SendSlipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    view2131624282.setOnClickListener(null);
    view2131624282 = null;
    view2131624274.setOnClickListener(null);
    view2131624274 = null;
    view2131624281.setOnClickListener(null);
    view2131624281 = null;
  }
}
