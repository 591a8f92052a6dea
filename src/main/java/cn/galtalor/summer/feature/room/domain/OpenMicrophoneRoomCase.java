/*
 * Opens a user's microphone in a voice room by passing the RoomReq's room and user ids to
 * RoomModel.openMicrophone.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import javax.inject.Inject;

import rx.Observable;

/**
 * 语音房间：开麦
 */


public class OpenMicrophoneRoomCase extends UseCase<RoomReq, RoomBean> {

    RoomModel repo;

    @Inject
    public OpenMicrophoneRoomCase(RoomModel repo) {
        this.repo = repo;
    }

    @Override
    protected Observable<RoomBean> buildUseCaseObservable(RoomReq data) {
        // RoomModel turns this into a mic_status update with the fixed value mic_open.
        return repo.openMicrophone(data.getRoom_id(), data.getUser_id());
    }
}
