/*
 * Passes a RoomReq's room id, user id and manager flag to RoomModel.setRoomManager and returns the
 * resulting Observable as is.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class SetRoomManagerRoomCase extends UseCase<RoomReq, Object> {

    RoomModel repo;
    @Inject
    public SetRoomManagerRoomCase(RoomModel repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RoomReq roomReq) {
        // The flag is false unless the three-argument RoomReq constructor or setManager set it.
        return repo.setRoomManager(roomReq.getRoom_id(), roomReq.getUser_id(), roomReq.isManager());
    }

}
