/*
 * A UseCase that takes an IntReq and yields a RandomMatchRemainTimes. buildUseCaseObservable hands
 * the IntReq to CommonRepo.getRandomMatchRemainTimes and returns that call's Observable.
 */
package cn.galtalor.summer.feature.randomvoicecall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomMatchRemainTimes;

import javax.inject.Inject;

import rx.Observable;

public class GetRandomMatchRemainTimesUseCase extends UseCase<IntReq, RandomMatchRemainTimes> {

    CommonRepo repo;

    @Inject
    public GetRandomMatchRemainTimesUseCase(CommonRepo repo) {

        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IntReq value) {
        return repo.getRandomMatchRemainTimes(value);
    }

}
