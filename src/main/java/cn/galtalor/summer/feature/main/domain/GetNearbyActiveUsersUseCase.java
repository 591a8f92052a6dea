/*
 * Looks up active users near the caller by passing a GetNearbyActiveUsersReq to UserRepo. The
 * resulting Observable of a User list goes to the UseCase base class.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.GetNearbyActiveUsersReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetNearbyActiveUsersUseCase extends UseCase<GetNearbyActiveUsersReq, List<User>> {

    /**
     * Set once by the injected constructor and used each time buildUseCaseObservable runs.
     */
    UserRepo repo;

    @Inject
    public GetNearbyActiveUsersUseCase(UserRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetNearbyActiveUsersReq getNearbyActiveUsersReq) {
        return repo.getNearbyActiveUsers(getNearbyActiveUsersReq);
    }
}
