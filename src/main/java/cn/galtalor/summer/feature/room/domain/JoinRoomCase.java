/*
 * Use case that joins a room through RoomModel by room id and returns a RoomBean.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import javax.inject.Inject;

import rx.Observable;

public class JoinRoomCase extends UseCase<RoomReq, RoomBean>{

    RoomModel repo;

    @Inject
    public JoinRoomCase(RoomModel repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RoomReq req) {
        // Only the room id is used; other request fields are ignored here.
        return repo.joinRoom(req.getRoom_id());
    }
}
