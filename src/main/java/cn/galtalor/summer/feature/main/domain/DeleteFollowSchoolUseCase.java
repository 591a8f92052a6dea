/*
 * Unfollows a school by forwarding the IdReq to FollowSchoolsRepo.deleteFollowSchool, with the
 * stream typed to yield IdName.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.IdName;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;

import javax.inject.Inject;

import rx.Observable;

public class DeleteFollowSchoolUseCase extends UseCase<IdReq, IdName>{

    FollowSchoolsRepo repo;

    @Inject
    public DeleteFollowSchoolUseCase(FollowSchoolsRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        // The whole request is passed on, unlike the use cases here that unpack only the id.
        return repo.deleteFollowSchool(req);
    }

}
