/*
 * Repository for the collected-sticker endpoints. Each method creates the sticker service through
 * ServiceGenerator on that call and returns the service's observable. The delete and sort methods
 * write their action type into the request object before sending it.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.third.ease.emojicon.model.SummerEmojiconEntity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SummerEmojiconsCollectRepo {

    @Inject
    public SummerEmojiconsCollectRepo() {
    }

    public Observable<List<SummerEmojiconEntity>> getMyCollectedSummerEmojicons() {
        return ServiceGenerator.createService(SummerEmojiconsService.class).getMyCollectedSummerEmojicons();
    }

    public Observable<SummerEmojiconEntity> postCollectSummerEmojicon(SummerEmojiconCollectReq req) {
        return ServiceGenerator.createService(SummerEmojiconsService.class).postCollectedSummerEmojicon(req);
    }

    /**
     * Mutates the caller's request: after this call its action type is "delete", which matters if
     * the same object is reused for another call.
     */
    public Observable<Object> deleteCollectSummerEmojicon(SummerEmojiconCollectIdsReq ids) {
        ids.setAction_type("delete");
        return ServiceGenerator.createService(SummerEmojiconsService.class).deleteCollectedSummerEmojicon(ids);
    }

    /**
     * Like delete, this overwrites the passed request's action type, here with "sort", before the
     * request is sent.
     */
    public Observable<Object> soreCollectSummerEmojicon(SummerEmojiconCollectIdsReq ids) {
        ids.setAction_type("sort");
        return ServiceGenerator.createService(SummerEmojiconsService.class).sortCollectedSummerEmojicon(ids);
    }
}
