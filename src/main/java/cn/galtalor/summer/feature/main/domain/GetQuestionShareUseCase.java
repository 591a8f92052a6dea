/*
 * Fetches board share info for an IdReq from QuestionsRepo and passes the resulting Observable to
 * the UseCase base class.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import javax.inject.Inject;

import rx.Observable;

public class GetQuestionShareUseCase extends UseCase<IdReq, ShareInfo> {

    QuestionsRepo questionsRepo;

    @Inject
    public GetQuestionShareUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    /**
     * The IdReq is forwarded to getBoardShareInfo unchanged, without checks.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return questionsRepo.getBoardShareInfo(idReq);
    }
}
