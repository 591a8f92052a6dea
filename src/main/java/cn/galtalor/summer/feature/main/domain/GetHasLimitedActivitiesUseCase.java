/*
 * Asks the users repository about limited activities and emits the answer as a DiaryBean.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.interestgroup.model.DiaryBean;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;

import javax.inject.Inject;

import rx.Observable;

public class GetHasLimitedActivitiesUseCase extends UseCase<GetUserActivitiesReq, DiaryBean> {

    UsersRepo repo;

    @Inject
    public GetHasLimitedActivitiesUseCase(UsersRepo repo) {
        this.repo = repo;
    }

    /**
     * The stream comes only from repo.getHasLimitedActivities(). It is returned without mapping or
     * error handling, so failures reach the subscriber unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable(GetUserActivitiesReq req) {
        return repo.getHasLimitedActivities();
    }
}
