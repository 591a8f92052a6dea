/*
 * Exposes chat room deletion as a use case: buildUseCaseObservable hands the IdReq unchanged to
 * GroupChatRepo.deleteChatRoom and returns that Observable, typed as GroupChat.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;

import javax.inject.Inject;

import rx.Observable;

public class DeleteChatRoomUseCase extends UseCase<IdReq, GroupChat> {

    GroupChatRepo repo;

    @Inject
    public DeleteChatRoomUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return repo.deleteChatRoom(idReq);
    }
}
