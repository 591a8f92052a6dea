/*
 * Forwards a FollowReq to FollowRepo.follow and hands back its Observable, which the class type
 * parameters describe as a list of User.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.data.FollowRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.FollowReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class FollowUseCase extends UseCase<FollowReq, List<User>> {
    FollowRepo followRepo;

    @Inject
    public FollowUseCase(FollowRepo followRepo) {
        this.followRepo = followRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(FollowReq followReq) {
        return followRepo.follow(followReq);
    }
}
