/*
 * Loads the list of schools being followed by passing a DefaultReq to
 * FollowSchoolsRepo.getFollowing.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.School;
import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFollowSchoolsUseCase extends UseCase<DefaultReq, List<School>> {

    FollowSchoolsRepo repo;

    @Inject
    public GetFollowSchoolsUseCase(FollowSchoolsRepo repo) {
        this.repo = repo;
    }

    /**
     * The repository's Observable is returned as it is. The declared List<School> result is not
     * enforced on this raw type, so the repository must emit that type.
     */
    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.getFollowing(defaultReq);
    }
}
