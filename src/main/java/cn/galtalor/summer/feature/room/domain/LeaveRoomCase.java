/*
 * Use case that leaves a room through RoomModel by room id and returns a RoomBean.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import javax.inject.Inject;

import rx.Observable;

public class LeaveRoomCase extends UseCase<RoomReq, RoomBean>{

    RoomModel repo;

    @Inject
    public LeaveRoomCase(RoomModel repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RoomReq req) {
        // Only the room id is read; a null req throws before the repository is called.
        return repo.leaveRoom(req.getRoom_id());
    }
}
