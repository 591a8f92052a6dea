/*
 * Fetches one offline activity by id: the IdReq passes straight to OfflineActRepo.getOfflineAct,
 * and the returned observable emits the OfflineAct the server sends back.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;

import javax.inject.Inject;

import rx.Observable;

public class GetOfflineActUseCase extends UseCase<IdReq, OfflineAct> {
    OfflineActRepo repo;

    @Inject
    public GetOfflineActUseCase(OfflineActRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq data) {
        return repo.getOfflineAct(data);
    }

}
