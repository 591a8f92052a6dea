/*
 * Retrofit declarations of the karaoke HTTP API: each method's annotation gives the verb and
 * relative path, @Path values fill the braces and @Query values are appended to the URL. All calls
 * return RxJava Observables, which KaraokeRepo passes on to the use cases unchanged.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import cn.galtalor.summer.feature.karaoke.mode.CreateKaraokeLyricReq;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;
import cn.galtalor.summer.feature.karaoke.mode.KaraokeSing;
import cn.galtalor.summer.feature.karaoke.mode.KaraokeSong;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface KaraokeService {

    /**
     * Paths are relative; the base URL comes from the Retrofit instance that builds this
     * interface.
     */
    @GET("small_karaoke_songs")
    Observable<List<Karaoke>> getAllKaraokeSongs(@Query("limit") int limit,
                                                 @Query("offset") int offset);

    /**
     * Returns Object because no response shape is declared; Retrofit rejects a null id since path
     * values cannot be null.
     */
    @DELETE("small_karaoke_sings/{id}")
    Observable<Object> deleteKaraokeSing(@Path("id") final String id);

    @POST("small_karaoke_sings/{id}/votes")
    Observable<Object> voteKaraokeSing(@Path("id") final String id);

    @GET("small_karaoke_songs/search/songs")
    Observable<List<KaraokeSong>> searchKaraokeSong(@Query("search_key") String searchKey, @Query("limit") int limit, @Query("offset") int offset);

    @GET("small_karaoke_songs/search/lyrics")
    Observable<List<Karaoke>> searchKaraokeLyric(@Query("name") String name, @Query("singer") String singer, @Query("limit") int limit, @Query("offset") int offset);

    @GET("small_karaoke_songs/recommended/lyrics")
    Observable<List<Karaoke>> getRandomKaraokeLyric(@Query("limit") int limit, @Query("offset") int offset);

    /**
     * The song id goes in the path while url is a query parameter, not part of a body.
     */
    @POST("small_karaoke_songs/{id}/sings")
    Observable<KaraokeSing> postKaraokeSing(@Path("id") String id, @Query("url") String url);

    @POST("small_karaoke_songs")
    Observable<Karaoke> createKaraokeLyric(@Body CreateKaraokeLyricReq req);

    @GET("small_karaoke_songs/{id}")
    Observable<Karaoke> getKaraokeDetail(@Path("id") final String id);

    /**
     * sort is a String and is omitted from the URL when null, but lat and lng are primitive
     * doubles and are always sent.
     */
    @GET("small_karaoke_songs/{id}/sings")
    Observable<List<KaraokeSing>> getKaraokeSings(@Path("id") String id, @Query("sort") String sort, @Query("lat") double lat, @Query("lng") double lng, @Query("limit") int limit, @Query("offset") int offset);

    @GET("users/{user_id}/small_karaoke_sings")
    Observable<List<Karaoke>> getUserKaraokeSongs(@Path("user_id") String userId, @Query("limit") int limit, @Query("offset") int offset);
}
