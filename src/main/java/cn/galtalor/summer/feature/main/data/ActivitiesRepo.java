/*
 * Builds the network calls for activity feed items, votes, comments, reports, favorites, sharing
 * and privacy. Every method obtains an ActivitiesService through ServiceGenerator and returns that
 * service's rx Observable untouched. Only getActivities does more: it turns a GetActivitiesReq
 * into a query map, adding each optional filter only when it is non-empty, so unset filters are
 * left out of the URL instead of being sent blank. The class keeps no fields, so calls share no
 * state here.
 */
package cn.galtalor.summer.feature.main.data;

import android.text.TextUtils;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class ActivitiesRepo {

    @Inject
    public ActivitiesRepo() {
    }

    public Observable<List<CommonTopic>> getActivities(GetActivitiesReq req) {
        // The TextUtils.isEmpty checks below also keep null values out of this map, which matters
        // because Retrofit rejects a null value in a @QueryMap.
        Map<String, Object> args = new HashMap<>();
        // offset and limit are put with no emptiness check, unlike every key after them.
        args.put("offset", req.getOffset());
        args.put("limit", req.getLimit());
        if (!TextUtils.isEmpty(req.sort)) {
            args.put("sort", req.sort);
        }
        if (!TextUtils.isEmpty(req.getScope())) {
            args.put("scope", req.getScope());
        }
        if (!TextUtils.isEmpty(req.userId)) {
            // The bracketed key names are sent literally as query parameter names, with Retrofit
            // URL-encoding them.
            args.put("q[user_id_eq]", req.userId);
        }
        if (!TextUtils.isEmpty(req.achievementId)) {
            args.put("q[accomplishment_tag_id_eq]", req.achievementId);
        }
        if (!TextUtils.isEmpty(req.filter)) {
            args.put("activity_scope", req.filter);
            // Only the exact "nearby" filter adds coordinates. They are read from the user
            // returned by getCurrentUser at call time, not from req.
            if ("nearby".equals(req.filter)) {
                // The user from getCurrentUser is dereferenced with no null check, so a current
                // user must exist whenever the nearby filter is requested.
                User user = SummerApplication.getInstance().getCurrentUser();
                args.put("lat", user.getLat());
                args.put("lng", user.getLng());
            }
        }
        if (!TextUtils.isEmpty(req.school_id)) {
            args.put("school_id", req.school_id);
        }
        if (!TextUtils.isEmpty(req.hobbyId)) {
            args.put("q[hobby_id_eq]", req.hobbyId);
        }
        // The finished map is handed to the service as-is; nothing is added after this point.
        return ServiceGenerator.createService(ActivitiesService.class)
                .getActivities(args);
    }

    public Observable<CommonTopic> getActivitiesById(String id) {
        return ServiceGenerator.createService(ActivitiesService.class)
                .getActivitiesById(id);
    }

    public Observable<CommonTopic> postActivitiesVotes(String id) {
        return ServiceGenerator.createService(ActivitiesService.class)
                .postActivitiesVotes(id);
    }

    public Observable<CommonTopic> deleteActivitiesVotes(String id) {
        return ServiceGenerator.createService(ActivitiesService.class)
                .deleteActivitiesVotes(id);
    }

    public Observable<Comment> postActivitiesComments(CommentReq req) {
        // req serves twice: its activity id fills the path and the whole object becomes the
        // request body.
        return ServiceGenerator.createService(ActivitiesService.class)
                .postActivitiesComments(req.getActivity_id(), req);
    }

    public Observable<ReportRes> postReports(ReportReq req) {
        // As with comments, the report's id fills the path and the full req is the body.
        return ServiceGenerator.createService(ActivitiesService.class)
                .postReports(req.getId(), req);
    }

    public Observable<Object> delActivitiesById(String id) {
        return ServiceGenerator.createService(ActivitiesService.class)
                .delActivitiesById(id);
    }

    public Observable<ShareInfo> getShareInfo(String id) {
        return ServiceGenerator.createService(ActivitiesService.class)
                .getShareInfo(id);
    }

    public Observable<List<Comment>> getActivitiesComments(GetCommonCommentsReq req) {
        // Paging fields go straight from req to the query; Retrofit leaves out a null sort rather
        // than sending it empty.
        return ServiceGenerator.createService(ActivitiesService.class)
                .getActivitiesComments(req.id, req.offset, req.limit, req.sort);
    }

    public Observable<Object> postFav(String id) {
        return ServiceGenerator.createService(ActivitiesService.class)
                .postFav(id);
    }

    public Observable<Object> delFav(String id) {
        return ServiceGenerator.createService(ActivitiesService.class)
                .delFav(id);
    }

    public Observable<Comment> delComment(DelCommentReq req) {
        // The activity id and comment id both go into the path, activity first.
        return ServiceGenerator.createService(ActivitiesService.class)
                .delComment(req.id, req.commentId);
    }

    public Observable<CommonTopic> privacyActivities(String id) {
        // Marks the activity private; the response is the updated CommonTopic.
        return ServiceGenerator.createService(ActivitiesService.class)
                .privacyActivities(id);
    }

    public Observable<CommonTopic> canclePrivacyActivities(String id) {
        // Reverses privacyActivities through the separate unprivate endpoint.
        return ServiceGenerator.createService(ActivitiesService.class)
                .canclePrivacyActivities(id);
    }
}
