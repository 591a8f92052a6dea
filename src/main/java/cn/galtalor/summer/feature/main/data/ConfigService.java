/*
 * Retrofit interface whose methods each describe one HTTP call relative to the client's base URL
 * and return an RxJava Observable of the parsed body. Most are plain GETs for configuration,
 * adverts, categories, games and menus. The searches send keywords as q_tags with offset and limit
 * paging, and searchSecrets and searchTopics instead take a whole map of query parameters.
 * sendInviteGame is the only POST: it fills the game id into the path and sends the params object
 * as the body. Nothing is sent until an Observable is subscribed.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.FloatingAdvert;
import cn.galtalor.summer.common.model.HotWord;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.feature.groupchat.model.ChatGroupCategory;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.login.presentation.model.resp.LoginChannelResp;
import cn.galtalor.summer.feature.main.presentation.model.AppConfig;
import cn.galtalor.summer.feature.main.presentation.model.AppConfigFate;
import cn.galtalor.summer.feature.main.presentation.model.DiscoveryMenu;
import cn.galtalor.summer.feature.main.presentation.model.NearbyTopEntry;
import cn.galtalor.summer.feature.main.presentation.model.SplashAdvert;
import cn.galtalor.summer.feature.main.presentation.model.SummerGame;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.req.SendGameInviteParams;
import cn.galtalor.summer.feature.main.presentation.model.res.InviteGameRes;
import cn.galtalor.summer.feature.statistics.AliYunLogConfig;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * App-wide settings, adverts, menus and the searches, as called by ConfigRepo.
 */
public interface ConfigService {
    @GET("app_configs")
    Observable<AppConfig> getAppConfig();

    /**
     * A separate config resource next to app_configs, with its own response type.
     */
    @GET("app_configs/fate")
    Observable<AppConfigFate> getAppConfigFate();

    @GET("adverts/splash")
    Observable<SplashAdvert> getSplashAdvert();

    @GET("adverts/nearby_floating")
    Observable<FloatingAdvert> getNearbyFloatingAdvert();

    @GET("group_categories")
    Observable<List<ChatGroupCategory>> getChatGroupCategory();

    @GET("games")
    Observable<List<SummerGame>> getInviteGames();

    /**
     * {game_id} is replaced by gameId, so 42 gives games/42/invites.
     */
    @POST("games/{game_id}/invites")
    Observable<InviteGameRes> sendInviteGame(@Path("game_id") String gameId, @Body SendGameInviteParams params);

    /**
     * Each argument becomes a query parameter; the int ones are always sent, so a zero goes out as
     * 0, while a null cityId or q_tags is left out.
     */
    @GET("users/radar")
    Observable<List<User>> getRadar(@Query("q_tags") String q_tags, @Query("gender") int gender, @Query("relationship_status") int relationshipStatus,
                                    @Query("offset") int offset, @Query("limit") int limit, @Query("city_id") String cityId);

    /**
     * scope narrows which hot words come back; the same parameter name is used by searchWalls.
     */
    @GET("hot_words")
    Observable<List<HotWord>> getHotWords(@Query("scope") String scope);

    /**
     * keywords goes out as q_tags, the same parameter getRadar filters users by.
     */
    @GET("hobbies")
    Observable<List<InterestGroup>> searchInterestGroups(@Query("q_tags") String keywords, @Query("offset") int offset, @Query("limit") int limit);

    @GET("groups")
    Observable<List<GroupChat>> searchGroups(@Query("q_tags") String keywords, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Takes both a scope and q_tags, plus offset and limit paging.
     */
    @GET("question_boards")
    Observable<List<WallQuestion>> searchWalls(@Query("scope") String scope, @Query("q_tags") String keywords, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Each map entry becomes one query parameter; Retrofit rejects a null key or value in this
     * map.
     */
    @GET("secrets")
    Observable<List<Secret>> searchSecrets(@QueryMap Map<String, Object> options);

    @GET("activities")
    Observable<List<CommonTopic>> searchTopics(@QueryMap Map<String, Object> options);

    /**
     * version is passed as a query parameter alongside the log config request.
     */
    @GET("aliyun_log_config")
    Observable<AliYunLogConfig> getAliYunConfig(@Query("version") String version);

    /**
     * menuType picks which set of discovery menus comes back.
     */
    @GET("discovery_menus")
    Observable<List<DiscoveryMenu>> getDiscoveryMenu(@Query("menu_type") int menuType);

    /**
     * Returns a LoginChannelResp, whose sms flag says whether phone login is on offer.
     */
    @GET("login_channels")
    Observable<LoginChannelResp> getLoginChannels();

    @GET("nearby_top_entries")
    Observable<List<NearbyTopEntry>> getNeaybyTopEntries();
}
