/*
 * Loads one page of interest-group CommonTopic entries by forwarding the PageReq unchanged to
 * UserRepo.getInterestGroupTopics and returning its Observable, with no subscription made here.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMyInterestGroupTopicsUseCase extends UseCase<PageReq, List<CommonTopic>> {
    UserRepo userRepo;

    @Inject
    public GetMyInterestGroupTopicsUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return userRepo.getInterestGroupTopics(req);
    }
}
