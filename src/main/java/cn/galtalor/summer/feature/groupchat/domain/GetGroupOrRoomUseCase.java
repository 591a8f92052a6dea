/*
 * Fetches a group or room by id as GroupOrRoom. The id request passes unchanged to
 * GroupChatRepo.getGroupOrRoom, and its observable is returned as the use case's stream.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoom;

import javax.inject.Inject;

import rx.Observable;

public class GetGroupOrRoomUseCase extends UseCase<IdReq, GroupOrRoom> {

    GroupChatRepo repo;

    @Inject
    public GetGroupOrRoomUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return repo.getGroupOrRoom(idReq);
    }
}
