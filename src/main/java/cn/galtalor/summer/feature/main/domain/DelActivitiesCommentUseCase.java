/*
 * A use case that deletes an activity comment by handing the whole DelCommentReq to
 * ActivitiesRepo.delComment, and is declared to yield a Comment.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;

import javax.inject.Inject;

import rx.Observable;

public class DelActivitiesCommentUseCase extends UseCase<DelCommentReq, Comment> {

    ActivitiesRepo activitiesRepo;

    @Inject
    public DelActivitiesCommentUseCase(ActivitiesRepo activitiesRepo) {
        this.activitiesRepo = activitiesRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(DelCommentReq params) {
        // params is passed through as is, so the repo decides which of its ids to read.
        return activitiesRepo.delComment(params);
    }
}
