/*
 * Sends a follow request through FollowSchoolsRepo, mapping the use case's PostFollowSchoolsReq
 * input onto the repository's postFollowing call and returning its Observable with an Object
 * result type.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PostFollowSchoolsReq;

import javax.inject.Inject;

import rx.Observable;

public class PostFollowSchoolsUseCase extends UseCase<PostFollowSchoolsReq, Object> {

    FollowSchoolsRepo repo;

    @Inject
    public PostFollowSchoolsUseCase(FollowSchoolsRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostFollowSchoolsReq request) {
        // The full request object is handed to postFollowing unchanged.
        return repo.postFollowing(request);
    }
}
