/*
 * Request naming a resource id, its scope and a status used to undo the action.
 */
package cn.galtalor.summer.common.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class OperationActionReq implements IReq {
    public String id;//操作的资源id
    public String scope;//资源（realtions）,点赞(achievements,preferences)
    /**
     * A String, not a boolean, so callers pass text such as "true".
     */
    public String status;//true 标识 解除操作

    public OperationActionReq(String id, String scope, String status) {
        this.id = id;
        this.scope = scope;
        this.status = status;
    }
}
