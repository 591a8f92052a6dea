/*
 * Use case that reads the User for a room and user pair through RoomModel's getRoomUserDetialAll.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;

import javax.inject.Inject;

import rx.Observable;

public class GetRoomUserDetialAllRoomCase extends UseCase<RoomReq, User>{

    RoomModel repo;

    @Inject
    public GetRoomUserDetialAllRoomCase(RoomModel repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RoomReq req) {
        // Both ids come from the same request, which must be non-null; each is passed unchanged to
        // the repository.
        return repo.getRoomUserDetialAll(req.getRoom_id(), req.getUser_id());
    }
}
