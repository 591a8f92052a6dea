/*
 * Wraps the chat room lookup as a use case keyed by an id request. buildUseCaseObservable hands
 * the request straight to GroupChatRepo.getChatRoom, and the result type is GroupChat, the same as
 * the group lookup.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;

import javax.inject.Inject;

import rx.Observable;

public class GetChatRoomUseCase extends UseCase<IdReq, GroupChat> {

    GroupChatRepo repo;

    @Inject
    public GetChatRoomUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return repo.getChatRoom(idReq);
    }
}
