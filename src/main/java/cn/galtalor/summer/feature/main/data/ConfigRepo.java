/*
 * Collects the app-wide calls on ConfigService: app config, splash and floating adverts, chat
 * group categories, invite games, radar users, hot words, several searches, logging config,
 * discovery menu, login channels and nearby entries. Each method obtains the service through
 * ServiceGenerator and returns its Observable, forwarding the request fields the endpoint needs.
 * Methods taking DefaultReq never read it, so any instance, including null, can be passed. The
 * wall, secret and topic searches take their scope from SummerKeeper.readSchoolFilter at call time
 * rather than from the request, so results follow the stored school filter.
 */
package cn.galtalor.summer.feature.main.data;

import android.text.TextUtils;

import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.FloatingAdvert;
import cn.galtalor.summer.common.model.HotWord;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.IntReq;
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
import cn.galtalor.summer.feature.main.presentation.model.req.SendGameInviteReq;
import cn.galtalor.summer.feature.main.presentation.model.res.InviteGameRes;
import cn.galtalor.summer.feature.radar.model.GetRadarReq;
import cn.galtalor.summer.feature.search.model.SearchReq;
import cn.galtalor.summer.feature.statistics.AliYunLogConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class ConfigRepo {
    @Inject
    public ConfigRepo() {
    }

    /**
     * req is not read; the endpoint takes no arguments.
     */
    public Observable<AppConfig> getAppConfig(DefaultReq req) {
        return ServiceGenerator.createService(ConfigService.class)
                .getAppConfig();
    }

    public Observable<AppConfigFate> getConfigFate(DefaultReq req) {
        return ServiceGenerator.createService(ConfigService.class)
                .getAppConfigFate();
    }

    public Observable<SplashAdvert> getSplashAdvert(DefaultReq req) {
        return ServiceGenerator.createService(ConfigService.class)
                .getSplashAdvert();
    }

    public Observable<List<ChatGroupCategory>> getChatGroupCategory(DefaultReq req) {
        return ServiceGenerator.createService(ConfigService.class)
                .getChatGroupCategory();
    }

    public Observable<List<SummerGame>> getInviteGames(DefaultReq req) {
        return ServiceGenerator.createService(ConfigService.class)
                .getInviteGames();
    }

    public Observable<InviteGameRes> sendInviteGame(SendGameInviteReq req) {
        // game_id and params are passed as separate arguments; how params reaches the server is
        // set by ConfigService.sendInviteGame.
        return ServiceGenerator.createService(ConfigService.class)
                .sendInviteGame(req.game_id, req.params);
    }

    public Observable<FloatingAdvert> getNearbyFloatingAdvert(DefaultReq req) {
        return ServiceGenerator.createService(ConfigService.class)
                .getNearbyFloatingAdvert();
    }

    public Observable<List<User>> getRadar(GetRadarReq req) {
        // Six request fields are passed positionally, so their order must match the parameter list
        // of ConfigService.getRadar.
        return ServiceGenerator.createService(ConfigService.class)
                .getRadar(req.q_tags, req.gender, req.relationship_status, req.offset, req.limit, req.city_id);
    }

    public Observable<List<HotWord>> getHotWords(IdReq req) {
        // The id from IdReq is the only input.
        return ServiceGenerator.createService(ConfigService.class)
                .getHotWords(req.getId());
    }

    public Observable<List<InterestGroup>> searchInterestGroups(SearchReq req) {
        // Interest group and group searches send keywords, offset and limit straight from req with
        // no emptiness checks.
        return ServiceGenerator.createService(ConfigService.class)
                .searchInterestGroups(req.keywords, req.offset, req.limit);
    }

    public Observable<List<GroupChat>> searchGroups(SearchReq req) {
        return ServiceGenerator.createService(ConfigService.class)
                .searchGroups(req.keywords, req.offset, req.limit);
    }

    public Observable<List<WallQuestion>> searchWalls(SearchReq req) {
        // Unlike the two searches above, walls also send a scope read from SummerKeeper.
        return ServiceGenerator.createService(ConfigService.class)
                .searchWalls(SummerKeeper.readSchoolFilter(), req.keywords, req.offset, req.limit);
    }

    /**
     * Builds a query map with offset, limit and scope always present and q_tags and q_images only
     * when non-empty; for example keywords "cat" with an empty mediaType gives offset, limit,
     * scope and q_tags=cat, with no q_images key.
     */
    public Observable<List<Secret>> searchSecrets(SearchReq req) {
        Map<String, Object> options = new HashMap<>();
        options.put("offset", req.offset);
        options.put("limit", req.limit);
        // scope is put with no check, unlike the optional keys after it.
        options.put("scope", SummerKeeper.readSchoolFilter());
        if (!TextUtils.isEmpty(req.keywords)) {
            options.put("q_tags", req.keywords);
        }
        if (!TextUtils.isEmpty(req.mediaType)) {
            options.put("q_images", req.mediaType);
        }
        return ServiceGenerator.createService(ConfigService.class)
                .searchSecrets(options);
    }

    /**
     * Builds the same map as searchSecrets, sent to the topic search instead.
     */
    public Observable<List<CommonTopic>> searchTopics(SearchReq req) {
        Map<String, Object> options = new HashMap<>();
        options.put("offset", req.offset);
        options.put("limit", req.limit);
        options.put("scope", SummerKeeper.readSchoolFilter());
        if (!TextUtils.isEmpty(req.keywords)) {
            options.put("q_tags", req.keywords);
        }
        if (!TextUtils.isEmpty(req.mediaType)) {
            options.put("q_images", req.mediaType);
        }
        return ServiceGenerator.createService(ConfigService.class)
                .searchTopics(options);
    }

    public Observable<AliYunLogConfig> getAliYunConfig(DefaultReq req) {
        // A constant version string is sent; req is not read.
        return ServiceGenerator.createService(ConfigService.class)
                .getAliYunConfig("5.0.1");
    }

    public Observable<List<DiscoveryMenu>> getDiscoveryMenu(IntReq req) {
        // IntReq.id is forwarded unchanged to pick the menu.
        return ServiceGenerator.createService(ConfigService.class)
                .getDiscoveryMenu(req.id);
    }

    public Observable<LoginChannelResp> getLoginChannels() {
        // Takes no request at all, unlike the DefaultReq methods.
        return ServiceGenerator.createService(ConfigService.class)
                .getLoginChannels();
    }

    public Observable<List<NearbyTopEntry>> getNeaybyTopEntries() {
        return ServiceGenerator.createService(ConfigService.class)
                .getNeaybyTopEntries();
    }
}
