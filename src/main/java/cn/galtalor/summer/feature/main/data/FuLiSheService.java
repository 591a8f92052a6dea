package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.feature.main.presentation.model.res.FuLiSheRes;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface FuLiSheService {
    /**
     * The welfare page's address comes from the app config as a whole URL.
     */
    @GET
    Observable<FuLiSheRes> getUrl(@Url String url);
}
