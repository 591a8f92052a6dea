/*
 * Event object that carries a SimpleUser in its public user field.
 */
package cn.galtalor.summer.common;

import cn.galtalor.summer.base.presentation.model.SimpleUser;

public class CacheUserInfoUpdateEvent {
    public SimpleUser user;

    public CacheUserInfoUpdateEvent(SimpleUser user) {
        this.user = user;
    }
}
