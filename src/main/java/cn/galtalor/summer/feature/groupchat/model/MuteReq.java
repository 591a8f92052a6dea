/*
 * Request to mute one member in a group. The constructor always attaches fresh params holding the
 * default duration.
 */
package cn.galtalor.summer.feature.groupchat.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class MuteReq implements IReq {
    public String groupId;
    public String memberId;
    public MuteParams params;

    public MuteReq(String groupId, String memberId) {
        this.groupId = groupId;
        this.memberId = memberId;
        params = new MuteParams();
    }
}
