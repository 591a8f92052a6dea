/*
 * Takes a user off the microphone by building the RoomModel.offlienMicrophone request from a
 * RoomReq.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import javax.inject.Inject;

import rx.Observable;

/**
 * 语音房间：下麦
 */


public class OfflienMicrophoneRoomCase extends UseCase<RoomReq, RoomBean> {

    RoomModel repo;

    @Inject
    public OfflienMicrophoneRoomCase(RoomModel repo) {
        this.repo = repo;
    }

    @Override
    protected Observable<RoomBean> buildUseCaseObservable(RoomReq data) {
        // Only room_id and user_id of the request are read; other RoomReq fields are ignored.
        return repo.offlienMicrophone(data.getRoom_id(), data.getUser_id());
    }
}
