/*
 * Use case that invites one user in a room to open the microphone through RoomModel, yielding a
 * RoomApplyOnLineBean.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomApplyOnLineBean;

import javax.inject.Inject;

import rx.Observable;

public class InviteOpenMicrophoneRoomCase extends UseCase<RoomReq, RoomApplyOnLineBean>{

    RoomModel repo;

    @Inject
    public InviteOpenMicrophoneRoomCase(RoomModel repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RoomReq req) {
        // The room id and the single user id are both read from the request, which therefore must
        // be non-null.
        return repo.inviteOpenMicrophone(req.getRoom_id(), req.getUser_id());
    }
}
