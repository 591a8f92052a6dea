/*
 * Fetches one page of the user's own radio stations through RadioRepo.getMyRadioStation, typed to
 * yield a list of RadioStation.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.radio.model.RadioStation;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMyRadioStationsUseCase extends UseCase<PageReq, List<RadioStation>> {
    RadioRepo repo;

    @Inject
    public GetMyRadioStationsUseCase(RadioRepo repo) {
        this.repo = repo;
    }

    /**
     * Passes the PageReq straight through; the repository decides paging and content.
     */
    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return repo.getMyRadioStation(req);
    }
}
