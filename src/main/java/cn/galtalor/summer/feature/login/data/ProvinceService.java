/*
 * Retrofit GET to the same cities path that CityService uses, with the response parsed here into a
 * list of ProvinceResp.
 */
package cn.galtalor.summer.feature.login.data;

import cn.galtalor.summer.feature.login.presentation.model.resp.ProvinceResp;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface ProvinceService {
    @GET("cities")
    Observable<List<ProvinceResp>> getProvinces();


}
