/*
 * Use case that fetches the RoomUserBean for a given room and user from RoomModel.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomUserBean;

import javax.inject.Inject;

import rx.Observable;

public class GetRoomUserDetialRoomCase extends UseCase<RoomReq, RoomUserBean>{

    RoomModel repo;

    @Inject
    public GetRoomUserDetialRoomCase(RoomModel repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RoomReq req) {
        // Room id and user id are read from the request in that order and passed unchanged to
        // getRoomUserDetial.
        return repo.getRoomUserDetial(req.getRoom_id(), req.getUser_id());
    }
}
