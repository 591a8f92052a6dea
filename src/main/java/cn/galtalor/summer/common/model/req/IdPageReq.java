package cn.galtalor.summer.common.model.req;

import cn.galtalor.summer.Const;

/**
 * A page of the items that belong to one id (a user, a group, a topic ...).
 */
public class IdPageReq extends PageReq {

    private String id;

    public IdPageReq(int offset) {
        super(offset);
    }

    public IdPageReq(String id, int offset) {
        super(Const.default_limit, offset);
        this.id = id;
    }

    public IdPageReq(String id, int offset, int limit, String sort) {
        super(limit, offset, sort);
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
