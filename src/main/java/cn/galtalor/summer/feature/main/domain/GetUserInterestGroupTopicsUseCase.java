/*
 * Loads topics from a user's interest groups as a list of CommonTopic. The GetUserActivitiesReq is
 * forwarded to UsersRepo.getUserInterestGroupTopics, and that Observable is returned unchanged.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetUserInterestGroupTopicsUseCase extends UseCase<GetUserActivitiesReq, List<CommonTopic>> {

    /**
     * Package-private and not final, so code in this package can reassign it after injection.
     */
    UsersRepo userRepo;

    @Inject
    public GetUserInterestGroupTopicsUseCase(UsersRepo userRepo){
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetUserActivitiesReq params) {
        // The request is passed through untouched, so how its fields select topics is decided in
        // the repository.
        return userRepo.getUserInterestGroupTopics(params);
    }


}
