/*
 * Fetches one page of the users being followed through UserRepo.getFollowings and emits it as a
 * List<User>.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFollowingsUseCase extends UseCase<PageReq, List<User>> {

    UserRepo userRepo;

    @Inject
    public GetFollowingsUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    /**
     * The PageReq is forwarded as is, so paging is controlled by the caller's request. The
     * Observable is returned without mapping.
     */
    @Override
    protected Observable buildUseCaseObservable(PageReq pageReq) {
        return userRepo.getFollowings(pageReq);
    }
}
