/*
 * Event pairing a view mode string with a LatLng, both set in the constructor.
 */
package cn.galtalor.summer.feature.maptravel;

import com.amap.api.maps.model.LatLng;

public class TravelEvent {

    public TravelEvent(String viewMode, LatLng ll) {
        this.viewMode = viewMode;
        this.ll = ll;
    }

    public String viewMode;
    public LatLng ll;
}
