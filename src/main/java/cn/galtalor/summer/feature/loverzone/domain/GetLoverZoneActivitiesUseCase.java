/*
 * Requests a list of CommonTopic from CommonRepo using an IdPageReq and returns the repository's
 * Observable unchanged. Dagger supplies the repository through the injected constructor.
 */
package cn.galtalor.summer.feature.loverzone.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.IdPageReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetLoverZoneActivitiesUseCase extends UseCase<IdPageReq, List<CommonTopic>> {

    CommonRepo repo;

    @Inject
    public GetLoverZoneActivitiesUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * Nothing is filtered or converted here, so the list arrives exactly as
     * repo.getLoverZoneActivities emits it.
     */
    @Override
    protected Observable buildUseCaseObservable(IdPageReq params) {
        return repo.getLoverZoneActivities(params);
    }
}
