/*
 * Exposes the lookup of one group chat by id as a use case. The id request passes unchanged to
 * GroupChatRepo.getChatGroup, and that observable becomes the use case's stream.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;

import javax.inject.Inject;

import rx.Observable;

public class GetChatGroupUseCase extends UseCase<IdReq, GroupChat> {

    GroupChatRepo repo;

    @Inject
    public GetChatGroupUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return repo.getChatGroup(idReq);
    }
}
