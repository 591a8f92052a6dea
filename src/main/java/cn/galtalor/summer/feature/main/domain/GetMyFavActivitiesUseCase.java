/*
 * Loads one page of favourited CommonTopic activities by passing the PageReq straight to
 * UserRepo.getFavActivities and returning that Observable without subscribing.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMyFavActivitiesUseCase extends UseCase<PageReq, List<CommonTopic>> {
    UserRepo repo;

    @Inject
    public GetMyFavActivitiesUseCase(UserRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return repo.getFavActivities(req);
    }
}
