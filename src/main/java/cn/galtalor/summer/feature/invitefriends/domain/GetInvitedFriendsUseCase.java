/*
 * Loads a page of invited friends by handing the PageReq unchanged to UserRepo.getInvitedFriends
 * and returning its Observable as a List of User.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetInvitedFriendsUseCase extends UseCase<PageReq, List<User>> {
    UserRepo repo;

    @Inject
    public GetInvitedFriendsUseCase(UserRepo repo) {
        this.repo = repo;
    }

    /**
     * Paging rules are left to the repository: pageReq is neither checked nor altered here, so a
     * null request reaches the repository as is.
     */
    @Override
    protected Observable buildUseCaseObservable(PageReq pageReq) {
        return repo.getInvitedFriends(pageReq);
    }
}
