/*
 * Connects an ARMapMainFragment to the views of its inflated layout through Butter Knife. The
 * constructor looks up each required view in source, stores it in the fragment's fields and
 * attaches debounced click listeners that call the fragment's handlers; unbind reverses this. The
 * four View fields keep the clickable views so unbind can still detach their listeners after the
 * fragment's fields are cleared. Create one binding per inflated layout and call unbind once,
 * since a second call throws.
 */
package cn.galtalor.summer.feature.armap;

import android.view.SurfaceView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ARMapMainFragment_ViewBinding implements Unbinder {
  private ARMapMainFragment target;

  private View view7f0902a8;

  private View view7f090364;

  private View view7f0902d0;

  private View view7f0901aa;

  public ARMapMainFragment_ViewBinding(final ARMapMainFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.hsvLabels = Utils.findRequiredViewAsType(source, R.id.hsvLabels, "field 'hsvLabels'", HorizontalScrollView.class);
    target.sensorData = Utils.findRequiredViewAsType(source, R.id.sensorData, "field 'sensorData'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.svCamera = Utils.findRequiredViewAsType(source, R.id.sv_camera, "field 'svCamera'", SurfaceView.class);
    target.compassView = Utils.findRequiredViewAsType(source, R.id.ccv, "field 'compassView'", ChaosCompassView.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.nearby_user_tv, "field 'nearbyUserTV' and method 'onNearbyUserClicked'");
    target.nearbyUserTV = Utils.castView(view, R.id.nearby_user_tv, "field 'nearbyUserTV'", TextView.class);
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNearbyUserClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_act_tv, "field 'nearbyActTV' and method 'onNearbyActClicked'");
    target.nearbyActTV = Utils.castView(view, R.id.nearby_act_tv, "field 'nearbyActTV'", TextView.class);
    view7f090364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNearbyActClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_iv, "field 'menuIV' and method 'onMenuClicked'");
    target.menuIV = view;
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked();
      }
    });
    // The back view is bound only to a click handler, so it has a listener field here but no field
    // in the fragment.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'goback'");
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
  }

  @Override
  public void unbind() {
    ARMapMainFragment target = this.target;
    // Clearing target right after this check makes any later call fail here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hsvLabels = null;
    target.sensorData = null;
    target.layout = null;
    target.svCamera = null;
    target.compassView = null;
    target.nearbyUserTV = null;
    target.nearbyActTV = null;
    target.menuIV = null;

    // Listeners are removed because each anonymous listener captures the fragment, so the views
    // would otherwise keep it reachable.
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f090364.setOnClickListener(null);
    view7f090364 = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
  }
}
