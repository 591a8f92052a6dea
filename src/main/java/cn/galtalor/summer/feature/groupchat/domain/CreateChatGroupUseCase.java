/*
 * Exposes group chat creation as a use case: buildUseCaseObservable forwards the
 * CreateGroupChatReq unchanged to GroupChatRepo.createChatGroup and returns that Observable, whose
 * declared result type is GroupChat.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.CreateGroupChatReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;

import javax.inject.Inject;

import rx.Observable;

public class CreateChatGroupUseCase extends UseCase<CreateGroupChatReq, GroupChat> {

    GroupChatRepo repo;

    @Inject
    public CreateChatGroupUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(CreateGroupChatReq createGroupChatReq) {
        return repo.createChatGroup(createGroupChatReq);
    }
}
