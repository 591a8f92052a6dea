/*
 * Use case that loads the share information for one radio station by forwarding its IdReq to
 * RadioRepo.getRadioShareInfo.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class GetRadioShareInfoUseCase extends UseCase<IdReq, ShareInfo> {

    RadioRepo repo;

    @Inject
    public GetRadioShareInfoUseCase(RadioRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        // The IdReq id becomes the station path segment of the share endpoint.
        return repo.getRadioShareInfo(idReq);
    }
}
