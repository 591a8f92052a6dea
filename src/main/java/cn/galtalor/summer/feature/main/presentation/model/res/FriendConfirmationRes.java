/*
 * Holds a friend flag and a User, both read-only. The flag's getter keeps the field's name,
 * is_friend(), rather than a bean-style isFriend().
 */
package cn.galtalor.summer.feature.main.presentation.model.res;

import cn.galtalor.summer.base.presentation.model.IResp;
import cn.galtalor.summer.base.presentation.model.User;

public class FriendConfirmationRes implements IResp {
    private boolean is_friend;
    private User friend;

    public boolean is_friend() {
        return is_friend;
    }

    public User getFriend() {
        return friend;
    }
}
