package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.presentation.model.HobbyGroupUpdateFollowedStatesEvent;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import rx.Observable;

/**
 * Follows the interest group whose id is in the request; the Object result carries no typed data.
 */
public class PostFollowInterestGroupUseCase extends UseCase<IdReq, Object> {
    InterestGroupRepo repo;

    @Inject
    public PostFollowInterestGroupUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    /**
     * Sends POST to the group's followings path; once the server has taken it, tells the listeners
     * that the followed groups changed.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.postFollowingHobbies(req).doOnNext(o -> EventBus.getDefault().post(new HobbyGroupUpdateFollowedStatesEvent()));
    }
}
