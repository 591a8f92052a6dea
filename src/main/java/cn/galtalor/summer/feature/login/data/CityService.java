/*
 * Retrofit declaration of a GET to the cities path whose response is parsed into a list of
 * CityResp.
 */
package cn.galtalor.summer.feature.login.data;

import cn.galtalor.summer.feature.login.presentation.model.resp.CityResp;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface CityService {
    @GET("cities")
    Observable<List<CityResp>> cities();
}
