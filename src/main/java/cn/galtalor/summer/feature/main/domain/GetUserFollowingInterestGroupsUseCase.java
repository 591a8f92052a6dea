/*
 * Loads the interest groups a user follows, as a list of InterestGroup. It reuses the
 * GetUserActivitiesReq request type and forwards it to UsersRepo.getUserFollowingInterestGroups,
 * returning that Observable unchanged.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetUserFollowingInterestGroupsUseCase extends UseCase<GetUserActivitiesReq, List<InterestGroup>> {

    /**
     * Package-private and mutable, so code in this package may replace the repository after
     * construction.
     */
    UsersRepo repo;
    @Inject
    public GetUserFollowingInterestGroupsUseCase(UsersRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetUserActivitiesReq params) {
        // The same request type as the activities use case is used here, so both share one set of
        // request fields.
        return repo.getUserFollowingInterestGroups(params);
    }
}
