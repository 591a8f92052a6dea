/*
 * Unmutes a member of a room rather than a group. It takes the same MuteReq input and GroupMember
 * result as the group variant, but sends the request to GroupChatRepo.unmuteRoomMember and returns
 * its Observable.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.groupchat.model.MuteReq;

import javax.inject.Inject;

import rx.Observable;

public class UnmuteRoomMemberUseCase extends UseCase<MuteReq, GroupMember> {
    GroupChatRepo repo;

    @Inject
    public UnmuteRoomMemberUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(MuteReq muteReq) {
        return repo.unmuteRoomMember(muteReq);
    }
}
