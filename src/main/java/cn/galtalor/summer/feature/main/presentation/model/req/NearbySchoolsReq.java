/*
 * Paging request for schools near a latitude and longitude, with optional keywords.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class NearbySchoolsReq implements IReq {
    public double lat;
    public double lng;
    public int offset;
    /**
     * Page size defaults to 20; the constructor leaves it and keywords unchanged.
     */
    public int limit = 20;
    public String keywords;

    public NearbySchoolsReq(double lat, double lng, int offset) {
        this.lat = lat;
        this.lng = lng;
        this.offset = offset;
    }

}
