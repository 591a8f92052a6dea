/*
 * Pages through the user list returned by UserRepo.getSelfCouplingUsers. The PageReq is forwarded
 * unchanged alongside a fixed first argument, and the repository's Observable, declared as a list
 * of User, is returned directly.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetSelfCouplingUsersUseCase extends UseCase<PageReq, List<User>> {

    /**
     * Package-visible, so code in this package can read or replace the repository after
     * construction.
     */
    UserRepo userRepo;

    @Inject
    public GetSelfCouplingUsersUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        // The leading 1 is hard-coded, so callers can vary only the paging fields, never that
        // first argument.
        return userRepo.getSelfCouplingUsers(1, req);
    }
}
