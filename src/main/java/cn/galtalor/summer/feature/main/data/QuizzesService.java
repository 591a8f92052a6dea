package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.feature.main.presentation.model.Quizee;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * One answer sheet of the user's quizzes; the lists and marking are in UserService.
 */
public interface QuizzesService {
    @GET("user/quizzes/{quiz_id}")
    Observable<Quizee> getQuizzes(@Path("quiz_id") String id);

    @POST("user/quizzes/{quiz_id}/read_reply")
    Observable<Object> postQuizzeReadReply(@Path("quiz_id") String id, @Query("content") String content);

    /**
     * Marks the sheet's burn-after-reading photos as seen.
     */
    @PUT("user/quizzes/{quiz_id}/images_status")
    Observable<Object> putQuizzeImageReadState(@Path("quiz_id") String id);
}
