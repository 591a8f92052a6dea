/*
 * Wraps RadioRepo.deleteRadioStation as a use case taking an IdReq and typed to yield a
 * RadioStation.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.radio.model.RadioStation;

import javax.inject.Inject;

import rx.Observable;

public class DeleteRadioStationUseCase extends UseCase<IdReq, RadioStation> {
    RadioRepo repo;

    @Inject
    public DeleteRadioStationUseCase(RadioRepo repo) {
        this.repo = repo;
    }

    /**
     * Forwards the request with no extra logic.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.deleteRadioStation(req);
    }
}
