/*
 * Use case that requests a RoomToken for one room through RoomModel's postRoomToken call.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomToken;

import javax.inject.Inject;

import rx.Observable;

public class GetRoomTokenRoomCase extends UseCase<RoomReq, RoomToken>{

    RoomModel repo;

    @Inject
    public GetRoomTokenRoomCase(RoomModel repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RoomReq req) {
        // Only the room id is taken from the request; all other fields are ignored.
        return repo.postRoomToken(req.getRoom_id());
    }
}
