/*
 * Posts a comment on a reply by passing the CommentReq to RepliesRepo.postRepliesComments and
 * exposing that stream, declared to emit a Comment.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.RepliesRepo;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;

import javax.inject.Inject;

import rx.Observable;

public class PostRepliesCommentsUseCase extends UseCase<CommentReq, Comment> {

    RepliesRepo repliesRepo;
    @Inject
    public PostRepliesCommentsUseCase(RepliesRepo repliesRepo) {
        this.repliesRepo = repliesRepo;
    }

    /**
     * The request is forwarded untouched; this class adds no checks of its own.
     */
    @Override
    protected Observable buildUseCaseObservable(CommentReq req) {
        return repliesRepo.postRepliesComments(req);
    }
}
