/*
 * Use case that casts a vote for a radio station by forwarding its IdReq to
 * RadioRepo.votesRadioStation.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.radio.model.RadioStation;

import javax.inject.Inject;

import rx.Observable;

public class VotesRadioStationUseCase extends UseCase<IdReq, RadioStation> {

    RadioRepo repo;

    @Inject
    public VotesRadioStationUseCase(RadioRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        // The IdReq id fills the path of the votes POST, and the emitted RadioStation is whatever
        // the server returns after the vote.
        return repo.votesRadioStation(idReq);
    }
}
