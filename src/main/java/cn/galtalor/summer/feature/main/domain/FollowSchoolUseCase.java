/*
 * Passes an IdReq to FollowSchoolsRepo.followSchool and returns that repo's Observable, declared
 * as Object.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;

import javax.inject.Inject;

import rx.Observable;

public class FollowSchoolUseCase extends UseCase<IdReq, Object> {
    FollowSchoolsRepo repo;

    @Inject
    public FollowSchoolUseCase(FollowSchoolsRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.followSchool(req);
    }
}
