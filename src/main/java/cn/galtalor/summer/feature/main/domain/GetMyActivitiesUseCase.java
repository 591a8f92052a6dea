/*
 * Loads one page of CommonTopic activities for a PageReq by forwarding the request unchanged to
 * UserRepo.getActivities and returning its Observable; building it subscribes to nothing.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMyActivitiesUseCase extends UseCase<PageReq, List<CommonTopic>> {
    UserRepo repo;

    @Inject
    public GetMyActivitiesUseCase(UserRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return repo.getActivities(req);
    }
}
