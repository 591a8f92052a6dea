/*
 * Connects NearbyTravelMapFragment to its layout. The constructor fills mMapView and iv_ufo,
 * failing if either is missing or of the wrong type, and gives the relocation and travel-here
 * views debounced listeners calling onRelocationClicked and travelHere. unbind clears the fragment
 * fields and both listeners.
 */
package cn.galtalor.summer.feature.maptravel;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.amap.api.maps.MapView;

public class NearbyTravelMapFragment_ViewBinding implements Unbinder {
  private NearbyTravelMapFragment target;

  private View view2131298134;

  private View view2131298659;

  public NearbyTravelMapFragment_ViewBinding(final NearbyTravelMapFragment target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.iv_ufo = Utils.findRequiredViewAsType(source, R.id.iv_ufo, "field 'iv_ufo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relocation_iv, "method 'onRelocationClicked'");
    view2131298134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_here_tv, "method 'travelHere'");
    view2131298659 = view;
    // The debouncing listener ignores further clicks until the next frame, so a double tap does
    // not run travelHere twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.travelHere();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied into a local before the field is nulled so its view fields can still be
    // cleared; a second unbind throws.
    NearbyTravelMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.iv_ufo = null;

    view2131298134.setOnClickListener(null);
    view2131298134 = null;
    view2131298659.setOnClickListener(null);
    view2131298659 = null;
  }
}
