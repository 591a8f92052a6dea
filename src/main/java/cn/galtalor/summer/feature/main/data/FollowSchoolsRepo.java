/*
 * Wraps FollowSchoolsService for schools the user follows and schools the user added by name. Each
 * method gets the service from ServiceGenerator and returns its Observable unchanged. What it
 * passes on is either the request's id or, for postFollowing, the whole request.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.IdName;
import cn.galtalor.summer.base.presentation.model.School;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostFollowSchoolsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class FollowSchoolsRepo {

    @Inject
    public FollowSchoolsRepo() {
    }

    public Observable<List<School>> getFollowing(DefaultReq req) {
        return ServiceGenerator.createService(FollowSchoolsService.class)
                .getFollowing();
    }

    /**
     * The whole request goes as the body of a POST to the same path that getFollowing reads with
     * GET.
     */
    public Observable<Object> postFollowing(PostFollowSchoolsReq req) {
        return ServiceGenerator.createService(FollowSchoolsService.class)
                .postFollowing(req);
    }

    /**
     * followSchool and unfollowSchool send the same id to the same path and differ only in POST
     * versus DELETE.
     */
    public Observable<Object> followSchool(IdReq req) {
        return ServiceGenerator.createService(FollowSchoolsService.class)
                .followSchool(req.getId());
    }

    public Observable<Object> unfollowSchool(IdReq req) {
        return ServiceGenerator.createService(FollowSchoolsService.class)
                .unfollowSchool(req.getId());
    }

    public Observable<List<IdName>> getAddedFollowSchools(DefaultReq req) {
        return ServiceGenerator.createService(FollowSchoolsService.class)
                .getAddedFollowSchools();
    }

    /**
     * req carries the school's name, not an id.
     */
    public Observable<IdName> addFollowSchool(IdReq req) {
        return ServiceGenerator.createService(FollowSchoolsService.class)
                .addFollowSchool(req.getId());
    }

    /**
     * Unlike addFollowSchool, req.getId() here is an id, and it goes in the path rather than the
     * query.
     */
    public Observable<IdName> deleteFollowSchool(IdReq req) {
        return ServiceGenerator.createService(FollowSchoolsService.class)
                .deleteFollowSchool(req.getId());
    }
}
