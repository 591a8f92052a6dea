/*
 * Use case that approves a user's microphone opening in a room through RoomModel, returning a
 * RoomBean.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import javax.inject.Inject;

import rx.Observable;

public class MasterAgreeOpenMicrophoneRoomCase extends UseCase<RoomReq, RoomBean>{

    RoomModel repo;

    @Inject
    public MasterAgreeOpenMicrophoneRoomCase(RoomModel repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RoomReq req) {
        // Room id and user id both come from the request and are passed unchanged to
        // masterAgreeOpenMicrophone.
        return repo.masterAgreeOpenMicrophone(req.getRoom_id(), req.getUser_id());
    }
}
