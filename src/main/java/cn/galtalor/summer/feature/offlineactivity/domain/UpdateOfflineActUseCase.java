/*
 * Saves edits to an existing offline activity: the CreateOfflineActReq passes unchanged to
 * OfflineActRepo.updateOfflineAct, which takes the path id from its actId, and the observable
 * emits the OfflineAct the server returns.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.offlineactivity.model.CreateOfflineActReq;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;

import javax.inject.Inject;

import rx.Observable;

public class UpdateOfflineActUseCase extends UseCase<CreateOfflineActReq, OfflineAct> {
    OfflineActRepo repo;

    @Inject
    public UpdateOfflineActUseCase(OfflineActRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(CreateOfflineActReq data) {
        return repo.updateOfflineAct(data);
    }

}
