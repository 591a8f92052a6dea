/*
 * Wraps chat group deletion as a use case: buildUseCaseObservable sends the IdReq unchanged to
 * GroupChatRepo.deleteChatGroup and returns the resulting Observable, typed as GroupChat.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;

import javax.inject.Inject;

import rx.Observable;

public class DeleteChatGroupUseCase extends UseCase<IdReq, GroupChat> {

    GroupChatRepo repo;

    @Inject
    public DeleteChatGroupUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }


    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.deleteChatGroup(req);
    }
}
