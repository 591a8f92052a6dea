/*
 * Retrieves the simple info for a group or room by id and emits GroupOrRoomSimpleInfo. It adds no
 * logic beyond handing the request to GroupChatRepo.getGroupOrRoomSimpleInfo and returning that
 * observable.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoomSimpleInfo;

import javax.inject.Inject;

import rx.Observable;

public class GetGroupOrRoomSimpleInfoUseCase extends UseCase<IdReq, GroupOrRoomSimpleInfo> {

    GroupChatRepo repo;

    @Inject
    public GetGroupOrRoomSimpleInfoUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.getGroupOrRoomSimpleInfo(req);
    }
}
