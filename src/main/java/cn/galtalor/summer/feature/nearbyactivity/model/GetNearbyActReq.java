/*
 * Query parameters for listing nearby activities: user, category and scope filters alongside a
 * limit and offset.
 */
package cn.galtalor.summer.feature.nearbyactivity.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetNearbyActReq implements IReq {
    public String user_id;
    public String nearby_activity_category_id;
    public String scope;
    public int limit;
    public int offset;
}
