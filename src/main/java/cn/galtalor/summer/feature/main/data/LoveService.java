package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.presentation.model.User;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Liking a user (我喜欢谁, listed by user/lovers): POST to like, DELETE to take it back.
 */
public interface LoveService {
    @POST("user/lovers/{lover_id}")
    Observable<List<User>> love(@Path("lover_id") String id);

    @DELETE("user/lovers/{lover_id}")
    Observable<List<User>> unlove(@Path("lover_id") String id);
}
