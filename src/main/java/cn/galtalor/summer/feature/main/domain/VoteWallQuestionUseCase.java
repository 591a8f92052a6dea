/*
 * Casts a vote on a wall question by passing a VoteWallQuestionReq to
 * QuestionsRepo.voteWallQuestion. The declared result is WallVoting.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallVoting;
import cn.galtalor.summer.feature.main.presentation.model.req.VoteWallQuestionReq;

import javax.inject.Inject;

import rx.Observable;

public class VoteWallQuestionUseCase extends UseCase<VoteWallQuestionReq, WallVoting> {
    QuestionsRepo repo;

    @Inject
    public VoteWallQuestionUseCase(QuestionsRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(VoteWallQuestionReq arg) {
        // Returns the repository's Observable unchanged, so whatever WallVoting value or error it
        // emits reaches subscribers directly.
        return repo.voteWallQuestion(arg);
    }
}
