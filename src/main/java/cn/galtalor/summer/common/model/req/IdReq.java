/*
 * Wraps one generic id as an IReq request, for calls that need nothing but that id.
 */
package cn.galtalor.summer.common.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class IdReq implements IReq {

    private String id;//通用id

    public IdReq(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
