package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.presentation.model.User;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Following a user: one path, POST to follow and DELETE to unfollow, like user/blocks.
 */
public interface FollowService {
    @POST("user/followings/{following_id}")
    Observable<List<User>> follow(@Path("following_id") String id);

    @DELETE("user/followings/{following_id}")
    Observable<List<User>> unfollow(@Path("following_id") String id);
}
