/*
 * Supplies the school-zone share info to the UseCase base class as an Observable, taken straight
 * from QuestionsRepo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import javax.inject.Inject;

import rx.Observable;

public class GetMySchoolShareInfoUseCase extends UseCase<IdReq, ShareInfo> {

    QuestionsRepo questionsRepo;

    @Inject
    public GetMySchoolShareInfoUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    /**
     * The IdReq argument is not read, because the repository call takes no parameters, so every id
     * leads to the same repository call.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return questionsRepo.getSchoolZoneShare();
    }
}
