/*
 * Wraps FollowSchoolsRepo.unfollowSchool as a use case that takes an IdReq. The Object result type
 * means callers get no typed payload back.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;

import javax.inject.Inject;

import rx.Observable;

public class UnFollowSchoolUseCase extends UseCase<IdReq, Object> {
    FollowSchoolsRepo repo;

    @Inject
    public UnFollowSchoolUseCase(FollowSchoolsRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq arg) {
        // Returns the repository's Observable unchanged, so emissions and failures pass through as
        // is.
        return repo.unfollowSchool(arg);
    }
}
