/*
 * Counterpart of the chat group update for rooms. It accepts the same CreateGroupChatReq and
 * GroupChat result types but forwards the request to GroupChatRepo.updateChatRoom and returns its
 * Observable.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.CreateGroupChatReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;

import javax.inject.Inject;

import rx.Observable;

public class UpdateChatRoomUseCase extends UseCase<CreateGroupChatReq, GroupChat> {
    GroupChatRepo repo;

    @Inject
    public UpdateChatRoomUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(CreateGroupChatReq req) {
        return repo.updateChatRoom(req);
    }
}
