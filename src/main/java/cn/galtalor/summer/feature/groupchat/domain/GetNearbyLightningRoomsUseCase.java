/*
 * Lists nearby lightning rooms for a GetNearbyChatReq by delegating to
 * NearbyRepo.getNearbyLightningRooms. It has the same request type and List<GroupChat> result type
 * as GetNearbyGroupsUseCase and differs only in which repository method it calls.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.groupchat.model.GetNearbyChatReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.main.data.NearbyRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetNearbyLightningRoomsUseCase extends UseCase<GetNearbyChatReq, List<GroupChat>> {

    NearbyRepo repo;

    @Inject
    public GetNearbyLightningRoomsUseCase(NearbyRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetNearbyChatReq req) {
        return repo.getNearbyLightningRooms(req);
    }
}
