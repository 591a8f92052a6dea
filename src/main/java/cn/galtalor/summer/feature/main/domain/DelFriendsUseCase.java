/*
 * A use case that removes a friend by passing the DelFriendsReq's id to UserRepo.delFriends and
 * returning its Observable unchanged.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.DelFriendsReq;

import javax.inject.Inject;

import rx.Observable;

public class DelFriendsUseCase extends UseCase<DelFriendsReq, Object> {

    UserRepo userRepo;

    @Inject
    public DelFriendsUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(DelFriendsReq params) {
        return userRepo.delFriends(params.getId());
    }
}
