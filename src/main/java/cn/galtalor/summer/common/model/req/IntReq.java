/*
 * Request wrapping a single int id.
 */
package cn.galtalor.summer.common.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class IntReq implements IReq {

    public int id;//通用id

    public IntReq(int id) {
        this.id = id;
    }
}
