/*
 * Response wrapper around a single User, read through getUser; nothing in this class assigns the
 * field.
 */
package cn.galtalor.summer.feature.login.presentation.model.resp;

import cn.galtalor.summer.base.presentation.model.IResp;
import cn.galtalor.summer.base.presentation.model.User;

/**
 * The signed-in user, token included.
 */
public class AuthResp implements IResp {

    private User user;

    public User getUser() {
        return user;
    }
}
