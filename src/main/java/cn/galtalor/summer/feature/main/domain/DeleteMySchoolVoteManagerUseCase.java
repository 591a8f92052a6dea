/*
 * Withdraws a school manager vote by passing the whole IdReq to
 * QuestionsRepo.deleteVoteSchoolManager, with the stream typed to yield WallMyShoolManager.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolManager;

import javax.inject.Inject;

import rx.Observable;

public class DeleteMySchoolVoteManagerUseCase extends UseCase<IdReq, WallMyShoolManager>{

    QuestionsRepo questionsRepo;

    @Inject
    public DeleteMySchoolVoteManagerUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        // The exit-manager use case unwraps getId(), but this one forwards the request object
        // itself, so a null request reaches the repo rather than failing here.
        return questionsRepo.deleteVoteSchoolManager(idReq);
    }

}
