/*
 * Gets a random comment for a question score: the DefaultReq is passed through to
 * CommonRepo.getQuestionScoreRandomComment, and the resulting Observable, declared for
 * RandomComment, is returned with no further operators.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.model.RandomComment;

import javax.inject.Inject;

import rx.Observable;

public class GetQuestionScoreRandomCommentUseCase extends UseCase<DefaultReq, RandomComment> {

    CommonRepo repo;

    @Inject
    public GetQuestionScoreRandomCommentUseCase(CommonRepo repo){
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.getQuestionScoreRandomComment(defaultReq);
    }
}
