/*
 * Wraps UsersRepo.postReports as a UseCase taking a PostReportsReq; the request object passes
 * straight through to the repository.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PostReportsReq;

import javax.inject.Inject;

import rx.Observable;

public class PostReportsUseCase extends UseCase<PostReportsReq, Object> {

    UsersRepo usersRepo;


    @Inject
    public PostReportsUseCase(UsersRepo usersRepo) {
        this.usersRepo = usersRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostReportsReq params) {
        // Returns the repository's Observable unchanged, adding no mapping, error handling or
        // scheduling here.
        return usersRepo.postReports(params);
    }
}
