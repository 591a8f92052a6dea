/*
 * Removes a wall question comment by sending the DelCommentReq to QuestionsRepo.delComment. Its
 * declared result type is WallAnswer, unlike the Comment result used by the secrets and reply
 * comment deletions.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallAnswer;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;

import javax.inject.Inject;

import rx.Observable;

public class DelWallQuestionCommentUseCase extends UseCase<DelCommentReq, WallAnswer>{

    QuestionsRepo repo;

    @Inject
    public DelWallQuestionCommentUseCase(QuestionsRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DelCommentReq delCommentReq) {
        // Nothing is transformed: the repo's observable, with whatever it emits or errors, is
        // exactly what this method returns.
        return repo.delComment(delCommentReq);
    }
}
