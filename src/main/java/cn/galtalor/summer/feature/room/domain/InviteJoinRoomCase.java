/*
 * Use case that sends an invitation to join a room through RoomModel, returning a RoomBean.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import javax.inject.Inject;

import rx.Observable;

public class InviteJoinRoomCase extends UseCase<RoomReq, RoomBean>{

    RoomModel repo;

    @Inject
    public InviteJoinRoomCase(RoomModel repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RoomReq req) {
        // The request's user ids are wrapped in a new InviteIdsResp on each call and sent together
        // with the room id.
        return repo.inviteJoinRoom(req.getRoom_id(), new InviteIdsResp(req.getUser_ids()));
    }
}
