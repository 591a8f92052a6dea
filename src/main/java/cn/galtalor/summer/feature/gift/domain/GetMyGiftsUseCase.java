/*
 * Gives the UseCase base an observable of a user's gifts. The repository fetches them with the
 * request's user, paging and scope.
 */
package cn.galtalor.summer.feature.gift.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.gift.model.GetGiftsReq;
import cn.galtalor.summer.feature.gift.model.Gift;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMyGiftsUseCase extends UseCase<GetGiftsReq, List<Gift>> {
    GiftRepo repo;

    @Inject
    public GetMyGiftsUseCase(GiftRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetGiftsReq req) {
        return repo.getMyGifts(req);
    }
}
