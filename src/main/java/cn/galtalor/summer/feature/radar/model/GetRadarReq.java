/*
 * Serializable parameters for a radar user search; unset fields ask for 30 results from offset 0,
 * with gender and relationship status 0.
 */
package cn.galtalor.summer.feature.radar.model;

import cn.galtalor.summer.base.presentation.model.IReq;

import java.io.Serializable;

public class GetRadarReq implements IReq, Serializable {
    public int limit = 30;
    /**
     * Neither constructor sets city_id, so it stays null unless assigned directly.
     */
    public String city_id;
    public String q_tags;
    public int gender = 0;
    public int relationship_status = 0;
    public int offset = 0;


    public GetRadarReq(String q_tags) {
        this.q_tags = q_tags;
    }

    public GetRadarReq(String q_tags, int gender, int relationship_status, int offset) {
        this.q_tags = q_tags;
        this.gender = gender;
        this.relationship_status = relationship_status;
        this.offset = offset;
    }
}
