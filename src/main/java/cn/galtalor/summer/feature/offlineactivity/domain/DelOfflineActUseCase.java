/*
 * Deletes an offline activity. It passes the IdReq to the repository's delOfflineAct and returns
 * that observable, which is typed as yielding an OfflineAct.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;

import javax.inject.Inject;

import rx.Observable;

public class DelOfflineActUseCase extends UseCase<IdReq, OfflineAct> {
    OfflineActRepo repo;

    @Inject
    public DelOfflineActUseCase(OfflineActRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {


        return repo.delOfflineAct(req);
    }
}
