/*
 * Fetches recommended interest groups page by page: the PageReq is handed to
 * UserRepo.getRecommendHobbies, and the returned Observable, declared for a List of InterestGroup,
 * becomes this use case's stream.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetRecommendHobbiesUseCase extends UseCase<PageReq, List<InterestGroup>> {

    UserRepo repo;

    @Inject
    public GetRecommendHobbiesUseCase(UserRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return repo.getRecommendHobbies(req);
    }
}
