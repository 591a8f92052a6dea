/*
 * Loads one page of User entries for a PageReq by passing the request unchanged to
 * UserRepo.getMyLikes and returning that Observable without subscribing to it.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMyLikesUseCase extends UseCase<PageReq, List<User>> {
    UserRepo userRepo;

    @Inject
    public GetMyLikesUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return userRepo.getMyLikes(req);
    }
}
