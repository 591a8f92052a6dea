/*
 * Gives the UseCase base an observable that posts a gift-sending request through the gift
 * repository.
 */
package cn.galtalor.summer.feature.gift.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.gift.model.SendGiftReq;

import javax.inject.Inject;

import rx.Observable;

public class SendGiftUseCase extends UseCase<SendGiftReq, Object> {
    GiftRepo repo;

    @Inject
    public SendGiftUseCase(GiftRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(SendGiftReq req) {
        return repo.sendGift(req);
    }
}
