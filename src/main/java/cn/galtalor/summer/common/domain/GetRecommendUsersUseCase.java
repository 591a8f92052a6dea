/*
 * Fetches recommended users: the GetRecommendUserReq, the same request type used for recommended
 * games, is forwarded to UserRepo.getRecommendUsers, and its Observable of User lists is returned
 * unchanged.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetRecommendUsersUseCase extends UseCase<GetRecommendUserReq, List<User>> {

    UserRepo repo;

    @Inject
    public GetRecommendUsersUseCase(UserRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetRecommendUserReq req) {
        return repo.getRecommendUsers(req);
    }
}
