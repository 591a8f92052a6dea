/*
 * Loads a WallMySchoolNoticesInfo for an IdReq by forwarding the request unchanged to
 * QuestionsRepo.getSchoolNotices and returning that Observable; building it subscribes to nothing.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallMySchoolNoticesInfo;

import javax.inject.Inject;

import rx.Observable;

public class GetMySchoolNoticesUseCase extends UseCase<IdReq, WallMySchoolNoticesInfo> {
    QuestionsRepo questionsRepo;

    @Inject
    public GetMySchoolNoticesUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return questionsRepo.getSchoolNotices(req);
    }
}
