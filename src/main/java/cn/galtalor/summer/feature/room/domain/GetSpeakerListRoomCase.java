/*
 * Use case that loads a room's speaker list from RoomModel as a list of RoomUserBean.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomUserBean;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetSpeakerListRoomCase extends UseCase<RoomReq, List<RoomUserBean>>{

    RoomModel repo;

    @Inject
    public GetSpeakerListRoomCase(RoomModel repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RoomReq req) {
        // Only the room id is read from the request; a null req throws before the repository call.
        return repo.getSpeakerRoomUserList(req.getRoom_id());
    }
}
