/*
 * Use case that loads a single radio station by id by forwarding its IdReq to
 * RadioRepo.getRadioStation.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.radio.model.RadioStation;

import javax.inject.Inject;

import rx.Observable;

public class GetRadioStationUseCase extends UseCase<IdReq, RadioStation> {

    RadioRepo repo;

    @Inject
    public GetRadioStationUseCase(RadioRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        // The IdReq id fills the path of the station detail GET, and the emitted RadioStation is
        // the parsed response.
        return repo.getRadioStation(idReq);
    }
}
