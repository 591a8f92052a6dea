/*
 * Invite request naming a coupling space id and the id of the cp user to invite, both set through
 * the constructor.
 */
package cn.galtalor.summer.common.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class InviteCouplingReq implements IReq {

    public String coupling_id;// 目前只支持 情侣空间(couplings) ，后续还可以对  动态(achievements)、舔图(preferences)、问答(questions)进行邀请
    public String cp_user_id;// 被邀请情侣空间的cp的用户ID

    public InviteCouplingReq(String coupling_id, String cp_user_id) {
        this.coupling_id = coupling_id;
        this.cp_user_id = cp_user_id;
    }
}
