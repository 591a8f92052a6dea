/*
 * Fetches one page of the user's followers through UserRepo.getFollowers and emits it as a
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

public class GetFollowersUseCase extends UseCase<PageReq, List<User>> {

    UserRepo userRepo;

    @Inject
    public GetFollowersUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    /**
     * The PageReq is forwarded unchanged, so the page to load is decided entirely by the request
     * the caller builds.
     */
    @Override
    protected Observable buildUseCaseObservable(PageReq pageReq) {
        return userRepo.getFollowers(pageReq);
    }
}
