/*
 * Retrofit POST to the relative path feedbacks that sends the request object as the body; the
 * reply is left untyped as Object.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.feature.main.presentation.model.req.FeedbackReq;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface FeedbackService {
    @POST("feedbacks")
    Observable<Object> postFeedbacks(@Body FeedbackReq req);
}
