/*
 * Maps request objects onto NearbyService calls for nearby people, schools, group chats, lightning
 * rooms, map and AR map activities, map tips and the map's danmu list. getNearbies alone shapes
 * its arguments: it builds a query map of always-sent location and paging values, plus filters
 * added only when set. The other methods copy request fields into the service's positional
 * parameters, and each Observable is returned as the service gives it.
 */
package cn.galtalor.summer.feature.main.data;

import android.text.TextUtils;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.School;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.armap.model.ARMapNearbyAct;
import cn.galtalor.summer.feature.groupchat.model.GetNearbyChatReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbyReq;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbySchoolsReq;
import cn.galtalor.summer.feature.maprecent.model.DanMuItem;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyAct;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyActReq;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyTips;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyTipsReq;
import cn.galtalor.summer.feature.search.model.SearchReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class NearbyRepo {

    @Inject
    public NearbyRepo() {
    }

    /**
     * lat, lng, limit and offset are always sent. A filter is sent only when set: a gender,
     * relationship status, sexual orientation or constellation of 0 (the filter's 不限) means "any", as do
     * empty strings and false flags.
     */
    public Observable<List<User>> getNearbies(NearbyReq req) {
        // A HashMap keeps no fixed order, so the order of the query parameters in the URL is not
        // fixed either.
        Map<String, Object> args = new HashMap<>();
        args.put("lat", req.getLat());
        args.put("lng", req.getLng());
        args.put("limit", req.getLimit());
        args.put("offset", req.getOffset());
        // Example: gender 2 with every other filter at 0, empty or false yields only lat, lng,
        // limit, offset and q[gender_eq]=2. Any value above 0 is sent as is, and a negative value
        // is dropped just like 0.
        if (req.getGender() > 0) {
            args.put("q[gender_eq]", req.getGender());
        }
        if (req.getRelationship_status() > 0) {
            args.put("q[relationship_status_eq]", req.getRelationship_status());
        }
        if (req.sexual > 0) {
            args.put("q[sexual_eq]", req.sexual);
        }
        if (req.getConstellation() > 0) {
            args.put("q[constellation_eq]", req.getConstellation());
        }
        // TextUtils.isEmpty is true for both null and an empty string, so a null id never reaches
        // the map. That matters because Retrofit's @QueryMap throws on a null value.
        if (!TextUtils.isEmpty(req.getProvince_id())) {
            args.put("q[province_id_eq]", req.getProvince_id());
        }
        if (!TextUtils.isEmpty(req.getCity_id())) {
            args.put("q[city_id_eq]", req.getCity_id());
        }
        if (!TextUtils.isEmpty(req.getSchool_id())) {
            args.put("q[school_id_eq]", req.getSchool_id());
        }
        if (!TextUtils.isEmpty(req.department)) {
            args.put("q[department_eq]", req.department);
        }
        // The age range arrives as a birthday range: the older bound first.
        if (!TextUtils.isEmpty(req.getAgeStart())) {
            args.put("q[birthday_gteq]", req.getAgeStart());
        }
        // Each birthday bound is sent on its own when the other is empty, which gives an
        // open-ended range.
        if (!TextUtils.isEmpty(req.getAgeEnd())) {
            args.put("q[birthday_lteq]", req.getAgeEnd());
        }
        if (!TextUtils.isEmpty(req.current_situation_id_in)) {
            args.put("q[current_situation_id_in]", req.current_situation_id_in);
        }
        // Flags are only ever sent as true; false is never sent, so this request cannot ask for
        // the flag to be false.
        if (req.today_active_eq) {
            args.put("q[today_active_eq]", true);
        }
        if (req.need_has_photo) {
            args.put("need_has_photo", true);
        }
        if (!TextUtils.isEmpty(req.view_mode)) {
            args.put("view_mode", req.view_mode);
        }
        return ServiceGenerator.createService(NearbyService.class)
                .getNearbies(args);
    }

    /**
     * keywords goes to q_tags. limit and offset follow the service's order, limit first; both are
     * int, so swapping them here would compile yet send the wrong paging.
     */
    public Observable<List<School>> getNearbySchools(NearbySchoolsReq req) {
        return ServiceGenerator.createService(NearbyService.class)
                .getNearbySchools(req.keywords, req.lat, req.lng, req.limit, req.offset);
    }

    /**
     * Same schools endpoint but without lat and lng. Here offset comes before limit in the
     * parameter list, the opposite of getNearbySchools.
     */
    public Observable<List<School>> searchSchools(SearchReq req) {
        return ServiceGenerator.createService(NearbyService.class)
                .searchSchools(req.keywords, req.offset, req.limit);
    }

    /**
     * Retrofit leaves a null group_category_id out of the query, so no category filter is sent in
     * that case.
     */
    public Observable<List<GroupChat>> getNearbyGroups(GetNearbyChatReq req) {
        return ServiceGenerator.createService(NearbyService.class)
                .getNearbyGroups(req.lat, req.lng, req.offset, req.limit, req.group_category_id);
    }

    public Observable<List<GroupChat>> getNearbyLightningRooms(GetNearbyChatReq req) {
        return ServiceGenerator.createService(NearbyService.class)
                .getNearbyLightningRooms(req.lat, req.lng, req.offset, req.limit);
    }

    public Observable<List<MapNearbyAct>> getMapNearbyActivities(MapNearbyActReq req) {
        return ServiceGenerator.createService(NearbyService.class)
                .getMapNearbyActivities(req.lat, req.lng, req.limit);
    }

    public Observable<List<ARMapNearbyAct>> getARMapNearbyActivities(MapNearbyActReq req) {
        return ServiceGenerator.createService(NearbyService.class)
                .getARMapNearbyActivities(req.lat, req.lng, req.limit);
    }

    public Observable<MapNearbyTips> getMapNearbyTips(MapNearbyTipsReq req) {
        return ServiceGenerator.createService(NearbyService.class)
                .getMapNearbyTips(req.lat, req.lng, req.tips_type);
    }

    public Observable<List<DanMuItem>> getMapDanMu(DefaultReq req) {
        return ServiceGenerator.createService(NearbyService.class)
                .getMapDanMu();
    }
}
