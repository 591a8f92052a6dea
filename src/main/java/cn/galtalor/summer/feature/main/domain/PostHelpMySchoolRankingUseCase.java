/*
 * Use case that answers each call with the QuestionsRepo postSchoolFighting stream, typed as
 * taking an IdReq and emitting Object.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import javax.inject.Inject;

import rx.Observable;

public class PostHelpMySchoolRankingUseCase extends UseCase<IdReq,Object> {
    QuestionsRepo questionsRepo ;

    @Inject
    public PostHelpMySchoolRankingUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    /**
     * Returns the repository observable as is, without adding operators.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq id) {
        return questionsRepo.postSchoolFighting();
    }
}
