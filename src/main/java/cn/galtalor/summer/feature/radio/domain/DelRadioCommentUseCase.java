/*
 * Exposes deleting a radio comment as a use case driven by a DelCommentReq and typed to yield a
 * Comment.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;

import javax.inject.Inject;

import rx.Observable;

public class DelRadioCommentUseCase extends UseCase<DelCommentReq, Comment> {
    RadioRepo repo;

    @Inject
    public DelRadioCommentUseCase(RadioRepo repo) {
        this.repo = repo;
    }

    /**
     * No checks or mapping happen here; the repository's Observable is returned as is.
     */
    @Override
    protected Observable buildUseCaseObservable(DelCommentReq req) {
        return repo.delRadioComment(req);
    }
}
