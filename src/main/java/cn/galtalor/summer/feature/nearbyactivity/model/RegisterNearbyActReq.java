/*
 * Request fields for registering for a nearby activity: its id plus a description and a photo.
 */
package cn.galtalor.summer.feature.nearbyactivity.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class RegisterNearbyActReq implements IReq {
    public String nearby_activity_id;
    public String description;
    public String photo;
}
