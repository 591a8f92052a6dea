/*
 * Posts a FeedbackReq through FeedbackRepo.postFeedbacks and exposes the repository's Observable
 * as a UseCase with an Object result type.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.FeedbackRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.FeedbackReq;

import javax.inject.Inject;

import rx.Observable;

public class PostFeedbacksUseCase extends UseCase<FeedbackReq, Object> {

    FeedbackRepo feedbackRepo;

    @Inject
    public PostFeedbacksUseCase(FeedbackRepo feedbackRepo) {
        this.feedbackRepo = feedbackRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(FeedbackReq request) {
        // No transformation or validation is done here before the request reaches the repository.
        return feedbackRepo.postFeedbacks(request);
    }
}
