/*
 * Callback interface with three hooks that each receive the UserEntity that was added, removed or
 * whose state changed.
 */
package cn.galtalor.summer.feature.room.listener;

import cn.galtalor.summer.feature.room.entity.UserEntity;

public interface IUserStateChangeListener {

    void onUserAdded(UserEntity user);

    void onUserRemove(UserEntity user);

    void onUserStateChange(UserEntity user);
}
