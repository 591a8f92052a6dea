/*
 * Request fields for creating an offline activity: times are kept as strings, location as lat and
 * lng doubles, plus gender and school scope.
 */
package cn.galtalor.summer.feature.offlineactivity.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class CreateOfflineActReq implements IReq {
    public String actId;
    public String name, description, end_at, start_at, sign_up_end_at, point_name, fee_description, avatar;
    public int gender_scope;
    public double lat, lng;
    public String school_scope;
}
