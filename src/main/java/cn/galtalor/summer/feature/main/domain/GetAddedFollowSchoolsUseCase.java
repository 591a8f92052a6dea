/*
 * Asks FollowSchoolsRepo.getAddedFollowSchools for a list, which the class types as IdName
 * entries, and returns the repo's Observable.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.IdName;
import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAddedFollowSchoolsUseCase extends UseCase<DefaultReq, List<IdName>> {
    FollowSchoolsRepo repo;

    @Inject
    public GetAddedFollowSchoolsUseCase(FollowSchoolsRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq req) {
        return repo.getAddedFollowSchools(req);
    }
}
