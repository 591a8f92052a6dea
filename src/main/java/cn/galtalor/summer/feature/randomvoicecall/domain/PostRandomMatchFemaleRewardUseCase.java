/*
 * A UseCase that takes an IdReq and yields a RandomMatchRemainTimes, the same result type as the
 * remain-times query. It forwards the request to CommonRepo.postRandomMatchFemaleReward and
 * returns that Observable.
 */
package cn.galtalor.summer.feature.randomvoicecall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomMatchRemainTimes;

import javax.inject.Inject;

import rx.Observable;

public class PostRandomMatchFemaleRewardUseCase extends UseCase<IdReq, RandomMatchRemainTimes> {

    CommonRepo repo;

    @Inject
    public PostRandomMatchFemaleRewardUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq value) {
        // The request goes through unchanged, and this class adds no mapping or error handling.
        return repo.postRandomMatchFemaleReward(value);
    }

}
