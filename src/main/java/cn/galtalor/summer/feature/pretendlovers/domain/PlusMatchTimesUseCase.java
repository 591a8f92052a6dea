/*
 * Asks the repository to add to a match count for the id carried in the request's str1. It returns
 * that repository call's observable unchanged, and the repository comes in through the injected
 * constructor.
 */
package cn.galtalor.summer.feature.pretendlovers.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.pretendlovers.model.PlusMatchTimesResp;

import javax.inject.Inject;

import rx.Observable;

public class PlusMatchTimesUseCase extends UseCase<StringReq,PlusMatchTimesResp> {
    CommonRepo repo;

    @Inject
    public PlusMatchTimesUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(StringReq params) {
        return repo.plusMatchTimes(params.str1);
    }
}
