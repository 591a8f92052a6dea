/*
 * Request fields for creating a nearby activity; every field is public and starts at the Java
 * default, so callers fill them in before sending.
 */
package cn.galtalor.summer.feature.nearbyactivity.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class CreateNearbyActReq implements IReq {
    public String nearby_activity_category_id;
    public String point_name;
    public String start_at;
    public String end_at;
    public int gender_scope;
    public String fee_description;
    public String photo;
    public String title;
    public String description;
}
