/*
 * Gets the visit count for limited activities from the users repository and emits it as a
 * DiaryBean.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.interestgroup.model.DiaryBean;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;

import javax.inject.Inject;

import rx.Observable;

public class GetLimitedActivityVisitCountUseCase extends UseCase<GetUserActivitiesReq, DiaryBean>{

    UsersRepo repo;

    @Inject
    public GetLimitedActivityVisitCountUseCase(UsersRepo repo) {
        this.repo = repo;
    }

    /**
     * The stream comes only from repo.getLimitedActivityVisitCount(). It is handed back without
     * mapping or error handling, so subscribers see the repository's items and errors as they are.
     */
    @Override
    protected Observable buildUseCaseObservable(GetUserActivitiesReq req) {
        return repo.getLimitedActivityVisitCount();
    }
}
