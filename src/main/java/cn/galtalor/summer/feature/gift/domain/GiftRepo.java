/*
 * Turns gift requests into calls on the GiftService HTTP interface and returns the resulting
 * observables as they are. Each method gets a service from ServiceGenerator before calling it. The
 * read methods unpack request fields into query values here, so a null request fails before any
 * call is made.
 */
package cn.galtalor.summer.feature.gift.domain;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.gift.model.GetGiftsReq;
import cn.galtalor.summer.feature.gift.model.Gift;
import cn.galtalor.summer.feature.gift.model.GiftDetail;
import cn.galtalor.summer.feature.gift.model.SendGiftReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GiftRepo {

    @Inject
    public GiftRepo() {
    }

    public Observable<Object> sendGift(SendGiftReq req) {
        return ServiceGenerator.createService(GiftService.class).sendGift(req);
    }

    public Observable<List<Gift>> getAllGifts(PageReq pageReq) {
        // Only the limit and offset are sent, read from the PageReq getters.
        return ServiceGenerator.createService(GiftService.class).getAllGifts(pageReq.getLimit(), pageReq.getOffset());
    }

    public Observable<List<Gift>> getMyGifts(GetGiftsReq req) {
        return ServiceGenerator.createService(GiftService.class).getMyGifts(req.user_id, req.limit, req.offset, req.scope);
    }

    public Observable<List<GiftDetail>> getGiftDetailList(GetGiftsReq req) {
        // Sends the same fields as getMyGifts plus the gift id, which the service uses as the
        // q[gift_id_eq] filter.
        return ServiceGenerator.createService(GiftService.class).getGiftDetailList(req.user_id, req.limit, req.offset, req.scope, req.gift_id);
    }
}
