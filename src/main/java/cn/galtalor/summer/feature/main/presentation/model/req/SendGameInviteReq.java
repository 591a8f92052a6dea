/*
 * Outer game invite request that pairs a game id with its SendGameInviteParams payload, held as
 * the reference it is given.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class SendGameInviteReq implements IReq {

    public String game_id;

    public SendGameInviteParams params;

    public SendGameInviteReq(String game_id, SendGameInviteParams params) {
        this.game_id = game_id;
        this.params = params;
    }
}
