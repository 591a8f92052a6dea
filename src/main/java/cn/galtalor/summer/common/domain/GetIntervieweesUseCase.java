/*
 * Fetches a page of interviewees as a List of User: the PageReq goes unchanged to
 * UserRepo.getInterviewees, and that Observable is returned as this use case's stream.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetIntervieweesUseCase extends UseCase<PageReq, List<User>> {

    UserRepo repo;

    @Inject
    public GetIntervieweesUseCase(UserRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return repo.getInterviewees(req);
    }
}
