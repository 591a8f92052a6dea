/*
 * Request with a location, an init flag and a gender code, all set by the constructor.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetNearbyActiveUsersReq implements IReq {
    public double lng;
    public int init;
    public double lat;
    public int gender;

    /**
     * Latitude comes before longitude here, although the fields declare lng first.
     */
    public GetNearbyActiveUsersReq(int init, double lat, double lng, int gender) {
        this.init = init;
        this.lat = lat;
        this.lng = lng;
        this.gender = gender;
    }
}
