/*
 * Deletes a wall question by id through QuestionsRepo.deleteWallQuestion, and records a statistics
 * event when the stream is built.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;

import javax.inject.Inject;

import rx.Observable;

public class DelWallQuestionUseCase extends UseCase<IdReq, Object>{

    QuestionsRepo repo;

    @Inject
    public DelWallQuestionUseCase(QuestionsRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        // This runs while the observable is being built, before anything subscribes. The event is
        // therefore logged even if the deletion later fails or the stream is never subscribed.
        ThrdStatisticsAPI.submitLog("ev_blackboard_delete_question");
        return repo.deleteWallQuestion(idReq);
    }
}
