/*
 * Calls QuestionsRepo.deleteSchoolManager with the id taken out of the IdReq, and returns that
 * observable with an untyped Object result.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import javax.inject.Inject;

import rx.Observable;

public class DeleteMySchoolExitManagerUseCase extends UseCase<IdReq, Object> {

    QuestionsRepo questionsRepo;

    @Inject
    public DeleteMySchoolExitManagerUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        // Only the id reaches the repo. A null request fails with NullPointerException before the
        // repo is called.
        return questionsRepo.deleteSchoolManager(req.getId());
    }
}
