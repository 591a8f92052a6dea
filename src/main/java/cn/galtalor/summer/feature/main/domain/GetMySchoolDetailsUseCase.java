/*
 * Loads a single WallMyShoolDetailsInfo through QuestionsRepo and returns that Observable without
 * subscribing; the repository method it calls, getMySchoolDetailsInfo, takes no arguments.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolDetailsInfo;

import javax.inject.Inject;

import rx.Observable;

public class GetMySchoolDetailsUseCase extends UseCase<IdReq, WallMyShoolDetailsInfo> {
    /**
     * Injected once through the constructor and read each time the Observable is built.
     */
    QuestionsRepo questionsRepo;

    @Inject
    public GetMySchoolDetailsUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return questionsRepo.getMySchoolDetailsInfo();
    }
}
