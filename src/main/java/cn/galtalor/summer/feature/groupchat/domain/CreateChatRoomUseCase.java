/*
 * Takes the same CreateGroupChatReq as CreateChatGroupUseCase but sends it to
 * GroupChatRepo.createChatRoom instead, returning that Observable unchanged as a stream typed as
 * GroupChat.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.CreateGroupChatReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;

import javax.inject.Inject;

import rx.Observable;

public class CreateChatRoomUseCase extends UseCase<CreateGroupChatReq, GroupChat> {

    GroupChatRepo repo;

    @Inject
    public CreateChatRoomUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(CreateGroupChatReq createGroupChatReq) {
        return repo.createChatRoom(createGroupChatReq);
    }
}
