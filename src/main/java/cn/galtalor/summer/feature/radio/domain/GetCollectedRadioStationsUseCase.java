/*
 * Fetches one page of collected radio stations by forwarding a PageReq to
 * RadioRepo.getCollectedRadioStations, typed to yield a list of RadioStation.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.radio.model.RadioStation;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetCollectedRadioStationsUseCase extends UseCase<PageReq, List<RadioStation>> {
    RadioRepo repo;

    @Inject
    public GetCollectedRadioStationsUseCase(RadioRepo repo) {
        this.repo = repo;
    }

    /**
     * Returns the repository's Observable directly, with no caching or transformation.
     */
    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return repo.getCollectedRadioStations(req);
    }
}
