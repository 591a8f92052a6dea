/*
 * Loads a user's activities as a list of CommonTopic. The GetUserActivitiesReq is passed whole to
 * UsersRepo.getUserActivities, and its Observable is returned unchanged.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetUserActivitiesUseCase extends UseCase<GetUserActivitiesReq, List<CommonTopic>>{

    /**
     * Package-private and not final, so code in this package can swap it after injection.
     */
    UsersRepo usersRepo;

    @Inject
    public GetUserActivitiesUseCase(UsersRepo usersRepo){
        this.usersRepo = usersRepo;
    }


    @Override
    protected Observable buildUseCaseObservable(GetUserActivitiesReq params) {
        // Any user or paging fields in the request are read by the repository, not here.
        return usersRepo.getUserActivities(params);
    }
}
