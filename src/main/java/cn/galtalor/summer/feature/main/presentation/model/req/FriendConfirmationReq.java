package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

/**
 * Asks whether the user is (now) a friend; quiz_id names the passed quiz that made them one.
 */
public class FriendConfirmationReq implements IReq {
    public String user_id;
    public String quiz_id;

    public FriendConfirmationReq(String user_id, String quiz_id) {
        this.user_id = user_id;
        this.quiz_id = quiz_id;
    }
}
