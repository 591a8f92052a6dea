/*
 * Loads a page of diary visitors as User objects by forwarding a PageReq to UserRepo, wrapped as a
 * UseCase.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetDiaryVisitorsUseCase extends UseCase<PageReq, List<User>> {
    UserRepo repo;

    @Inject
    public GetDiaryVisitorsUseCase(UserRepo repo) {
        this.repo = repo;
    }

    /**
     * The paging request goes straight to the repo, and its stream is returned as is.
     */
    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return repo.getDiaryVisitors(req);
    }

}
