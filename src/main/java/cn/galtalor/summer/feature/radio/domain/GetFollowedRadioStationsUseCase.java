/*
 * Fetches one page of followed radio stations by forwarding a PageReq to
 * RadioRepo.getFollowedRadioStation, typed to yield a list of RadioStation.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.radio.model.RadioStation;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFollowedRadioStationsUseCase extends UseCase<PageReq, List<RadioStation>> {
    RadioRepo repo;

    @Inject
    public GetFollowedRadioStationsUseCase(RadioRepo repo) {
        this.repo = repo;
    }

    /**
     * Forwards the request unchanged and returns whatever Observable the repository builds.
     */
    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return repo.getFollowedRadioStation(req);
    }
}
