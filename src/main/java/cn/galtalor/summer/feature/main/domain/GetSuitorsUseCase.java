/*
 * Fetches one page of suitors by passing a PageReq to UserRepo.getSuitors, typed as a list of
 * User.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetSuitorsUseCase extends UseCase<PageReq, List<User>> {
    UserRepo userRepo;

    @Inject
    public GetSuitorsUseCase(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    /**
     * The page request is not checked here and reaches the repository unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable(PageReq pageReq) {
        return userRepo.getSuitors(pageReq);
    }
}
