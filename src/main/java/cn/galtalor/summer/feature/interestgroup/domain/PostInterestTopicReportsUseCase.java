/*
 * Reports content by passing a PostBBSReportsReq straight to InterestGroupRepo.postReports; the
 * use case adds no mapping or validation of its own.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSReportsReq;

import javax.inject.Inject;

import rx.Observable;

public class PostInterestTopicReportsUseCase extends UseCase<PostBBSReportsReq,Object> {

    InterestGroupRepo repo;

    @Inject
    public PostInterestTopicReportsUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    /**
     * The result type is declared as Object, so callers get no typed payload from this use case.
     */
    @Override
    protected Observable buildUseCaseObservable(PostBBSReportsReq req) {
        return repo.postReports(req);
    }
}
