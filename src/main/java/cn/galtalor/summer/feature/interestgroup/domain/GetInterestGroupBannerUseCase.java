/*
 * Fetches interest-group banners by passing a DefaultReq to the repository's getBanner stream,
 * which is declared to emit a list of InterestGroupBanner.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroupBanner;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetInterestGroupBannerUseCase extends UseCase<DefaultReq, List<InterestGroupBanner>> {

    /**
     * The injected constructor sets this field, and buildUseCaseObservable reads it each time.
     */
    InterestGroupRepo repo;

    @Inject
    public GetInterestGroupBannerUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        // The request is passed through without checks or mapping.
        return this.repo.getBanner(defaultReq);
    }
}
