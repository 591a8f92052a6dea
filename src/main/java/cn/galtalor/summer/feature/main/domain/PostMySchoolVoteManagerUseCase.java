/*
 * Posts a vote for a school manager by passing the IdReq straight to
 * QuestionsRepo.postVoteSchoolManager; results are declared as WallMyShoolManager.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolManager;

import javax.inject.Inject;

import rx.Observable;

public class PostMySchoolVoteManagerUseCase extends UseCase<IdReq,WallMyShoolManager> {
    QuestionsRepo questionsRepo;

    @Inject
    public PostMySchoolVoteManagerUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    /**
     * Forwards the whole IdReq rather than unpacking it, unlike the apply and identity use cases.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq id) {
        return questionsRepo.postVoteSchoolManager(id);
    }
}
