/*
 * Fetches the direct-message count for one question: only the question id is taken from the
 * request and passed to QuestionsRepo.getDisclosesCount, and the observable that call returns is
 * passed back unchanged.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.DirectMessageNumBean;
import cn.galtalor.summer.feature.main.presentation.model.req.GetDirectMessageNumReq;

import javax.inject.Inject;

import rx.Observable;

public class GetDirectMessageUseCase extends UseCase<GetDirectMessageNumReq,DirectMessageNumBean> {

    QuestionsRepo questionsRepo;

    @Inject
    public GetDirectMessageUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetDirectMessageNumReq param) {
        // param is dereferenced here, so a null request throws a NullPointerException before the
        // repository is ever called.
        return questionsRepo.getDisclosesCount(param.getQuestion_id());
    }
}
