/*
 * Request for nearby tips at a coordinate; the constructor sets every field and passes tips_type
 * through as given.
 */
package cn.galtalor.summer.feature.maprecent.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class MapNearbyTipsReq implements IReq {

    public MapNearbyTipsReq(double lat, double lng, int tips_type) {
        this.lat = lat;
        this.lng = lng;
        this.tips_type = tips_type;
    }

    public double lat;
    public double lng;
    public int tips_type;
}
