/*
 * A single endpoint that posts a ShareEventToSummerReq as the body to share_logs.
 */
package cn.galtalor.summer.feature.main.data;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ShareEventToSummerService {
    @POST("share_logs")
    Observable<Object> postShareEvent(@Body ShareEventToSummerReq req);
}
