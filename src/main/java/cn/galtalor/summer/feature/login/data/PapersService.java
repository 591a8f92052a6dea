/*
 * Retrofit declaration for papers: a POST to papers creates one from a QuestionReq body, and a GET
 * to papers/{id} fetches one by its id.
 */
package cn.galtalor.summer.feature.login.data;

import cn.galtalor.summer.feature.login.presentation.model.req.QuestionReq;
import cn.galtalor.summer.feature.main.presentation.model.res.PaperRes;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface PapersService {

    @POST("papers")
    Observable<PaperRes> createPaper(@Body QuestionReq req);

    @GET("papers/{id}")
    Observable<PaperRes> getPaper(@Path("id") String id);

}
