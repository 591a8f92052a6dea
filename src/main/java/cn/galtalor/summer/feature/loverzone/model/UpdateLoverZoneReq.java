/*
 * Request for updating a lover zone, filled from a LoverZoneInfo.
 */
package cn.galtalor.summer.feature.loverzone.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class UpdateLoverZoneReq implements IReq {

    public UpdateLoverZoneReq(LoverZoneInfo info) {
        this.id = info.id;
        this.name = info.name;
        this.love_date = info.love_date;
        this.scope_status = info.scope_status;
    }

    /**
     * transient keeps id out of Java serialization.
     */
    transient public String id;

    public String name;
    public String love_date;
    /**
     * The constructor never sets status, so it stays null until assigned.
     */
    public String status;
    public String scope_status;
}
