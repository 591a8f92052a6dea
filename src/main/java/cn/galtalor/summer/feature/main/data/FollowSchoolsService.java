/*
 * Retrofit endpoints under user/followings. Followed schools are read with GET, posted in bulk as
 * a body, and changed one at a time by POST or DELETE on the school's path. Added schools are
 * listed, created from a name sent as a query parameter, and removed by id in the path.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.presentation.model.IdName;
import cn.galtalor.summer.base.presentation.model.School;
import cn.galtalor.summer.feature.main.presentation.model.req.PostFollowSchoolsReq;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Schools the user follows, and schools the user added by name (not in the school list).
 */
public interface FollowSchoolsService {
    @GET("user/followings/schools")
    Observable<List<School>> getFollowing();

    @POST("user/followings/schools")
    Observable<Object> postFollowing(@Body PostFollowSchoolsReq req);

    @POST("user/followings/schools/{school_id}")
    Observable<Object> followSchool(@Path("school_id") String id);

    @DELETE("user/followings/schools/{school_id}")
    Observable<Object> unfollowSchool(@Path("school_id") String id);

    @GET("user/followings/added_schools")
    Observable<List<IdName>> getAddedFollowSchools();

    /**
     * The name travels as a query parameter, so Retrofit URL-encodes it; a null name would be left
     * out of the query entirely.
     */
    @POST("user/followings/added_schools")
    Observable<IdName> addFollowSchool(@Query("name") String name);

    @DELETE("user/followings/added_schools/{id}")
    Observable<IdName> deleteFollowSchool(@Path("id") String id);
}
