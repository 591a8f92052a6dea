/*
 * Wraps GroupChatRepo.getRoomMembers as a UseCase. A caller passes a GetInterestTopicsReq and
 * receives one page of room members as an Observable list.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.interestgroup.model.GetInterestTopicsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetRoomMembersUseCase extends UseCase<GetInterestTopicsReq, List<GroupMember>> {
    GroupChatRepo repo;

    @Inject
    public GetRoomMembersUseCase(GroupChatRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetInterestTopicsReq req) {
        // The request's hobby_id becomes the room id, and its pageReq supplies the limit and
        // offset.
        return repo.getRoomMembers(req);
    }
}
