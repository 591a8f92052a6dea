package cn.galtalor.summer.feature.room.domain;

import java.util.List;

/**
 * Body of the room invite call: the ids of the users invited.
 */
public class InviteIdsResp {

    private List<String> user_ids;

    public InviteIdsResp(List<String> user_ids) {
        this.user_ids = user_ids;
    }

    public List<String> getUser_ids() {
        return user_ids;
    }
}
