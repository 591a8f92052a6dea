/*
 * Fetches the comments of an interest-group post. buildUseCaseObservable hands the
 * GetCommonCommentsReq to InterestGroupRepo.getComments and returns that Observable unchanged, so
 * it emits a list of Comment.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetInterestTopicCommentsUseCase extends UseCase<GetCommonCommentsReq, List<Comment>> {
    InterestGroupRepo repo;

    @Inject
    public GetInterestTopicCommentsUseCase(InterestGroupRepo repo){
        this.repo = repo;
    }

    /**
     * The request's id, offset, limit and sort all reach the service through the repo, and nothing
     * is filtered or reordered here.
     */
    @Override
    protected Observable buildUseCaseObservable(GetCommonCommentsReq req) {
        return repo.getComments(req);
    }
}
