/*
 * Use case that removes a radio station from the user's favorites by forwarding its IdReq to
 * RadioRepo.unfavRadioStation.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.radio.model.RadioStation;

import javax.inject.Inject;

import rx.Observable;

public class UnFavRadioStationUseCase extends UseCase<IdReq, RadioStation> {

    RadioRepo repo;

    @Inject
    public UnFavRadioStationUseCase(RadioRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        // The IdReq id becomes the path of a DELETE on the station's favorite sub-resource, and
        // the emitted RadioStation is the server's response.
        return repo.unfavRadioStation(idReq);
    }
}
