/*
 * Looks up friends by unpacking a FriendReq into the type, search key and nested request that
 * UserRepo.getFriends expects.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.FriendReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFriendsUseCase extends UseCase<FriendReq, List<User>> {

    UserRepo userRepo;

    @Inject
    public GetFriendsUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    /**
     * The fields are passed in the order type, searchKey, req. A null FriendReq throws
     * NullPointerException here before the repository is reached.
     */
    @Override
    protected Observable buildUseCaseObservable(FriendReq req) {
        return userRepo.getFriends(req.type, req.searchKey, req.req);
    }
}
