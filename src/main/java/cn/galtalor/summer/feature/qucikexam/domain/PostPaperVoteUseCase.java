/*
 * Routes an IdReq to UserRepo.postPaperVote and returns its Observable, whose untyped result the
 * base UseCase passes on.
 */
package cn.galtalor.summer.feature.qucikexam.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import javax.inject.Inject;

import rx.Observable;

public class PostPaperVoteUseCase extends UseCase<IdReq, Object> {
    UserRepo repo;

    @Inject
    public PostPaperVoteUseCase(UserRepo repo) {
        this.repo = repo;
    }


    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.postPaperVote(req);
    }
}
