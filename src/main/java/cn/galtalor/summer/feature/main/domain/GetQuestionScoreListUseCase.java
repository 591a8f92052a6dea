/*
 * Pages through the question score list via QuestionsRepo, giving the UseCase base class an
 * Observable of a WallQuestion list for each PageReq.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetQuestionScoreListUseCase extends UseCase<PageReq, List<WallQuestion>> {
    QuestionsRepo questionsRepo;
    @Inject
    public GetQuestionScoreListUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    /**
     * The page request reaches the repository unchanged, so paging behaviour is decided there.
     */
    @Override
    protected Observable buildUseCaseObservable(PageReq pageReq) {
        return questionsRepo.getQuestionScoreList(pageReq);
    }
}
