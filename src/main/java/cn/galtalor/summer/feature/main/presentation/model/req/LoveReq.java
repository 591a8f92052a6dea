/*
 * Request holding one lover id, set at construction and replaceable through the setter.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class LoveReq implements IReq {
    private String loverId;

    public LoveReq(String loverId) {
        this.loverId = loverId;
    }

    public String getLoverId() {
        return loverId;
    }

    public void setLoverId(String loverId) {
        this.loverId = loverId;
    }
}
