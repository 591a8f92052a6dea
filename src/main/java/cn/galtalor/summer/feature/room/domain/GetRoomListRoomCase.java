/*
 * Use case that pages through rooms, asking RoomModel for a list of RoomBean.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.room.entity.RoomBean;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetRoomListRoomCase extends UseCase<RoomReq, List<RoomBean>>{

    RoomModel repo;

    @Inject
    public GetRoomListRoomCase(RoomModel repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RoomReq req) {
        // Limit and offset pass straight through from the request, with no range or sign check
        // done here on either value.
        return repo.getRooms(req.getLimit(), req.getOffset());
    }
}
