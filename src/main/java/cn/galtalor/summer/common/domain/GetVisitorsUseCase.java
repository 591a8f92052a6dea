/*
 * Gets a page of visitors as a List of User by forwarding the PageReq to UserRepo.getVisitors and
 * returning that Observable unchanged, using the same PageReq type as the interviewee lookup.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetVisitorsUseCase extends UseCase<PageReq, List<User>> {

    UserRepo repo;

    @Inject
    public GetVisitorsUseCase(UserRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq pageReq) {
        return repo.getVisitors(pageReq);
    }
}
