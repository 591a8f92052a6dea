/*
 * Sends a comment vote through UserRepo.postCommentVote, taking a PostCommentVoteReq and exposing
 * the repository's Observable as a UseCase with an Object result.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PostCommentVoteReq;

import javax.inject.Inject;

import rx.Observable;

public class PostCommetVoteUseCase extends UseCase<PostCommentVoteReq, Object> {

    UserRepo repo;


    @Inject
    public PostCommetVoteUseCase(UserRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostCommentVoteReq request) {
        // The request is forwarded unchanged to the repository.
        return repo.postCommentVote(request);
    }
}
