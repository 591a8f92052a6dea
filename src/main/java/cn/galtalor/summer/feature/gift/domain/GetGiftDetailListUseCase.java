/*
 * Gives the UseCase base an observable of the log entries for one gift. The repository builds it
 * from the request's user, paging, scope and gift id.
 */
package cn.galtalor.summer.feature.gift.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.gift.model.GetGiftsReq;
import cn.galtalor.summer.feature.gift.model.GiftDetail;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetGiftDetailListUseCase extends UseCase<GetGiftsReq, List<GiftDetail>> {
    GiftRepo repo;

    @Inject
    public GetGiftDetailListUseCase(GiftRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetGiftsReq pageReq) {
        return repo.getGiftDetailList(pageReq);
    }
}
