/*
 * Response model for one greeting shown at a lat/lng point, with avatar, nickname, gender and
 * school fields.
 */
package cn.galtalor.summer.feature.maprecent.model;

import cn.galtalor.summer.base.presentation.model.IResp;
import cn.galtalor.summer.base.presentation.model.IdName;

public class DanMuItem implements IResp {
    public String id;
    public double lat;
    public double lng;
    public String greeting;
    public String avatar;
    public String nickname;
    public int gender;
    public IdName school;
}
