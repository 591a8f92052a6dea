/*
 * Wraps GroupChatRepo.joinChatRoom as a UseCase. The room id in an IdReq becomes a POST to that
 * room's members, and the resulting GroupMember is emitted.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;

import javax.inject.Inject;

import rx.Observable;

public class JoinChatRoomUseCase extends UseCase<IdReq, GroupMember> {
    GroupChatRepo repo;

    @Inject
    public JoinChatRoomUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.joinChatRoom(req);
    }
}
