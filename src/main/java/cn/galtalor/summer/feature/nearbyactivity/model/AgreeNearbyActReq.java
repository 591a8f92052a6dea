/*
 * Request body that names one nearby activity by id; its status field starts at 2 and the
 * constructor never changes it.
 */
package cn.galtalor.summer.feature.nearbyactivity.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class AgreeNearbyActReq implements IReq {
    public String nearby_activity_id;
    public int status = 2;

    public AgreeNearbyActReq(String nearby_activity_id) {
        this.nearby_activity_id = nearby_activity_id;
    }
}
