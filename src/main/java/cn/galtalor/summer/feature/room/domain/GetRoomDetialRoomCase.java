/*
 * Use case that loads the RoomBean for a single room from RoomModel by room id.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import javax.inject.Inject;

import rx.Observable;

public class GetRoomDetialRoomCase extends UseCase<RoomReq, RoomBean>{

    RoomModel repo;

    @Inject
    public GetRoomDetialRoomCase(RoomModel repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RoomReq req) {
        // Only the room id is read; a null req would throw before the repository is reached.
        return repo.getRoomsDetial(req.getRoom_id());
    }
}
