/*
 * Fetches a page of offline activities. The PageReq goes unchanged to the repository's
 * getMyCreatedOfflineActs, and the returned observable is declared to yield a list of OfflineAct.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMyCreatedOfflineActUseCase extends UseCase<PageReq, List<OfflineAct>> {
    OfflineActRepo repo;

    @Inject
    public GetMyCreatedOfflineActUseCase(OfflineActRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq pageReq) {
        return repo.getMyCreatedOfflineActs(pageReq);
    }
}
