/*
 * Exposes FollowRepo.unfollow as a use case. It takes a FollowReq, and its declared result is a
 * list of User. The repository is set once by the injected constructor.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.data.FollowRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.FollowReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UnfollowUseCase extends UseCase<FollowReq, List<User>> {
    FollowRepo followRepo;

    @Inject
    public UnfollowUseCase(FollowRepo followRepo) {
        this.followRepo = followRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(FollowReq followReq) {
        // Adds no operators of its own, so the emitted list and any error come straight from
        // FollowRepo.
        return followRepo.unfollow(followReq);
    }
}
