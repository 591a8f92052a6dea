/*
 * Gets share information for a nearby activity by passing an IdReq to the injected CommonRepo; the
 * superclass type parameters declare a ShareInfo result.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class GetNearbyActShareInfoUseCase extends UseCase<IdReq, ShareInfo> {
    CommonRepo repo;

    @Inject
    public GetNearbyActShareInfoUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        // No transformation happens here; the repository's observable is returned as is.
        return repo.getNearbyActShareInfo(req);
    }
}
