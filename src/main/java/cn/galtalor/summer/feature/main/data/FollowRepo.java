/*
 * Follows or unfollows another user. Each method takes only the id from the request, puts it in
 * the FollowService path, and returns the server's list of users unchanged.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.presentation.model.req.FollowReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class FollowRepo {

    @Inject
    public FollowRepo() {
    }

    public Observable<List<User>> follow(FollowReq req) {
        return ServiceGenerator.createService(FollowService.class)
                .follow(req.getId());
    }

    public Observable<List<User>> unfollow(FollowReq req) {
        return ServiceGenerator.createService(FollowService.class)
                .unfollow(req.getId());
    }
}
