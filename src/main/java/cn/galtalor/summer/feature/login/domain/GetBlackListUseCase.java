/*
 * Fetches one page of blocked users. The PageReq goes unchanged to UserRepo.getBlackList, and that
 * Observable, declared as a list of User, is returned directly.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetBlackListUseCase extends UseCase<PageReq, List<User>> {

    /**
     * Package-visible rather than private, so classes in this package can read or reassign it
     * after construction.
     */
    UserRepo userRepo;

    @Inject
    public GetBlackListUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return userRepo.getBlackList(req);
    }
}
