/*
 * Use case whose declared output is WallMyShoolDetailsInfo and whose stream is
 * QuestionsRepo.postBoostMySchool, returned for any IdReq passed in.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolDetailsInfo;

import javax.inject.Inject;

import rx.Observable;

public class PostMySchoolBoostUseCase extends UseCase<IdReq,WallMyShoolDetailsInfo>{

    QuestionsRepo questionsRepo;

    @Inject
    public PostMySchoolBoostUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    /**
     * Hands back the repository stream directly, so emissions and errors come unchanged from
     * QuestionsRepo.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq id) {
        return questionsRepo.postBoostMySchool();
    }
}
