/*
 * Posts a comment by sending a CommentReq to StudyHallRepo.postComment, declaring a single Comment
 * as the result. The request is not validated here, so empty text or a missing target reaches the
 * repo as given.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;

import javax.inject.Inject;

import rx.Observable;

public class PostSelfStudyCommentUseCase extends UseCase<CommentReq, Comment> {

    StudyHallRepo repo;

    @Inject
    public PostSelfStudyCommentUseCase(StudyHallRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(CommentReq params) {
        return repo.postComment(params);
    }

}
