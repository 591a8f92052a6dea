/*
 * Retrofit declaration of school lookups: a bare GET to schools, a GET of one school's departments
 * with the id filling {school_id}, and a filtered GET to the same schools path.
 */
package cn.galtalor.summer.feature.login.data;

import cn.galtalor.summer.feature.login.presentation.model.resp.DepartmentResp;
import cn.galtalor.summer.feature.login.presentation.model.resp.SchoolResp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface SchoolService {
    @GET("schools")
    Observable<List<SchoolResp>> schools();


    @GET("schools/{school_id}/departments")
    Observable<List<DepartmentResp>> departments(@Path("school_id") String schoolId);


    /**
     * Uses the same path as schools(), so only the five query parameters set the two requests
     * apart.
     */
    @GET("schools")
    Observable<List<SchoolResp>> getSchools(@Query("q_tags") String q_tags, @Query("lat") double lat, @Query("lng") double lng, @Query("limit") int limit, @Query("offset") int offset);


}
