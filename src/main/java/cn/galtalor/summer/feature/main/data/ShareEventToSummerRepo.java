/*
 * Forwards a share event to ShareEventToSummerService.postShareEvent through a service obtained
 * from ServiceGenerator. The request object is passed through unchanged as the body.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.data.ServiceGenerator;

import javax.inject.Inject;

import rx.Observable;

public class ShareEventToSummerRepo {

    @Inject
    public ShareEventToSummerRepo() {
    }

    public Observable<Object> postShareEventToSummerServer(ShareEventToSummerReq req) {
        return ServiceGenerator.createService(ShareEventToSummerService.class)
                .postShareEvent(req);
    }
}
