/*
 * Unfollows an interest group by id through the repository, then posts a followed-state change on
 * the default EventBus. Other parts of the app can react to that change without being called
 * directly.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.presentation.model.HobbyGroupUpdateFollowedStatesEvent;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import rx.Observable;

public class DeleteFollowInterestGroupUseCase extends UseCase<IdReq, Object> {

    /**
     * The injected constructor assigns this repo, and the build step below reads it.
     */
    InterestGroupRepo repo;

    @Inject
    public DeleteFollowInterestGroupUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    /**
     * Once the server has taken the unfollow, tells the listeners that the followed groups changed.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        // The event is posted inside doOnNext, so it fires once for each item the repo emits. It
        // is not posted if the stream fails or completes without an item. The event is built with
        // no arguments.
        return this.repo.deleteFollowingHobbies(idReq).doOnNext(o -> EventBus.getDefault().post(new HobbyGroupUpdateFollowedStatesEvent()));
    }
}
