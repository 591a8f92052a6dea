/*
 * Runs a chat group update as a UseCase by passing the CreateGroupChatReq unchanged to
 * GroupChatRepo.updateChatGroup and returning that Observable, typed to produce a GroupChat.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.CreateGroupChatReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;

import javax.inject.Inject;

import rx.Observable;

public class UpdateChatGroupUseCase extends UseCase<CreateGroupChatReq, GroupChat> {
    GroupChatRepo repo;

    @Inject
    public UpdateChatGroupUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(CreateGroupChatReq createGroupChatReq) {
        return repo.updateChatGroup(createGroupChatReq);
    }
}
