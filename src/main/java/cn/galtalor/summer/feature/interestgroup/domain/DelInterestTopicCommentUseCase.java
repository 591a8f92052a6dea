/*
 * Deletes a topic comment by sending the delete request to the repository's delComment stream,
 * which is declared to emit a Comment.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;

import javax.inject.Inject;

import rx.Observable;

public class DelInterestTopicCommentUseCase extends UseCase<DelCommentReq, Comment> {

    /**
     * The injected constructor fills this field, and buildUseCaseObservable reads it on every
     * build.
     */
    InterestGroupRepo repo;

    @Inject
    public DelInterestTopicCommentUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DelCommentReq delCommentReq) {
        // The request is forwarded unchanged, and this step adds no mapping or error handling.
        return this.repo.delComment(delCommentReq);
    }
}
