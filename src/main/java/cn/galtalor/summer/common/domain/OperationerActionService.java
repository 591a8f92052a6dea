/*
 * Retrofit endpoint that sends POST to operations/posts with scope, id and status as URL query
 * parameters, not as a body.
 */
package cn.galtalor.summer.common.domain;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface OperationerActionService {

    @POST("operations/posts")
    Observable<Object> postOperation(@Query("scope") String scope, @Query("id") String id, @Query("status") String status);

}
