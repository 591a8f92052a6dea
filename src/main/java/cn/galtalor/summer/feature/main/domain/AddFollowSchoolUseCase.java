/*
 * A use case that follows a school. The IdReq is passed whole to
 * FollowSchoolsRepo.addFollowSchool, and its Observable is returned, with the class declaring the
 * result as an IdName.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.IdName;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;

import javax.inject.Inject;

import rx.Observable;

public class AddFollowSchoolUseCase extends UseCase<IdReq, IdName> {

    FollowSchoolsRepo repo;

    @Inject
    public AddFollowSchoolUseCase(FollowSchoolsRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq params) {
        return repo.addFollowSchool(params);
    }
}
