/*
 * Lists nearby groups for a GetNearbyChatReq and emits List<GroupChat>. Its dependency is
 * NearbyRepo rather than GroupChatRepo, and it simply forwards the request to getNearbyGroups.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.GetNearbyChatReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.main.data.NearbyRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetNearbyGroupsUseCase extends UseCase<GetNearbyChatReq, List<GroupChat>> {

    NearbyRepo repo;

    @Inject
    public GetNearbyGroupsUseCase(NearbyRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetNearbyChatReq req) {
        return repo.getNearbyGroups(req);
    }
}
