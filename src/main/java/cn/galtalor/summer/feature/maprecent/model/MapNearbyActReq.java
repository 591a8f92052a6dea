/*
 * Request for nearby items around a point; the constructor sets only lat and lng, so limit stays 0
 * unless assigned.
 */
package cn.galtalor.summer.feature.maprecent.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class MapNearbyActReq implements IReq {

    public MapNearbyActReq(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
    public double lat;
    public double lng;
    public int limit;
}
