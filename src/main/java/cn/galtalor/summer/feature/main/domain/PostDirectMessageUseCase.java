/*
 * Takes a GetDirectMessageNumReq, pulls out its question and answer ids and calls
 * QuestionsRepo.postDirectMessage with them, with DirectMessageNumBean as the declared result
 * type.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.DirectMessageNumBean;
import cn.galtalor.summer.feature.main.presentation.model.req.GetDirectMessageNumReq;

import javax.inject.Inject;

import rx.Observable;

public class PostDirectMessageUseCase extends UseCase<GetDirectMessageNumReq, DirectMessageNumBean> {

    QuestionsRepo questionsRepo;

    @Inject
    public PostDirectMessageUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetDirectMessageNumReq request) {
        // The question id goes first and the answer id second, and a null request throws before
        // the repository is reached.
        return questionsRepo.postDirectMessage(request.getQuestion_id(),request.getAnswer_id());
    }
}
