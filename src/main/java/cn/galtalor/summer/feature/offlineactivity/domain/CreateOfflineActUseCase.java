/*
 * Creates an offline activity. It hands the CreateOfflineActReq unchanged to the repository's
 * createOfflineAct and returns that observable, which is declared to yield the new OfflineAct. The
 * repository is injected through the constructor.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.offlineactivity.model.CreateOfflineActReq;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;

import javax.inject.Inject;

import rx.Observable;

public class CreateOfflineActUseCase extends UseCase<CreateOfflineActReq, OfflineAct> {
    OfflineActRepo repo;

    @Inject
    public CreateOfflineActUseCase(OfflineActRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(CreateOfflineActReq req) {


        return repo.createOfflineAct(req);
    }
}
