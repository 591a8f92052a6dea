/*
 * Deletes a topic reply comment by forwarding the DelCommentReq to RepliesRepo.delComment and
 * exposing the repo's observable directly.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.RepliesRepo;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;

import javax.inject.Inject;

import rx.Observable;

public class DelTopicReplyCommentUseCase extends UseCase<DelCommentReq, Comment>{

    RepliesRepo repo;

    @Inject
    public DelTopicReplyCommentUseCase(RepliesRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DelCommentReq delCommentReq) {
        // The request object passes through whole, so every field it carries reaches the repo
        // unchanged.
        return repo.delComment(delCommentReq);
    }
}
