/*
 * Requests the members of a nearby activity page by page by forwarding an IdPageReq to the
 * injected CommonRepo; the superclass type parameters declare the result as a list of NearbyAct.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAllNearbyActMembersUseCase extends UseCase<IdPageReq, List<NearbyAct>> {
    CommonRepo repo;

    @Inject
    public GetAllNearbyActMembersUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdPageReq req) {
        // Paging comes entirely from the request object; this method passes it through unchanged.
        return repo.getAllNearbyActMembers(req);
    }
}
