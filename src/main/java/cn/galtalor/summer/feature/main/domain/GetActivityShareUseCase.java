/*
 * Fetches share info for one activity from ActivitiesRepo and returns an Observable that the class
 * types as ShareInfo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;

import javax.inject.Inject;

import rx.Observable;

public class GetActivityShareUseCase extends UseCase<IdReq, ShareInfo> {
    ActivitiesRepo repo;

    @Inject
    public GetActivityShareUseCase(ActivitiesRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.getShareInfo(req.getId());
    }
}
