/*
 * Publishes an activity by handing the PostActivitiesReq to UserRepo.postActivities and returning
 * its Observable, declared to yield a CommonTopic. This goes through UserRepo rather than
 * ActivitiesRepo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PostActivitiesReq;

import javax.inject.Inject;

import rx.Observable;

public class PostActivitiesUseCase extends UseCase<PostActivitiesReq, CommonTopic> {

    UserRepo userRepo;

    @Inject
    public PostActivitiesUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostActivitiesReq params) {
        return userRepo.postActivities(params);
    }
}
