/*
 * Request answering a coupling invite by its log id with a status code.
 */
package cn.galtalor.summer.common.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class PutInviteCouplingReq implements IReq {
    // 1 接受 ; 2 取消 ;
    public int status;
    /**
     * The id of the invite log entry being answered.
     */
    public String coupling_invite_log_id;

    public PutInviteCouplingReq(int status, String coupling_invite_log_id) {
        this.status = status;
        this.coupling_invite_log_id = coupling_invite_log_id;
    }
}
