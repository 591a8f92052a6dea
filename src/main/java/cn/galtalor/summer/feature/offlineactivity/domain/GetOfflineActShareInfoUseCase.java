/*
 * Fetches share information for the id in an IdReq. It returns the repository's
 * getOfflineActShareInfo observable, which is declared to yield a ShareInfo.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class GetOfflineActShareInfoUseCase extends UseCase<IdReq, ShareInfo> {
    OfflineActRepo repo;

    @Inject
    public GetOfflineActShareInfoUseCase(OfflineActRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.getOfflineActShareInfo(req);
    }
}
