/*
 * Loads information for either a group or a room identified by an id request and returns
 * GroupOrRoomInfo. buildUseCaseObservable only forwards the request to
 * GroupChatRepo.getGroupOrRoomInfo and returns its observable.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoomInfo;

import javax.inject.Inject;

import rx.Observable;

public class GetGroupOrRoomInfoUseCase extends UseCase<IdReq, GroupOrRoomInfo> {

    GroupChatRepo repo;

    @Inject
    public GetGroupOrRoomInfoUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return repo.getGroupOrRoomInfo(idReq);
    }
}
