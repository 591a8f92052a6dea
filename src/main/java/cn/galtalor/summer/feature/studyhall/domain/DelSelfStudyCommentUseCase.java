/*
 * Deletes a comment by handing a DelCommentReq to StudyHallRepo.delComment and returning that
 * Observable as is. The type parameters promise a Comment, but the override returns a raw
 * Observable, so nothing here checks the emitted type.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;

import javax.inject.Inject;

import rx.Observable;

public class DelSelfStudyCommentUseCase extends UseCase<DelCommentReq, Comment> {

    StudyHallRepo repo;
    @Inject
    public DelSelfStudyCommentUseCase(StudyHallRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DelCommentReq params) {
        return repo.delComment(params);
    }

}
