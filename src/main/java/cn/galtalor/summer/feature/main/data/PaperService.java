/*
 * Two Retrofit calls on papers: a GET of one paper by id with tips_type as a query parameter, and
 * a POST of the answers to its quizzes, which returns a list of Quizee.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.feature.main.presentation.model.req.QuizzesReq;
import cn.galtalor.summer.feature.main.presentation.model.res.PaperRes;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Reading another user's paper and answering it.
 */
public interface PaperService {
    @GET("papers/{id}")
    Observable<PaperRes> getPaper(@Path("id") String id, @Query("tips_type") int tipsType);

    @POST("papers/{paper_id}/quizzes")
    Observable<List<Quizee>> doQuizzes(@Path("paper_id") String paperId, @Body QuizzesReq req);
}
