/*
 * Forwards a RoomReq's room id, user id and enable_messages string to
 * RoomModel.setRoomEnableMassges and returns that call's Observable unchanged.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class SetRoomEmableMessageRoomCase extends UseCase<RoomReq, Object> {

    RoomModel repo;
    @Inject
    public SetRoomEmableMessageRoomCase(RoomModel repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RoomReq roomReq) {
        // Only these three fields are read, so paging, title and the other RoomReq fields have no
        // effect here.
        return repo.setRoomEnableMassges(roomReq.getRoom_id(), roomReq.getUser_id(), roomReq.getEnable_messages());
    }

}
