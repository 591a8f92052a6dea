/*
 * Adapts QuestionsRepo.getVoters to the UseCase contract: a PostQuestionVotesReq goes in, and the
 * repository's Observable of voters comes back unchanged.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionVotesReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetQuestionVotersUseCase extends UseCase<PostQuestionVotesReq, List<Voter>> {
    QuestionsRepo questionsRepo;

    @Inject
    public GetQuestionVotersUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    /**
     * Returns the repository's stream untouched; because the return type is the raw Observable,
     * the compiler does not check that it emits List<Voter>.
     */
    @Override
    protected Observable buildUseCaseObservable(PostQuestionVotesReq postQuestionVotesReq) {
        return questionsRepo.getVoters(postQuestionVotesReq);
    }
}
