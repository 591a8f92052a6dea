/*
 * Response with a chat's anonymity flag, expiry, IM id and server time, plus one member's short
 * profile.
 */
package cn.galtalor.summer.feature.groupchat.model;

import cn.galtalor.summer.base.presentation.model.IResp;

import java.io.Serializable;

public class GroupOrRoomSimpleInfo implements IResp,Serializable {

    public boolean anonymous;
    public String expired_at;
    public String im_id;
    public String system_time;
    public GroupOrRoomSimpleMember member;

    /**
     * Minimal member profile nested in the response: user id, nickname and avatar.
     */
    public static class GroupOrRoomSimpleMember implements Serializable {

        public String user_id;
        public String nickname;
        public String avatar;
    }
}
