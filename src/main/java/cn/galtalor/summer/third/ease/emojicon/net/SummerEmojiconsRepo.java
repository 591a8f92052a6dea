/*
 * Fetches one page of sticker entities by building a SummerEmojiconsService through
 * ServiceGenerator and forwarding the request's paging and search values.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.third.ease.emojicon.model.SummerEmojiconEntity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SummerEmojiconsRepo{

    @Inject
    public SummerEmojiconsRepo() {
    }


    /**
     * The request must be non-null, since its getters are called directly; its limit, offset and
     * search key become the query values.
     */
    public Observable<List<SummerEmojiconEntity>> getAllSummerEmojicons(SummerEmojiconsReq request) {
        return ServiceGenerator.createService(SummerEmojiconsService.class)
                .getAllSummerEmojicons(request.getLimit(), request.getOffset(), request.getSearchKey());
    }

}
