/*
 * A UseCase that takes an IdPageReq and yields a List of RandomCall. It forwards the request to
 * CommonRepo.getRandomCallHistory and returns that Observable without changing it.
 */
package cn.galtalor.summer.feature.randomvoicecall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomCall;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetRandomCallHistoryUseCase extends UseCase<IdPageReq, List<RandomCall>> {

    CommonRepo repo;

    @Inject
    public GetRandomCallHistoryUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdPageReq idPageReq) {
        return repo.getRandomCallHistory(idPageReq);
    }

}
