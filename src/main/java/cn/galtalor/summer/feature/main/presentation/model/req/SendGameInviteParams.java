/*
 * Inner payload of a game invite: the user to invite and a notification type code, set once by the
 * constructor and read through public fields.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class SendGameInviteParams implements IReq {

    public String to_user_id;
    public int notification_type;


    public SendGameInviteParams(String to_user_id, int notification_type) {
        this.to_user_id = to_user_id;
        this.notification_type = notification_type;
    }
}
