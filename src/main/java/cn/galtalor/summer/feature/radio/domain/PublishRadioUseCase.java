/*
 * Use case that creates a radio station by passing a PublishRadioReq to RadioRepo.publishRadio.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.radio.model.PublishRadioReq;
import cn.galtalor.summer.feature.radio.model.RadioStation;

import javax.inject.Inject;

import rx.Observable;

public class PublishRadioUseCase extends UseCase<PublishRadioReq, RadioStation> {

    RadioRepo repo;

    @Inject
    public PublishRadioUseCase(RadioRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PublishRadioReq req) {
        // The whole PublishRadioReq is sent as the POST body, and the emitted RadioStation is
        // whatever the server returns for the new station.
        return repo.publishRadio(req);
    }
}
