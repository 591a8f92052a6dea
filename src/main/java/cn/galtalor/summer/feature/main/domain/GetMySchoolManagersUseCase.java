/*
 * Loads a list of WallMyShoolManager entries for an IdReq by passing the request unchanged to
 * QuestionsRepo.getSchoolManagers and returning that Observable without subscribing.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMySchoolManagersUseCase extends UseCase<IdReq, List<WallMyShoolManager>> {
    QuestionsRepo questionsRepo;

    @Inject
    public GetMySchoolManagersUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return questionsRepo.getSchoolManagers(req);
    }
}
