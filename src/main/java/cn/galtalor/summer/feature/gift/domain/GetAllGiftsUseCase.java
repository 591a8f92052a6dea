/*
 * Gives the UseCase base an observable of one page of all gifts, fetched by the gift repository
 * with the request's limit and offset.
 */
package cn.galtalor.summer.feature.gift.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.gift.model.Gift;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAllGiftsUseCase extends UseCase<PageReq, List<Gift>> {
    GiftRepo repo;

    @Inject
    public GetAllGiftsUseCase(GiftRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq pageReq) {
        return repo.getAllGifts(pageReq);
    }
}
