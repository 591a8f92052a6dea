/*
 * Submits a comment by passing the CommentReq unchanged to ActivitiesRepo.postActivitiesComments
 * and returning its Observable, declared to produce the resulting Comment.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;

import javax.inject.Inject;

import rx.Observable;

public class PostActivitiesCommentsUseCase extends UseCase<CommentReq, Comment> {

    ActivitiesRepo  activitiesRepo;

    @Inject
    public PostActivitiesCommentsUseCase(ActivitiesRepo activitiesRepo) {
        this.activitiesRepo = activitiesRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(CommentReq params) {
        return activitiesRepo.postActivitiesComments(params);
    }
}
