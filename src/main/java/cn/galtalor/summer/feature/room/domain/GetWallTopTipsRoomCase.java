/*
 * Use case that fetches the wall top tips for the room screen from RoomModel as a list of User.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetWallTopTipsRoomCase extends UseCase<RoomReq, List<User>>{

    RoomModel repo;

    @Inject
    public GetWallTopTipsRoomCase(RoomModel repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RoomReq req) {
        // The request is never read, so every call reaches the same repository method regardless
        // of req.
        return repo.getWallTopTipsForRoom();
    }
}
